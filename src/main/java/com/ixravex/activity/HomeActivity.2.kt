package com.ixravex.activity

import android.app.Dialog
import android.util.Log
import com.ixravex.databinding.ActivityHomeBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.MenuData
import com.ixravex.model.SubMenu
import com.ixravex.module.ViewModelFactory
import com.ixravex.uiView.HomeView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.HomeViewModel
import java.io.File
import java.util.ArrayList
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class HomeActivity : BaseActivity<ActivityHomeBinding>(),
    OnItemClick,
    HomeView,
    OnInteractionWithDoc,
    OnInteractionWithForms, OnMyAccountsClick, OnUserActiveInactive{
    lateinit var binding: ActivityHomeBinding

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var homeViewModel: HomeViewModel

    var subMenuList: ArrayList<SubMenu> = ArrayList()

    var dialogAlertLogin: Dialog? = null

    private var isDialog = false

    private val menuDataList: ArrayList<MenuData> = ArrayList()
    private val menuDataListDisplayForms: ArrayList<MenuData> = ArrayList()

    private var isCashBookActive: Int=0

    private var closingBal: Float=0.0f

    private var draftBal: Float=0.0f

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    override fun onGetSelectedImageFileFromAWS(isDialog: Boolean, file: File?, menuId: Int, subMenuId: Int) {
        var s: String
        Log.i("onGetSelectedImageFile", file.toString() + "")
        // file must be non-null: the !! throws here, after the first log line has run.
        Log.i("file!!.absolutePath", file!!.path + "")

        this.isDialog = isDialog

        val imagePath = file.path
        s = ""
        // This local list shadows the subMenuList property, so the property is never changed by
        // this lookup.
        var subMenuList: ArrayList<SubMenu> = ArrayList()
        // The first entry with a matching id wins. With no match, the title and sub-menu list keep
        // their empty starting values.
        for (i in menuDataList) {
            if (i.id == menuId) {
                s = i.master_menu
                // A matching entry must carry a non-null sub_menu, or this throws.
                subMenuList = i.sub_menu!!
                break
            }
        }
        FormListActivity.startActivity(this, subMenuList, menuId, s, isDialog,
            false, true, subMenuId, imagePath, parentBranch, menuDataList, menuDataListDisplayForms, isCashBookActive, closingBal, draftBal)
    }


    override fun onGetSelectedImageFile(isDialog: Boolean, file: File?, menuId: Int, subMenuId: Int) {
        Log.i("onGetSelectedImageFile", file.toString() + "")
        this.isDialog = isDialog

        // Unlike the AWS callback, this passes absolutePath, so a relative file is resolved
        // against the working directory.
        val imagePath = file!!.absolutePath
        var s = ""
        var subMenuList: ArrayList<SubMenu> = ArrayList()

        for (i in menuDataList) {
            if (i.id == menuId) {
                s = i.master_menu
                subMenuList = i.sub_menu!!
                break
            }
        }

        FormListActivity.startActivity(this, subMenuList, menuId, s, isDialog,
            false, true, subMenuId, imagePath, parentBranch, menuDataList, menuDataListDisplayForms, isCashBookActive, closingBal, draftBal)
    }



    override fun onGetImageFile(file: File?) {
        Log.i("onGetImageFileHome", "" + file)
        // With no fragment listener the file is dropped. With one, file must be non-null.
        if (onInteractionWithFragment != null) {
            onInteractionWithFragment!!.onGetImageFile(file!!)
        }
    }


}
