/*
 * Shows a list of UserList entries as RecyclerView rows, inflating item_user_list for each holder
 * and filling it from the entry at the bound position. Each bind sets the name, email, phone,
 * status and OTP labels and the timestamp. It also wires tap listeners that hand entry fields to
 * two callback objects. Taps on the row, view and message reach OnUserClick, while phone-icon taps
 * reach OnItemClick. Rows read userList directly, so the caller must notify the adapter after
 * changing that list.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnUserClick
import com.ixravex.roomDB.entity.UserList
import com.ixravex.utils.Utils

import kotlinx.android.synthetic.main.item_user_list.view.*

import java.util.ArrayList

class UserListAdapter(
    val userList: ArrayList<UserList>,
    val OnUserClick: OnUserClick,
    val onItemClick: OnItemClick
) : RecyclerView.Adapter<UserListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_user_list,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
       return userList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Read once per holder, before any bind recolours the name, so a recycled row can be reset
         * to the layout's colour.
         */
        private val defaultNameColor = itemView.tvUserName.textColors

        fun bind(position: Int) {
            with(itemView) {
                tvUserName.text = userList[position].name
                // Only a duplicate_name of exactly 1 turns the name red; any other value restores
                // the layout's original colour.
                if (userList[position].duplicate_name == 1) {
                    tvUserName.setTextColor(ContextCompat.getColor(context, R.color.colorRed))
                } else {
                    tvUserName.setTextColor(defaultNameColor)
                }
                tvSupplierEmail.text = userList[position].email
                tvSupplierNumber.text = userList[position].phone
                // A status of 1 gives the active label; any other value, 0 included, gives the
                // deactive label.
                tvUserStatus.text = if (userList[position].status == 1) {
                    resources.getString(R.string.active)
                } else {
                    resources.getString(R.string.deactive)
                }

                // Same rule for required_otp: only 1 counts as requiring OTP.
                tvRequireOTP.text = if (userList[position].required_otp == 1) {
                    resources.getString(R.string.require_otp)
                } else {
                    resources.getString(R.string.not_require_otp)
                }

                // Background follows the same status test as the label above: blue for 1, gray
                // shade otherwise.
                tvUserStatus.background = if (userList[position].status == 1) {
                    ContextCompat.getDrawable(context, R.drawable.bg_blue)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.bg_gray_shade)
                }

                tvRequireOTP.background = if (userList[position].required_otp == 1) {
                    ContextCompat.getDrawable(context, R.drawable.bg_blue)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.bg_gray_shade)
                }

                // created_at is split on spaces; part [0] is formatted as a date through
                // Utils.dateFormate1 and part [1] is shown unchanged after a bar.
                if (!TextUtils.isEmpty(userList[position].created_at)) {
                    val currentDate = userList[position].created_at.split(" ")[0]
                    val currentTime = userList[position].created_at.split(" ")[1]
                    tvTimestamp.text = "${Utils.dateFormate1(currentDate)} | $currentTime"
                }

                // Listeners capture the position passed to this bind and are reassigned on each
                // bind, so a recycled row acts on the entry it now shows.
                linearUser.setOnClickListener {
                    OnUserClick.onItemClick(userList[position])
                }

                tvView.setOnClickListener {
                    OnUserClick.onViewClick(userList[position].admin_id)
                }

                // The phone icon alone goes to the second callback, passing admin_id and the phone
                // number.
                ivSupplierPhoneNumber.setOnClickListener {
                    onItemClick.onItemClick(userList[position].admin_id, userList[position].phone)
                }

                // Sending a message uses OnUserClick's three-argument onItemClick with name, email
                // and phone rather than the whole entry.
                tvSendMsg.setOnClickListener {
                    OnUserClick.onItemClick(
                        userList[position].name,
                        userList[position].email,
                        userList[position].phone
                    )
                }
            }
        }
    }
}
