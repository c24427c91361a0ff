/*
 * Applies the head-office branch data loaded for HomeActivity. It copies the HO's settings and the
 * passed flags into the session and fills the HO header and status messages. It then picks the
 * selected branch and the parent and sub ids the home screen works from. It reads and changes
 * views directly, so it must run on the UI thread. Finally, when no ashram id is saved and
 * no-branch mode is off, an HO without a positive id or without parent branches sends the user to
 * BranchDetailActivity.
 */
package com.ixravex.activity

import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch

/**
 * Constructor values go into the session or the activity unchanged, except tagLimit, which is
 * parsed, and setBranch and branch, which steer the branch selection further down.
 */
class MerchantListRunnable(var activity: HomeActivity, var HOBranch: HOBranch, var is_update_push_noti_recode: Int, var isShowVoucher: Int, var tagLimit: String, var activeBranch: Int, var isChecker: Int, var enterpriseId: Int, var isSubscribe: Int, var is_hide_show_dashboard: Int, var branchAuthorize: Int, var default_enin_icon: String, var s3Slug: String, var s3Key: String, var s3Secret: String, var setBranch: Boolean, var branch: Branch) : Runnable {
        override fun run() {
            // Only an HO with a positive id updates the root folder, cash-book mode, id range,
            // trust code and header. With an id of 0 or less, those session values and views stay
            // as they were.
            if (HOBranch.id > 0) {
                // The root folder is "folder_name/sub_folder_name", for example "abc/def".
                activity.sessionManager.setRootFolder(HOBranch.folder_name.toString() + "/" + HOBranch.sub_folder_name.toString())
                activity.sessionManager.setCBMode(HOBranch.cb_mode)
                activity.sessionManager.setRangeFrom(HOBranch.branch_id_range_from)
                activity.sessionManager.setRangeTo(HOBranch.branch_id_range_to)
                activity.sessionManager.setUpdatePush(is_update_push_noti_recode)
                activity.sessionManager.setVoucherShowType(isShowVoucher)
                // tagLimit must be a plain integer string such as "25". Anything else makes toInt
                // throw NumberFormatException, and the rest of run is skipped.
                activity.sessionManager.setTagLimit(tagLimit.toInt())
                activity.sessionManager.setTrustCode(HOBranch.trust_code)
                activity.findViewById<CustomTextView>(R.id.tvHoTrust).visibility = View.VISIBLE
                activity.findViewById<CustomTextView>(R.id.tvHoTrust).text = String.format(activity.resources.getString(R.string.ho_name_format), HOBranch.name, HOBranch.trust_code)

                // For example, "Active{newline}Tap to renew" puts "Active" in tvUserActiveMsg and
                // the underlined "Tap to renew" in tvUserInActiveMsg. Without the marker, the
                // whole text goes to the first view and the second is hidden. Parts after the
                // second are not shown, and an empty show_msg leaves both views untouched.
                if (!TextUtils.isEmpty(HOBranch.show_msg)) {
                    activity.findViewById<CustomTextView>(R.id.tvUserActiveMsg).visibility = View.VISIBLE
                    // The message may hold two parts separated by "{newline}"
                    activity.findViewById<CustomTextView>(R.id.tvUserActiveMsg).text = if (!TextUtils.isEmpty(HOBranch.show_msg)) {
                        if (HOBranch.show_msg.contains("{newline}"))
                            HOBranch.show_msg.split("{newline}")[0]
                        else
                            HOBranch.show_msg
                    } else HOBranch.show_msg
                    if (!TextUtils.isEmpty(HOBranch.show_msg)) {
                        if (HOBranch.show_msg.contains("{newline}")) {
                            activity.findViewById<CustomTextView>(R.id.tvUserInActiveMsg).visibility = View.VISIBLE
                            activity.findViewById<CustomTextView>(R.id.tvUserInActiveMsg).text = if (!TextUtils.isEmpty(HOBranch.show_msg)) {
                                if (HOBranch.show_msg.contains("{newline}"))
                                    HOBranch.show_msg.split("{newline}")[1]
                                else
                                    HOBranch.show_msg
                            } else HOBranch.show_msg
                            // OR-ing in UNDERLINE_TEXT_FLAG keeps any paint flags the view already
                            // had.
                            activity.findViewById<CustomTextView>(R.id.tvUserInActiveMsg).paintFlags = activity.findViewById<CustomTextView>(R.id.tvUserInActiveMsg).paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        } else {
                            activity.findViewById<CustomTextView>(R.id.tvUserInActiveMsg).visibility = View.GONE
                        }
                    }
                }
            }
            // Everything from here runs whatever the HO id is, including for an HO with no parent
            // branches.
            activity.homeViewModel.setIsLoading(false)
            activity.activeBranch = activeBranch
            activity.sessionManager.setIsChecker(isChecker)
            // The cash-book flag comes from the first parent branch only; with no parent branches
            // it is 0.
            activity.isCashBookActive = if (HOBranch.parent_branch.size > 0) {
                HOBranch.parent_branch[0].parent_merchant_is_cash_book_active
            } else 0
            activity.hoBranch = HOBranch
            activity.checkBranchBalanceLimitExceedOrNot()
            activity.arrBranch = HOBranch.parent_branch

            // noSubBranch starts at 1. The selection below sets it to 0 or 3 when parent branches
            // exist, and to 2 when none exist and the user is logged in.
            activity.noSubBranch = 1

            activity.sessionManager.setAllowDayLimitHO(activity.hoBranch.allow_past_day_limit)
            activity.sessionManager.setAllowDayPastLimitHO(activity.hoBranch.allow_past_day_after_open_day)
            activity.sessionManager.setContactNumbers(activity.hoBranch.contact_help_number)
            activity.sessionManager.setHOId(HOBranch.id)
            activity.sessionManager.setShortCode(HOBranch.receipt_number_prefix)
            activity.sessionManager.setIsHOSubscribe(HOBranch.ho_is_subscribe)
            // The merchant id is first the HO id; when parent branches exist, it is replaced below
            // by the first parent's id.
            activity.sessionManager.setMerchantId(HOBranch.id)
            activity.sessionManager.setEnterpriseId(enterpriseId)
            activity.sessionManager.setIsSubscribe(isSubscribe)
            activity.sessionManager.setDashBoardHideShow(is_hide_show_dashboard)
            activity.sessionManager.setHOLogo(HOBranch.logo)
            activity.sessionManager.setWebsiteUrl(HOBranch.website_url)
            activity.sessionManager.setCurrency(HOBranch.currency)
            activity.sessionManager.setDefaultRahebar(HOBranch.rahebar_name)
            activity.sessionManager.setDefaultRahebarPhoneNumber(HOBranch.rahebar_phone)
            activity.sessionManager.setDraftColor(HOBranch.cih_draft_balance_color)
            activity.sessionManager.setLiveColor(HOBranch.cih_live_balance_color)
            activity.sessionManager.setBranchAutorize(branchAuthorize)
            activity.sessionManager.setEninLogo(default_enin_icon)
            activity.sessionManager.setMessageIcon(HOBranch.message_icon)
            activity.sessionManager.setMessageTitle(HOBranch.message_title)
            activity.sessionManager.setS3Slug(s3Slug)
            activity.sessionManager.setS3Key(s3Key)
            activity.sessionManager.setS3Secret(s3Secret)
            Log.i("slug", "" + s3Slug)

            // An offline branch is only requested for a user with an ashram id who is not a
            // checker, and only while the session's offline-branch flag is false.
            if (!TextUtils.isEmpty(activity.sessionManager.getAshramId()) && activity.sessionManager.getIsChecker() == 0) {
                if (!activity.sessionManager.getOfflineBranch()) {
                    activity.offlineBranch = true
                    activity.isBranch = true
                    activity.setBranch()
                    activity.homeViewModel.createOfflineBranch(activity.sessionManager.getUserId(),
                        HOBranch.id,
                        activity.sessionManager.getAshramId(),
                        HOBranch.name, HOBranch.trust_code)
                }
            }
            activity.showCount()
            activity.showHOLogo()
            // runOnUiThread runs the action at once when called on the UI thread.
            // MerchantListUiRunnable therefore sees the state set above, but not the branch
            // selection below.
            activity.runOnUiThread(MerchantListUiRunnable(this))

            // The profile icon is tinted green for a subscribed non-checker and black otherwise.
            if (activity.sessionManager.isSubscribe() == 1 && activity.sessionManager.getIsChecker() == 0) {
                activity.findViewById<ImageView>(R.id.ivProfile).setColorFilter(ContextCompat.getColor(activity, R.color.colorGreenShade))
            } else {
                activity.findViewById<ImageView>(R.id.ivProfile).setColorFilter(ContextCompat.getColor(activity, android.R.color.black))
            }

            if (HOBranch.parent_branch.size > 0) {
                // Drafts are requested for the branch that was selected before this run, because
                // the selection below may replace it.
                activity.homeViewModel.getAllDraftData(activity.sessionManager.getUserId(), activity.sessionManager.getSelectedBranch().id)
                // Suppose a branch is saved (id not 0) and setBranch is false. Then the passed
                // branch is kept only when the saved one is the first parent or
                // fromOnActivityResult is set. Otherwise, and always when setBranch is true or
                // nothing is saved, the first parent is selected. For example, saved id 7, first
                // parent id 3 and fromOnActivityResult false select branch 3.
                if (activity.sessionManager.getSelectedBranch().id != 0 && !setBranch) {
                    if (activity.sessionManager.getSelectedBranch().id != HOBranch.parent_branch[0].id && !activity.fromOnActivityResult){
                        activity.sessionManager.setSelectedBranch(HOBranch.parent_branch[0])
                        activity.setBranch()
                    } else {
                        activity.sessionManager.setSelectedBranch(branch)
                        activity.setBranch()
                    }
                } else {
                    activity.sessionManager.setSelectedBranch(HOBranch.parent_branch[0])
                    activity.setBranch()
                }

                activity.isBranch = true
                activity.sessionManager.setMerchantId(HOBranch.parent_branch[0].id)
                // noSubBranch looks at the first parent only: 0 when it has sub branches, 3 when
                // it has none.
                activity.noSubBranch = if (HOBranch.parent_branch[0].sub_branch.size > 0) {
                    0 //has sub branches
                } else {
                    3 //no sub branches
                }
                // parentBranch is assigned only when there is exactly one parent branch and it has
                // no sub branches.
                if (HOBranch.parent_branch.size == 1) {
                    if (HOBranch.parent_branch[0].sub_branch.size == 0) { // No sub merchants
                        activity.parentBranch = HOBranch.parent_branch[0]
                    }
                } else if (HOBranch.parent_branch.size == 0) {
                    activity.parentId = -1
                    activity.parentBranch.id = -1
                }
                if (HOBranch.parent_branch[0].sub_branch.size > 0) {
                    // A single sub branch is preselected by copying its id, name, ashram id and
                    // cash-book flag. With two or more, the sub fields keep their earlier values,
                    // and with none, subId is -1.
                    if (HOBranch.parent_branch[0].sub_branch.size == 1) {
                        activity.subId = HOBranch.parent_branch[0].sub_branch[0].id
                        activity.subBranchName = HOBranch.parent_branch[0].sub_branch[0].name
                        activity.subBranchId = HOBranch.parent_branch[0].sub_branch[0].ashram_id
                        activity.isSubCashBookActive = HOBranch.parent_branch[0].sub_branch[0].cash_book_active
                    }
                } else if (HOBranch.parent_branch[0].sub_branch.size == 0) {
                    activity.subId = -1
                }
            } else { // no parent no sub branch
                // With no parent branches, the selected branch is reset to an empty Branch and the
                // parent and sub ids to -1. noSubBranch becomes 2 only for a logged-in user and
                // otherwise stays 1.
                if (activity.isLoggedIn) {
                    activity.parentId = -1
                    activity.subId = -1
                    activity.noSubBranch = 2
                    activity.sessionManager.setSelectedBranch(Branch())
                    activity.fromLogin = false
                    activity.isDiffUser = false
                } else {
                    activity.parentId = -1
                    activity.subId = -1
                    activity.sessionManager.setSelectedBranch(Branch())
                    activity.fromLogin = false
                    activity.isDiffUser = false
                }
            }

            // The help icon is shown to non-checkers only.
            if (activity.sessionManager.getIsChecker() == 0) {
                activity.findViewById<ImageView>(R.id.ivHelp).visibility = View.VISIBLE
            } else {
                activity.findViewById<ImageView>(R.id.ivHelp).visibility = View.GONE
            }

            // Branch status checks run only when no ashram id is saved and no-branch mode is off.
            // Any parent or sub branch with status 0 marks the session as having an inactive
            // branch.
            if (TextUtils.isEmpty(activity.sessionManager.getAshramId()) && !activity.sessionManager.getNoBranch()) {
                if (HOBranch.id > 0) {
                    for (parentBranch in HOBranch.parent_branch) {
                        if (parentBranch.status == 0) {
                            activity.sessionManager.setInActiveBranch(true)
                            break
                        }
                        for (subbranch in parentBranch.sub_branch) {
                            if (subbranch.status == 0) {
                                activity.sessionManager.setInActiveBranch(true)
                                break
                            }
                        }
                    }
                    // An HO with no parent branches, like one with a non-positive id below, turns
                    // on no-branch mode and opens BranchDetailActivity.
                    if (HOBranch.parent_branch.size == 0) {
                        activity.sessionManager.setNoBranch(true)
                        BranchDetailActivity.startActivity(activity)
                    }
                } else {
                    activity.sessionManager.setNoBranch(true)
                    BranchDetailActivity.startActivity(activity)
                }
            }
        }

}
