/*
 * Binds each MyAccount from the list into a tile view by position. Binding wires a gesture
 * detector onto the tile's main layout, fills the name from the account's short code, ashram id
 * and merchant name, and loads the logo through Utils or falls back to the launcher icon. The list
 * is read at bind time, so changes to it show only after the adapter is notified.
 */
package com.ixravex.activity

import android.app.Activity
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.utils.Utils

/**
 * Tiles of the stored accounts on Home. A tap, double tap or long press on a tile goes to
 * onMyAccountsClick with its position; the account of userId is marked as the current one.
 */
class MyAccountAdapter(private val activity: Activity, private val myAccountDataList: ArrayList<MyAccount>, private val userId: Int,
                       private val onMyAccountsClick: OnMyAccountsClick, private val isDeviceAdhar: Boolean) :
    RecyclerView.Adapter<MyAccountAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_myaccounts, parent, false))
    }

    override fun getItemCount(): Int = myAccountDataList.size

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bind(pos)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val account = myAccountDataList[position]
            // A new detector is built on every bind and captures the bound position. Because view
            // holders are recycled, the touch listener is replaced each time, so gestures report
            // the position from the latest bind.
            val detector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
                // Returning true from onDown claims the gesture; without it the detector would not
                // receive the later events that taps, double taps and long presses need.
                override fun onDown(e: MotionEvent): Boolean = true

                // A confirmed single tap fires only after the double-tap timeout passes with no
                // second tap, so a double tap does not also trigger onItemClick.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    onMyAccountsClick.onItemClick(position, itemView)
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    onMyAccountsClick.onItemDoubleClick(position)
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    onMyAccountsClick.onItemLongPress(position)
                }
            })
            // The listener returns the detector's result, so a consumed touch is not passed on to
            // the layout's own click handling.
            itemView.findViewById<LinearLayout>(R.id.llmain).setOnTouchListener { _, event -> detector.onTouchEvent(event) }

            itemView.findViewById<LinearLayout>(R.id.llTiles).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(com.bre.R.id.llList).visibility = View.GONE
            // Visibility is set in both cases because a recycled tile keeps its previous check box
            // state.
            itemView.findViewById<CheckBox>(R.id.cbIsDefault).visibility = if (account.user_id == userId) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.tvName).text = String.format(activity.getString(R.string.my_account_name),
                account.short_code, account.ashram_id, account.merchant_name)
            // TextUtils.isEmpty treats null and empty logos alike. In that case any pending Glide
            // load on the view is cleared first, so an earlier request from a recycled tile cannot
            // replace the launcher icon set next.
            if (!TextUtils.isEmpty(account.logo)) {
                Utils.loadPrivateAwsUrl(activity, PiggycoinApplication.appComponent().sessionManager(),
                    itemView.findViewById<ImageView>(R.id.ivMenu), account.logo)
            } else {
                GlideApp.with(activity).clear(itemView.findViewById<ImageView>(R.id.ivMenu))
                itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.mipmap.ic_launcher_sat_round)
            }
        }
    }
}
