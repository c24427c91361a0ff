/*
 * Shows MyBranch accounts in a tile or a list layout inside each row, chosen by the first entry of
 * tileOrList, and reports single taps, double taps and long presses to OnMyAccountsClick. Each
 * bind builds a GestureDetector that the row's touch listener feeds. bind also marks rows owned by
 * the session user and highlights selected accounts. The user id and the session for logo loading
 * both come from the application component.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.roomDB.entity.MyBranch
import com.ixravex.utils.Utils
import kotlinx.android.synthetic.main.item_myaccounts.view.*

class MyAccountsAdapter(var myAccountDataList: ArrayList<MyBranch>, val onMyAccountsClick: OnMyAccountsClick,
                        val tileOrList: ArrayList<String>) :
        RecyclerView.Adapter<MyAccountsAdapter.ViewHolder>() {
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val itemView = LayoutInflater.from(parent.context)
              .inflate(R.layout.item_myaccounts, parent, false)
      return ViewHolder(itemView)

   }

   override fun getItemCount(): Int {
      return myAccountDataList.size
   }

   override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
      viewHolder.bind(pos)

   }

   inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

      fun bind(position: Int) {


         // Tells single taps, double taps and long presses on the row apart
         val detector = GestureDetector(itemView.context, object : GestureDetector.SimpleOnGestureListener() {

            // Returning true on the down event makes the touch listener report it as consumed, so
            // the row keeps getting the rest of the gesture the detector needs to tell taps and
            // presses apart.
            override fun onDown(e: MotionEvent): Boolean {
               return true
            }

            // Fires only after the double-tap timeout passes without a second tap, so a double tap
            // never also sends a single click.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
               onMyAccountsClick.onItemClick(position, itemView)
               return super.onSingleTapConfirmed(e)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
               onMyAccountsClick.onItemDoubleClick(position)

               return true
            }

            // Marks the events inside a double tap as consumed.
            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
               return true
            }

            override fun onLongPress(e: MotionEvent) {
               onMyAccountsClick.onItemLongPress(position)
               super.onLongPress(e)
            }
         })

         // The lambda returns the detector's result, so events the detector handles are reported
         // as consumed.
         itemView.llmain.setOnTouchListener { v, event ->
            detector.onTouchEvent(event)
         }




         // The checkbox appears only on rows whose account belongs to the signed-in session user.
         if (myAccountDataList[position].user_id == PiggycoinApplication.appComponent().sessionManager().userId) {
            itemView.cbIsDefault.visibility = View.VISIBLE
         } else {
            itemView.cbIsDefault.visibility = View.GONE
         }
         // Any nonzero account_selected highlights the row light blue; 0 leaves it transparent.
         itemView.llmain.setBackgroundColor(itemView.context.resources.getColor(if (myAccountDataList[position].account_selected != 0) R.color.colorLightBlue else android.R.color.transparent))

         // tileOrList[0] is parsed as an Int: 1 selects the tile layout and any other number
         // selects the list layout.
         if (tileOrList.get(0).toInt() == 1) {
            itemView.llTiles.visibility = View.VISIBLE
            itemView.llList.visibility = View.GONE

            itemView.tvName.text = java.lang.String.format(itemView.context.getString(R.string.my_account_name), myAccountDataList[position].short_code, myAccountDataList[position].ashram_id, myAccountDataList[position].merchant_name)

            // The logo is loaded only when present; with a null or empty logo this call leaves the
            // image view as it is.
            if (!TextUtils.isEmpty(myAccountDataList[position].logo)) {
               Utils.loadPrivateAwsUrl(itemView.context, PiggycoinApplication.appComponent().sessionManager(), itemView.ivMenu, myAccountDataList[position].logo)
            }
         } else {
            itemView.llTiles.visibility = View.GONE
            itemView.llList.visibility = View.VISIBLE
            itemView.tvNameList.text = java.lang.String.format(itemView.context.getString(R.string.my_account_name), myAccountDataList[position].short_code, myAccountDataList[position].ashram_id, myAccountDataList[position].merchant_name)

            if (!TextUtils.isEmpty(myAccountDataList[position].logo)) {
               Utils.loadPrivateAwsUrl(itemView.context, PiggycoinApplication.appComponent().sessionManager(), itemView.ivImage, myAccountDataList[position].logo)
            }
         }

      }


   }


}
