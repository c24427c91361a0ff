package com.ixravex.activity

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.widget.CompoundButton

import com.bre.R
import com.ixravex.databinding.ActivitySubBranchListBinding
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.AddUser
import com.ixravex.model.CommonData
import com.ixravex.model.GetBranchList
import com.ixravex.model.PermissionRole
import com.ixravex.model.UserPermissions
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.UserList
import com.ixravex.uiView.BranchDetailView
import java.util.ArrayList
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class BranchListActivity :
    BaseActivity<ActivitySubBranchListBinding>(),
    BranchDetailView, OnItemClick, CompoundButton.OnCheckedChangeListener,
    OnFormListItemClick, OnInteractionWithDoc ,OnUserActiveInactive
{

    private var branchList = ArrayList<Branch>()
    private var newBranchListActiveInactive = ArrayList<Branch>()
    private var newBranchListActiveInactive2 = ArrayList<Branch>()
    private var newBranchListActive = ArrayList<Branch>()
    private var newBranchListInactive = ArrayList<Branch>()
    private var permissionRole = PermissionRole()
    private var isFromUpdatedData : Boolean =false
    private var title : String = ""


     // Rebuilds every derived list from newBranchListActiveInactive2, which is never cleared here,
     // so calling this again gives the same result. An empty source leaves all four lists empty.
     private fun switchActiveInactiveFirstTime()
    {
        newBranchListActive.clear()
        newBranchListInactive.clear()
        newBranchListActiveInactive.clear()
        branchList.clear()
        if(newBranchListActiveInactive2.size>0)
        {
            for(i in 0..<newBranchListActiveInactive2.size)
            {
                // status 1 marks an active branch
                if(newBranchListActiveInactive2[i].status==1)
                    newBranchListActiveInactive.add(newBranchListActiveInactive2[i])
                else
                    newBranchListInactive.add(newBranchListActiveInactive2[i])
            }
            // branchList and newBranchListActive become separate lists holding the same active
            // Branch objects, so changing one list does not change the other.
            newBranchListActive.addAll(newBranchListActiveInactive)
            branchList.addAll(newBranchListActiveInactive)
        }
    }




    override fun getLayoutId() = com.ixravex.R.layout.activity_sub_branch_list
    // These callbacks must exist for the implemented interfaces, but they do nothing in this
    // activity.
    override fun getBranchListByUser(getBranchList: ArrayList<GetBranchList>) {
    }

    override fun onFailedUniqueBranch(msg: String) {
    }
    override fun onSuccessUniqueBranch() {

    }
    override fun onUserUpdate(msg: String) {
    }
    override fun onAssignBranchToChecker(msg: String) {
    }
    override fun onUserActive(date: String, merchantId: Int) {
    }
    override fun onItemClickAccountHead(index: Int, subIndex: Int, name: String) {
    }
    override fun onCreateBranch() {
    }
    override fun onCreateBranchSuccess(code: Int, msg1: String) {
    }
    override fun onSendMailOrSms(msg: String) {

    }
    override fun onRegisterTypeClick(
        viewId: Int,
        name: String,
        merchantId: Int,
        agentTypeId: Int,
        agentTypeSlug: String
    ) {

    }

    override fun onItemClick(position: Int, name: String, mobileNumber: String) {
    }

    override fun onItemClick(position: Int) {

    }

    override fun onItemClick(position: Int, name: String) {

    }

    override fun onImageItemClick(position: Int, name: String) {

    }

    override fun onNextPageLoad() {
    }

    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String
    ) {

    }
    companion object {
        /**
         * CLEAR_TOP removes activities above an existing instance of this activity. Setting
         * NO_ANIMATION together with overridePendingTransition(0, 0) switches screens without a
         * transition.
         */
        fun startActivity(activity: Activity, permissionRole: PermissionRole, permissionRoleOpenig: PermissionRole, title: String) {
            activity.startActivity(
                Intent(activity, BranchListActivity::class.java)
                    .apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
                        putExtra("permission_role", permissionRole)
                        putExtra("permission_role_opening", permissionRoleOpenig)
                        putExtra("title", title)
                    }
            )
            activity.overridePendingTransition(0, 0)
        }
        /**
         * This overload sends no "title" or "permission_role_opening" extras, so the receiving
         * side must cope with their absence.
         */
        fun startActivity(activity: Activity, permissionRole: PermissionRole, isFromUpdatedData: Boolean) {
            activity.startActivity(
                Intent(activity, BranchListActivity::class.java)
                    .apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
                        putExtra("permission_role", permissionRole)
                        putExtra("isFromUpdatedData", isFromUpdatedData)
                    }
            )
            activity.overridePendingTransition(0, 0)
        }
    }

    // Relaunches this activity with its current intent, so all extras are kept. The branch and
    // isFirstTime arguments are not used.
    override fun onMerchantListInBranchForSync(
        branch: HOBranch,
        isFirstTime: Boolean
    ) {
        // finish() is called before startActivity(intent) so that only the new copy stays on the
        // back stack.
        finish()
        startActivity(intent)
    }
    override fun onGetUserPermission(response: UserPermissions) {

    }
    override fun onGetUsers(userList: ArrayList<UserList>) {

    }
    override fun onGetCountry(arrCountry: ArrayList<Country>, type: Int)
    {

    }
    override fun useByCreateUser(addUser: AddUser) {

    }
    override fun onGetCheckerUserList(response: ArrayList<CommonData>) {

    }
    override fun onCashBookItemClick(
        cashBook: CashBook,
        gullak: Gullak,
        permissionRole: PermissionRole
    ) {

    }
    override fun onQuickCheck(
        cashBook: CashBook,
        arrGullak: Gullak,
        permissionRole: PermissionRole
    ) {
    }
    override fun onGullakItemClick(gullak: Gullak) {
    }
}
