/*
 * Shows a list of MyAccount records as item_logout rows, each with name, email, profile image and
 * a login/logout button whose label and action follow user_login. onCreateViewHolder inflates a
 * row, and onBindViewHolder hands the position to ViewHolder.bind, which reads the shared
 * myAccountDataList by that index. Every click is passed to OnMyAccountsClick as the position
 * captured when the row was bound, so callers must resolve it against the same list.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.utils.Utils

import kotlinx.android.synthetic.main.item_logout.view.*

import java.util.ArrayList

class LogoutAccountListAdapter(val myAccountDataList: ArrayList<MyAccount>,
    var onMyAccountsClick: OnMyAccountsClick) : RecyclerView.Adapter<LogoutAccountListAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {

            // The first row uses the btnLogOutS button and shows the first-user line
            if (position == 0)
            {
                // Row 0 uses btnLogOutS and the first-user line in place of btnLogOut, so exactly
                // one of the two buttons is visible in any row.
                itemView.btnLogOutS.visibility=View.VISIBLE
                itemView.tvFirstUserLine.visibility=View.VISIBLE
                itemView.btnLogOut.visibility=View.GONE
            }
            else {
                itemView.btnEninF.visibility=View.GONE
                itemView.tvFirstUserLine.visibility=View.GONE
                itemView.btnLogOutS.visibility=View.GONE
                itemView.btnLogOut.visibility=View.VISIBLE
                }


            itemView.tvNameE.text=myAccountDataList.get(position).user_name
            itemView.tvEmailE.text=myAccountDataList.get(position).email
            // Only a non-empty logo is loaded, through a URL built by Utils.getPrivateUrlFromAWS
            // with the session manager.
            if (!TextUtils.isEmpty(myAccountDataList.get(position).logo)) {
                GlideApp.with(itemView.context)
                    .load(Utils.getPrivateUrlFromAWS(
                        PiggycoinApplication.appComponent().sessionManager(),
                        myAccountDataList.get(position).logo))
                    .centerCrop()
                    .into(itemView.ivProfileImageE)


            } else {
                // Clearing first cancels any load still pending for a recycled view, which could
                // otherwise overwrite the ic_profile placeholder.
                GlideApp.with(itemView.context).clear(itemView.ivProfileImageE)
                itemView.ivProfileImageE.setImageResource(R.drawable.ic_profile)
            }

            // Only user_login == 1 shows the logout label; any other value, such as 0, shows
            // login.
            itemView.btnLogOut.text=
                if (myAccountDataList.get(position).user_login==1)
                itemView.context.getString(R.string.logout) else itemView.context.getString(R.string.login)
            itemView.btnLogOutS.text= if (myAccountDataList.get(position).user_login==1)
                itemView.context.getString(R.string.logout) else itemView.context.getString(R.string.login)


            // Tapping the image or the row area always calls onItemDoubleClick.
            itemView.ivProfileImageE.setOnClickListener {
                onMyAccountsClick.onItemDoubleClick(position)
            }
            itemView.userLayout.setOnClickListener {
                onMyAccountsClick.onItemDoubleClick(position)
            }

            itemView.btnLogOut.setOnClickListener {
                // A logged-in account goes to onItemLongPress, while any other account goes to
                // onItemDoubleClick, the same as tapping the row.
                if (myAccountDataList.get(position).user_login==1) {
                    onMyAccountsClick.onItemLongPress(position)
                }else
                    onMyAccountsClick.onItemDoubleClick(position)
            }

            itemView.btnLogOutS.setOnClickListener {
                if (myAccountDataList.get(position).user_login==1) {
                    onMyAccountsClick.onItemLongPress(position)
                }else
                    onMyAccountsClick.onItemDoubleClick(position)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_logout, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        // The count reads the list directly, so adding or removing entries needs an adapter notify
        // call before the next bind.
        return myAccountDataList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bind(pos)
    }
}
