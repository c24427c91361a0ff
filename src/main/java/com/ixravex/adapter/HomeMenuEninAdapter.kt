/*
 * Binds a list of MenuData entries to item_menu rows in a RecyclerView, setting each row's
 * background, label, icon and click handling from the entry and from session state. Background
 * shading and click delivery follow the same gate: with a non-empty access token and a userStatus
 * other than 1, only entries whose is_defualt_menu is 1 respond to taps, and entries with 0 are
 * shaded gray. Label and icon choose between alias fields and master fields according to
 * isUseAliases, which updateUseAliases can change at runtime. Icons come from a remote URL loaded
 * through Glide when one applies, and otherwise from a fixed mapping of menu id to a local
 * drawable. A click passes only the entry's id to the supplied OnItemClick.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.MenuData
import com.ixravex.module.GlideApp
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils

import java.util.ArrayList

/**
 * The list is held by reference and read on every bind, so the caller's later changes to it appear
 * once the adapter is notified. The constructor's sessionManager is used only for isChecker, while
 * access token and user status are read from the application component's session manager.
 */
class HomeMenuEninAdapter(
    val mainMenuData: ArrayList<MenuData>, var isUseAliases: Boolean,
    private val onItemClick: OnItemClick, var sessionManager:SessionManager
) :
    RecyclerView.Adapter<HomeMenuEninAdapter.ViewHolder>() {

    /**
     * Only updates the flag; rows already on screen keep their text and icon until they are bound
     * again, so the caller has to trigger a rebind (for example notifyDataSetChanged) for the
     * change to show.
     */
    fun updateUseAliases(isUseAliases: Boolean) {
        this.isUseAliases = isUseAliases
       
    }
  

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row view itself; the
     * adapter uses a single view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            inflater.inflate(
                R.layout.item_menu,
                parent, false
            )
        )
    }

    /**
     * The row count is the current size of mainMenuData, so an empty list shows no rows and bind
     * is never called.
     */
    override fun getItemCount(): Int {
        return mainMenuData.size
    }

    /**
     * All binding, including the click listener, happens in ViewHolder.bind with the position
     * given here.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bind(pos, onItemClick)
    }

    /**
     * Inner class so bind can read the adapter's mainMenuData, isUseAliases and sessionManager;
     * views are looked up with findViewById on every bind rather than kept in fields.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Inside with(itemView), context is the row view's context. Every path sets the
         * background, label, icon and a fresh click listener, so a recycled row carries nothing
         * over from its previous entry.
         */
        fun bind(position: Int, onItemClick: OnItemClick) = with(itemView) {

            // An empty or null access token counts as signed out (TextUtils.isEmpty accepts null),
            // and signed-out rows are always white.
            if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().accessToken)) {
                // userStatus 1 shows every entry as white.
                if (PiggycoinApplication.appComponent().sessionManager().userStatus == 1) {
                    itemView.findViewById<ConstraintLayout>(R.id.constraintMenu).setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
                } else {
                    // Any other user status shades only entries whose is_defualt_menu is 0; a
                    // value such as 2 falls to the white branch.
                    if(mainMenuData.size>0){
                        if(mainMenuData.get(position).is_defualt_menu==0){
                            itemView.findViewById<ConstraintLayout>(R.id.constraintMenu).setBackgroundColor(ContextCompat.getColor(context, R.color.gray_transparent))
                        } else {
                            itemView.findViewById<ConstraintLayout>(R.id.constraintMenu).setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
                        }
                    }


                }
            }else{

                //set normal menu
                itemView.findViewById<ConstraintLayout>(R.id.constraintMenu).setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            }

            //show sub menu
            if(mainMenuData.size>0 && mainMenuData.get(position).id == 67
                ||mainMenuData.get(position).id == 79
                ||mainMenuData.get(position).id == 99
                ||mainMenuData.get(position).id == 98
                ||mainMenuData.get(position).id == 19){
                // Ids 67, 79, 99, 98 and 19 show the name of their first sub-menu entry. If
                // sub_menu is empty the entry's own name is shown, and a null sub_menu throws
                // at the non-null assertion.
                if(mainMenuData.get(position).sub_menu!!.size>0){

                    // With aliases on and a non-empty alias_name on the first sub-menu entry, that
                    // alias is shown; otherwise the sub-entry's name is shown, even when aliases
                    // are on.
                    itemView.findViewById<CustomTextView>(R.id.tvMenuName).text = if(isUseAliases && !TextUtils.isEmpty(mainMenuData.get(position).sub_menu!!.get(0).alias_name)) mainMenuData.get(position).sub_menu!!.get(0).alias_name else mainMenuData.get(position).sub_menu!!.get(0).name
                } else {
                    itemView.findViewById<CustomTextView>(R.id.tvMenuName).text = if(isUseAliases && !TextUtils.isEmpty(mainMenuData.get(position).alias_name)) mainMenuData.get(position).alias_name else mainMenuData.get(position).master_menu
                }
            }else{

                // For other ids the label is alias_name when aliases are on and it is non-empty,
                // and master_menu otherwise; with aliases off alias_name is ignored.
                itemView.findViewById<CustomTextView>(R.id.tvMenuName).text = if(isUseAliases && !TextUtils.isEmpty(mainMenuData.get(position).alias_name)) mainMenuData.get(position).alias_name else mainMenuData.get(position).master_menu

            }

            // The remote icon follows the same switch as the label but has no fallback across
            // fields: with aliases on and an empty alias_icon, master_icon is not tried and the
            // row drops to the local drawable mapping below.
            if (isUseAliases && !TextUtils.isEmpty(mainMenuData.get(position).alias_icon)) {
                // The stored icon value is turned into a loadable URL by
                // Utils.getPrivateUrlFromAWS using the application's session manager.
                val iconUrl = Utils.getPrivateUrlFromAWS(
                    PiggycoinApplication.appComponent().sessionManager(),
                    mainMenuData.get(position).alias_icon
                )
                // centerCropTransform scales the image to fill the ImageView and crops what
                // overflows.
                GlideApp.with(itemView.context).load(iconUrl).apply(RequestOptions.centerCropTransform())
                    .into(itemView.findViewById<ImageView>(R.id.ivMenu))
            } else if (!isUseAliases && !TextUtils.isEmpty(mainMenuData.get(position).master_icon)) {
                val iconUrl = Utils.getPrivateUrlFromAWS(
                    PiggycoinApplication.appComponent().sessionManager(),
                    mainMenuData.get(position).master_icon
                )
                GlideApp.with(itemView.context).load(iconUrl).apply(RequestOptions.centerCropTransform())
                    .into(itemView.findViewById<ImageView>(R.id.ivMenu))
            } else {
                // Clearing cancels any Glide request still pending for this recycled ImageView, so
                // an earlier remote load cannot replace the drawable set next.
                GlideApp.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.ivMenu))

           // The local icon comes from the first id that matches in this chain; ids not listed get
           // savings.
           if(mainMenuData.get(position).id==70){
               itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.pay)
           }else   if(mainMenuData.get(position).id==69){
               itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.money)
           }else if(mainMenuData.get(position).id==505){
               itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.scanner)
           }
           else if(mainMenuData.get(position).id==67 && sessionManager.isChecker ==0){
               itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.opening_balance)
           }
                else if(mainMenuData.get(position).id==80 && sessionManager.isChecker ==1){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.opening_balance)
                }else if(mainMenuData.get(position).id==133 && sessionManager.isChecker ==1){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_group)
                }else if(mainMenuData.get(position).id==134 && sessionManager.isChecker ==1){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_head)
                }
                else if(mainMenuData.get(position).id==79){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.cash_book_new)
                }else if(mainMenuData.get(position).id==19){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.branch)
                }
                else if(mainMenuData.get(position).id==506){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.my_aliases)
                }
                else if(mainMenuData.get(position).id==504){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.sync)
                }
                else if(mainMenuData.get(position).id==507){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_office)
                }
                else if(mainMenuData.get(position).id==508){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_enin)
                }
                else if(mainMenuData.get(position).id==98){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_transaction)
                }
                else if(mainMenuData.get(position).id==99){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_item)
                }
                else if(mainMenuData.get(position).id==9){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_user_list)
                }
                else if(mainMenuData.get(position).id==Constants.HELP_MENU){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_help)
                }else if(mainMenuData.get(position).id==Constants.MY_FOLDER){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.folder)
                }
                else if(mainMenuData.get(position).id==Constants.MY_BOOKS){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_mybook)
                }
                else if(mainMenuData.get(position).id==513){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_mylocal)
                }
                else if(mainMenuData.get(position).id==514){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_cloud)
                }
                else if(mainMenuData.get(position).id==507){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_profile)
                }
                else if(mainMenuData.get(position).id==515){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_share)
                }
                else if(mainMenuData.get(position).id==516){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_tag)
                }
                else if(mainMenuData.get(position).id==133 && sessionManager.isChecker ==1){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_group)
                }else if(mainMenuData.get(position).id==134 && sessionManager.isChecker ==1){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_head)
                }
                else if(mainMenuData.get(position).id==161){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_register_type)
                }else if(mainMenuData.get(position).id==160){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_agent__type)
                }
                else if(mainMenuData.get(position).id==143){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_voucher_type)
                }else if(mainMenuData.get(position).id==203){
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_voucher_book)
                }
                else {
                    // Fallback for any id not matched above, including checker-dependent ids whose
                    // isChecker condition failed.
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.savings)

                }

            }

            // A new listener replaces the previous one on each bind; it keeps the position passed
            // to bind and reads the session again at click time, so a change in token or status
            // after binding affects clicks without a rebind.
            itemView.findViewById<ConstraintLayout>(R.id.constraintMenu).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Same gate as the background: signed out or userStatus 1 passes every click
                    // through.
                    if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().accessToken)) {
                        if (PiggycoinApplication.appComponent().sessionManager().userStatus == 1) {
                            onItemClick.onItemClick(mainMenuData.get(position).id);
                        }else{
                            // For other user statuses only is_defualt_menu 1 reports a click;
                            // shaded entries (0) and any other value do nothing when tapped.
                            if(mainMenuData.get(position).is_defualt_menu==1){
                                onItemClick.onItemClick(mainMenuData.get(position).id);
                            }
                              }


                    }else{
                        onItemClick.onItemClick(mainMenuData.get(position).id);
                    }
                }
            })

        }
    }
}
