/*
 * Hosts a fragment container whose root is the local-files list; the book menu swaps in the
 * My-Book, submitted-document and other list screens and pushes them on the back stack. Toolbar
 * taps reach onItemClick, changeView, onClickOfFragmentViews, onClick and onOnlineAWS, which
 * either act themselves or hand the tap to whichever tagged fragment is on screen. SbookViewModel
 * does the data work and answers through the SbookView callbacks here. The default menu fills
 * myBookMenu, the stored account list opens the logout popup, and login or logout results either
 * switch the session to another user through openUser or restart the screen. Storage permission,
 * gallery pick and the copy into the local folder form one chain of request codes: 106 and 158 for
 * the permissions, 105 for the pick.
 */
package com.ixravex.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.login.LoginManager
import com.ixravex.R
import com.ixravex.adapter.HomeMenuEninAdapter
import com.ixravex.adapter.LogoutAccountListAdapter
import com.ixravex.databinding.ActivityMybookBinding
import com.ixravex.fragment.MyBookCashBookFragment
import com.ixravex.fragment.MyBookFragment
import com.ixravex.fragment.MyLocalFragment
import com.ixravex.fragment.SbookListFragment
import com.ixravex.fragment.SbookListMonthFragment
import com.ixravex.fragment.SbookTrxFragment
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.model.MenuData
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.BookByForm
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.ImageTags
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.MyBook
import com.ixravex.roomDB.entity.SbookData
import com.ixravex.roomDB.entity.SbookMonthData
import com.ixravex.roomDB.entity.TAGMaster
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.SbookView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.SbookViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.utils.SubMenuDoc

/**
 * "My book": the visitor's start after "skip" and the screen of Home's My-Book list (menu 508 and
 * MY_BOOKS). Its root is the local files (MyLocalFragment); the toolbar's book menu opens the list
 * of My-Book entries (scanner 505, profile 507, local files 513, submitted documents 514, invite 515,
 * tags 516, MY_BOOKS, HELP_MENU), and the logout icon the stored accounts. Fragments are found by the
 * tags "MyLocalFragment", "MyBookFragment", "MyBookCashBookFragment", "SbookListFragment",
 * "SbookListMonthFragment" and "SbookTrxFragment" in frFragmentContainer.
 */
class MybookActivity : BaseActivity<ActivityMybookBinding>(), SbookView, OnItemClick, OnMyAccountsClick {

    /**
     * Assigned in onCreate from the injected factory, after injection and before bindViewData,
     * because getViewModel reads this lateinit field and throws if it is still unset.
     */
    lateinit var sbookViewModel: SbookViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager

    /** Forms a file from S3 or the device can be attached to. */
    @JvmField
    val subMenuDocs = ArrayList<SubMenuDoc>()
    /**
     * Title for the root local-files screen. initUI fills it from the "alias_name" extra, then
     * from the session's local menu name, then from the my_files string.
     */
    private var menuName = ""
    /** The My-Book entries the book menu lists. */
    private val myBookMenu = ArrayList<MenuData>()
    /**
     * Handed to the document scanner as "menu_data" when entry 505 is chosen.
     */
    private val menuDataList = ArrayList<MenuData>()
    /**
     * Accounts from the last onGetMyAccountList. The logout popup's adapter shows this same list,
     * so the positions reported by onItemLongPress and onItemDoubleClick index into it.
     */
    val myAccountDataList = ArrayList<MyAccount>()
    /**
     * Holds whichever popup opened last, the book menu or the account list, so that onItemClick,
     * onItemLongPress and onItemDoubleClick can dismiss it.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Target file for a gallery pick. It is named in chooseFromGallery before the picker starts,
     * and onActivityResult writes into it.
     */
    private var docFile: File? = null
    /**
     * Starts true, so the first tap on the live/draft icon makes it false and shows the
     * offline_draft icon.
     */
    private var isClickedAWS = true

    companion object {
        /** The screen a file picked here is handed to, with the form chosen for it. */
        var onInteractionWithFormFragment: OnInteractionWithForms? = null

        /**
         * Kept in the companion object rather than on an instance, so the listener is set
         * independently of any MybookActivity instance.
         */
        fun setListenerOfInteractionWithFragmentDoc(listener: OnInteractionWithForms) {
            onInteractionWithFormFragment = listener
        }

        /**
         * The form state (display forms, parent branch, cash-book flag and balances) stays with
         * the caller, which gets the picked file back through onInteractionWithFormFragment.
         * myLocal opens the local files as a sub screen, with a back arrow instead of the book menu.
         */
        fun startActivity(activity: Activity, subMenuDocs: ArrayList<SubMenuDoc>, menuName: String,
                          myBookMenu: ArrayList<MenuData>, myLocal: Boolean, isSubscribe: Int, merchantId: Int,
                          menuDataList: ArrayList<MenuData>, rootFolder: String, menuDataListDisplayForms: ArrayList<MenuData>,
                          parentBranch: Branch, isCashBookActive: Int, closingBal: Float, draftBal: Float) {
            // The extra keys must match the ones initUI reads back: "master_menu", "alias_name",
            // "my_book_menu", "my_local" and "menu_data".
            val intent = Intent(activity, MybookActivity::class.java)
            intent.putParcelableArrayListExtra("master_menu", subMenuDocs)
            intent.putExtra("alias_name", menuName)
            intent.putParcelableArrayListExtra("my_book_menu", myBookMenu)
            intent.putExtra("my_local", myLocal)
            intent.putParcelableArrayListExtra("menu_data", menuDataList)
            activity.startActivity(intent)
            // Passing 0 for both animations opens the screen without a transition.
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun getBindingVariable() = 0

    override fun getLayoutId() = R.layout.activity_mybook

    override fun getViewModel(): BaseViewModel = sbookViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because viewModelFactory and sessionManager are lateinit and
        // are read on the next line and in initUI.
        activityComponent.inject(this)
        sbookViewModel = ViewModelProviders.of(this, viewModelFactory).get(SbookViewModel::class.java)
        bindViewData()
        initUI()
    }

    private fun initUI() {
        // addAll appends to lists that are empty at creation. Extras that are absent are skipped,
        // so a plain restart (see restartAsVisitor) leaves the lists empty.
        if (intent.hasExtra("master_menu")) subMenuDocs.addAll(intent.getParcelableArrayListExtra<SubMenuDoc>("master_menu")!!)
        if (intent.hasExtra("my_book_menu")) myBookMenu.addAll(intent.getParcelableArrayListExtra<MenuData>("my_book_menu")!!)
        if (intent.hasExtra("menu_data")) menuDataList.addAll(intent.getParcelableArrayListExtra<MenuData>("menu_data")!!)
        menuName = intent.getStringExtra("alias_name") ?: ""
        // Example of the fallback: with no "alias_name" extra and an empty local menu name in the
        // session, the title becomes the my_files string.
        if (TextUtils.isEmpty(menuName))
            menuName = if (!TextUtils.isEmpty(sessionManager.getLocalMenuName())) sessionManager.getLocalMenuName() else getString(R.string.my_files)
        // A visitor has no menu of his own; the default one comes from the server.
        if (myBookMenu.isEmpty()) sbookViewModel.getDefaultMenu()
        // The tags of the payment details (get-dop-tags) and the default tags ("UnTagged" first) the tag screens use.
        sbookViewModel.getTagDOP()

        // The toolbar icons go through onItemClick, so the same visitor checks apply to them as to
        // the book menu entries.
        findViewById<ImageView>(R.id.ivScan).setOnClickListener { onItemClick(505) }
        findViewById<ImageView>(R.id.ivMyBooks).setOnClickListener { onItemClick(Constants.MY_BOOKS) }
        findViewById<ImageView>(R.id.ivMenuLine).setOnClickListener { openMenu() }

        val fragment = MyLocalFragment()
        val bundle = Bundle()
        bundle.putString("menuName", menuName)
        // The root fragment receives "1" only when the caller asked for the local files as a sub
        // screen, and an empty string otherwise.
        bundle.putString("myLocal", if (intent.getBooleanExtra("my_local", false)) "1" else "")
        fragment.arguments = bundle
        // The root is not on the back stack, so Back from it closes the screen.
        supportFragmentManager.beginTransaction().replace(com.bre.R.id.frFragmentContainer, fragment, "MyLocalFragment").commit()
    }

    fun getMenuName(): String = menuName

    fun getSubMenuDocs(): ArrayList<SubMenuDoc> = subMenuDocs

    private fun openMenu() {
        // A new list and popup are built on every open, so the list always shows myBookMenu as it
        // currently is, including entries that arrived later through onGetDefaultMenu.
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Passing this as the click listener sends each row tap back to onItemClick(id).
        recyclerView.adapter = HomeMenuEninAdapter(myBookMenu, sessionManager.isUseAliases(), this, sessionManager)
        popupWindow = PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.white)))
        popupWindow!!.elevation = 5.0f
        popupWindow!!.showAsDropDown(findViewById(R.id.toolbar), 0, 0, Gravity.END)
    }

    /** Handler of the toolbar's Enin icon: the book menu. */
    fun toAddFragment(view: View) {
        openMenu()
    }

    /**
     * A My-Book entry. Entries that need an account show the coming-soon notice to a visitor.
     */
    override fun onItemClick(id: Int) {
        // Closes the book menu first, so the popup does not stay over the screen that opens next.
        popupWindow?.dismiss()
        // A user with no access token is treated as a visitor; restartAsVisitor and exitAll
        // produce this state by setting the token to an empty string.
        val isVisitor = TextUtils.isEmpty(sessionManager.getAccessToken())
        var name = ""
        // Looks up the tapped entry's label. It uses the alias when aliases are on and the alias
        // is not empty, otherwise master_menu. If the id is not in myBookMenu, the label stays
        // empty.
        for (data in myBookMenu) {
            if (data.id == id) {
                name = if (sessionManager.isUseAliases() && !TextUtils.isEmpty(data.alias_name)) data.alias_name else data.master_menu
                break
            }
        }
        when (id) {
            505 -> {
                // The scanner receives the S3 credentials, the bucket and its sub folder, and the
                // selected branch's name, all read from the session at the moment of the tap.
                val intent = Intent(this, DocScannerMainActivity::class.java).putExtra("is_finish", false)
                intent.putExtra("IS_SUBSCRIBE", sessionManager.isSubscribe())
                intent.putExtra("KEY_MERCHANT", sessionManager.getMerchantId())
                intent.putParcelableArrayListExtra("menu_data", menuDataList)
                intent.putParcelableArrayListExtra("sub_menu", subMenuDocs)
                intent.putExtra("s3_key", sessionManager.getS3Key())
                intent.putExtra("s3_secret", sessionManager.getS3Secret())
                intent.putExtra("s3_bucket", sessionManager.getS3Bucket())
                intent.putExtra("s3_bucket_sub_folder", sessionManager.getS3BucketSubFolder())
                intent.putExtra("BRANCH_NAME", sessionManager.getSelectedBranch().name)
                startActivity(intent)
            }
            507 -> if (isVisitor) runOnUiThread(MybookComingSoonRunnable(this)) else {
                startActivity(Intent(this, ProfileActivity::class.java))
                overridePendingTransition(0, 0)
            }
            513 -> {
                // Unlike the root, this local-files screen gets the menu label as its title and
                // "1" for myLocal. It goes on the back stack, so Back returns to the previous
                // screen.
                val fragment = MyLocalFragment()
                val bundle = Bundle()
                bundle.putString("menuName", name)
                bundle.putString("myLocal", "1")
                fragment.arguments = bundle
                showFragment(fragment, "MyLocalFragment")
            }
            514 -> if (isVisitor) runOnUiThread(MybookBookListComingSoonRunnable(this)) else {
                val fragment = SbookListFragment()
                val bundle = Bundle()
                // Example: a session sub folder of "docs" gives the folder path "docs/", and an
                // empty sub folder gives "".
                bundle.putString("folderPath", if (TextUtils.isEmpty(sessionManager.getS3BucketSubFolder())) "" else sessionManager.getS3BucketSubFolder() + "/")
                fragment.arguments = bundle
                showFragment(fragment, "SbookListFragment")
            }
            515 -> if (isVisitor) runOnUiThread(MybookComingSoonRunnable(this)) else EninInviteActivity.startActivity(this, name)
            // The tag screen is the one entry here that opens without a visitor check.
            516 -> TagCreateAndListingActivity.startActivity(this, name)
            Constants.MY_BOOKS -> if (isVisitor) runOnUiThread(MybookBookListComingSoonRunnable(this)) else showFragment(MyBookFragment.getInstance(true), "MyBookFragment")
            Constants.HELP_MENU -> {
                startActivity(Intent(this, HelpActivity::class.java).putExtra("help_data", true))
                overridePendingTransition(0, 0)
            }
            else -> runOnUiThread(MybookUnderDevelopmentRunnable(this))
        }
    }

    private fun showFragment(fragment: Fragment, tag: String) {
        // Screens added here can be popped with Back; only the root, added in initUI, is not on
        // the back stack.
        supportFragmentManager.beginTransaction().replace(com.bre.R.id.frFragmentContainer, fragment, tag).addToBackStack(tag).commit()
    }

    /**
     * Returns the fragment only if it is found by its tag and is currently visible, so that a
     * fragment replaced but kept on the back stack is ignored.
     */
    private fun <F : Fragment> visibleFragment(tag: String): F? {
        @Suppress("UNCHECKED_CAST")
        val fragment = supportFragmentManager.findFragmentByTag(tag) as F?
        return if (fragment != null && fragment.isVisible) fragment else null
    }

    /** The sync icon reloads the shown list; every other view goes to the registered fragment. */
    fun changeView(view: View) {
        // When both list types exist, MyBookFragment wins, because it is checked first; the sync
        // tap goes to the transaction list only when no My-Book list is visible.
        if (view.id == R.id.ivSyncForApi && visibleFragment<MyBookFragment>("MyBookFragment") != null)
            visibleFragment<MyBookFragment>("MyBookFragment")!!.syncApi()
        else if (view.id == R.id.ivSyncForApi && visibleFragment<SbookTrxFragment>("SbookTrxFragment") != null)
            visibleFragment<SbookTrxFragment>("SbookTrxFragment")!!.syncApi()
        else
            getOnInteractionWithFragment()?.onClickOfFragmentView(view)
    }

    fun onClickOfFragmentViews(view: View) {
        // The sort icon is handled here because the sort popup has to know which list is on
        // screen; every other tap is handed on.
        if (view.id == R.id.ivSort) sortDialog()
        else getOnInteractionWithFragment()?.onClickOfFragmentView(view)
    }

    /** The logout icon lists the stored accounts; every other view goes to the registered fragment. */
    fun onClick(view: View) {
        // Loading the accounts is asynchronous; the popup opens later, in onGetMyAccountList.
        if (view.id == R.id.ivLogout) sbookViewModel.getMyAccountListFormDB()
        else getOnInteractionWithFragment()?.onClickOfFragmentView(view)
    }

    /** Switches the shown documents between live and draft. */
    fun onOnlineAWS(view: View) {
        // Each tap inverts the flag, then redraws the icon and tells whichever of the two document
        // lists is visible.
        isClickedAWS = !isClickedAWS
        findViewById<ImageView>(R.id.ivOnlineAWS).setImageResource(if (isClickedAWS) R.drawable.draft_icon else R.drawable.offline_draft)
        visibleFragment<SbookTrxFragment>("SbookTrxFragment")?.setDraftOrLive(!isClickedAWS)
        visibleFragment<MyBookCashBookFragment>("MyBookCashBookFragment")?.setDraftOrLive(isClickedAWS)
    }

    /** Sort and view options of the shown list, anchored below the toolbar. */
    private fun sortDialog() {
        val rowView: View = LayoutInflater.from(this).inflate(R.layout.item_sort, null, false)
        // The popup sits in a mutable holder that every sort listener shares, so each listener can
        // dismiss the popup after applying its choice.
        val popup = Ref.ObjectRef<PopupWindow>()
        popup.element = PopupWindow(rowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.element.setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent))
        popup.element.elevation = 5.0f
        popup.element.showAsDropDown(findViewById(R.id.toolbar), 0, 0, Gravity.END)

        val name = rowView.findViewById<LinearLayout>(R.id.llName)
        val fileType = rowView.findViewById<LinearLayout>(R.id.llFileType)
        val size = rowView.findViewById<LinearLayout>(R.id.llSize)
        val tile = rowView.findViewById<LinearLayout>(R.id.llTile)
        val list = rowView.findViewById<LinearLayout>(com.bre.R.id.llList)
        val import = rowView.findViewById<LinearLayout>(R.id.llImport)
        // New folder is hidden for every list. Import, file type and size start hidden, and the
        // blocks below show them only for the lists that support them.
        rowView.findViewById<LinearLayout>(R.id.llNewFolder).visibility = View.GONE
        import.visibility = View.GONE
        fileType.visibility = View.GONE
        size.visibility = View.GONE

        // Each block binds its listeners only when its tagged fragment is visible. If none of them
        // is visible, the rows show but do nothing.
        visibleFragment<MyBookFragment>("MyBookFragment")?.let {
            name.setOnClickListener(SortMyBookByName(popup, it))
            tile.setOnClickListener(SortMyBookTileOrListTrue(popup, it))
            list.setOnClickListener(SortMyBookTileOrListFalse(popup, it))
        }
        // The cash book and transaction lists also get file-type and size sorting; My-Book,
        // submitted-document and month lists get name and the tile or list layout only.
        visibleFragment<MyBookCashBookFragment>("MyBookCashBookFragment")?.let {
            fileType.visibility = View.VISIBLE
            size.visibility = View.VISIBLE
            name.setOnClickListener(SortMyBookCashBookByName(popup, it))
            fileType.setOnClickListener(SortMyBookCashBookByTrxType(popup, it))
            size.setOnClickListener(SortMyBookCashBookBySize(popup, it))
            tile.setOnClickListener(SortMyBookCashBookTileOrListTrue(popup, it))
            list.setOnClickListener(SortMyBookCashBookTileOrListFalse(popup, it))
        }
        // The local-files list gets size sorting and an import row. The import row closes the
        // popup and starts the permission check with type 1.
        visibleFragment<MyLocalFragment>("MyLocalFragment")?.let {
            size.visibility = View.VISIBLE
            import.visibility = View.VISIBLE
            name.setOnClickListener(SortMyLocalByName(popup, it))
            size.setOnClickListener(SortMyLocalBySize(popup, it))
            tile.setOnClickListener(SortMyLocalTileOrListTrue(popup, it))
            list.setOnClickListener(SortMyLocalTileOrListFalse(popup, it))
            import.setOnClickListener {
                popup.element.dismiss()
                isReadWritePermissionGranted(1)
            }
        }
        visibleFragment<SbookListFragment>("SbookListFragment")?.let {
            name.setOnClickListener(SortSbookListByName(popup, it))
            tile.setOnClickListener(SortSbookListTileOrListTrue(popup, it))
            list.setOnClickListener(SortSbookListTileOrListFalse(popup, it))
        }
        visibleFragment<SbookListMonthFragment>("SbookListMonthFragment")?.let {
            name.setOnClickListener(SortSbookListMonthByName(popup, it))
            tile.setOnClickListener(SortSbookListMonthTileOrListTrue(popup, it))
            list.setOnClickListener(SortSbookListMonthTileOrListFalse(popup, it))
        }
        visibleFragment<SbookTrxFragment>("SbookTrxFragment")?.let {
            fileType.visibility = View.VISIBLE
            size.visibility = View.VISIBLE
            name.setOnClickListener(SortSbookTrxByName(popup, it))
            fileType.setOnClickListener(SortSbookTrxByTrxType(popup, it))
            size.setOnClickListener(SortSbookTrxBySize(popup, it))
            tile.setOnClickListener(SortSbookTrxTileOrListTrue(popup, it))
            list.setOnClickListener(SortSbookTrxTileOrListFalse(popup, it))
        }
    }

    /**
     * Type 1 imports an image from the gallery into the local files; any other type reloads them.
     * Without the storage permissions they are asked for first (106 import, 158 reload).
     */
    fun isReadWritePermissionGranted(type: Int) {
        // Below Android M, storage permissions are granted at install time, so no runtime check is
        // needed there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            // With any type other than 1, the local-files fragment is looked up by tag without the
            // visibility check, and nothing happens if it is absent.
            if (type == 1) chooseFromGallery()
            else (supportFragmentManager.findFragmentByTag("MyLocalFragment") as MyLocalFragment?)?.loadFiles()
        } else {
            // The request code tells onRequestPermissionsResult which action to resume: 106 means
            // import, 158 means reload.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), if (type == 1) 106 else 158)
        }
    }

    private fun chooseFromGallery() {
        // The file name is the current time in milliseconds plus ".jpeg", so two picks do not
        // overwrite each other. The file itself is only written in onActivityResult.
        docFile = File(Constants.FILE_PATH, System.currentTimeMillis().toString() + ".jpeg")
        startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), 105)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The code only acts on a successful result for the pick request 105 that carries a
        // content Uri; a cancelled pick changes nothing.
        if (resultCode == RESULT_OK && requestCode == 105 && data?.data != null) {
            try {
                // The picked image is copied into the local folder, which is then reloaded.
                File(Constants.FILE_PATH).mkdirs()
                // use closes both streams even if the copy fails. If the resolver returns no
                // stream, nothing is copied, but the list is still reloaded.
                contentResolver.openInputStream(data.data!!)?.use { input ->
                    FileOutputStream(docFile!!).use { output -> input.copyTo(output) }
                }
                visibleFragment<MyLocalFragment>("MyLocalFragment")?.loadFiles()
            } catch (e: IOException) {
                e.printStackTrace()
                // Removes a partly written file before the error message is shown, so a broken
                // image does not appear in the local files.
                docFile?.delete()
                runOnUiThread(ShowAlertRunnable(this, e.localizedMessage ?: e.toString()))
            }
        }
    }

    /**
     * A denied permission whose rationale is no longer shown was refused for good, so the app's
     * settings page opens; otherwise it is asked for again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Ignores other request codes, and results with fewer than two entries, which is what an
        // interrupted request returns.
        if ((requestCode != 106 && requestCode != 158) || grantResults.size < 2) return
        // Maps the request code back to the action: 106 becomes import (type 1), and 158 becomes
        // reload (type 2).
        val type = if (requestCode == 106) 1 else 2
        // Index of the first refused permission, or -1 when both are granted. Example: [GRANTED,
        // DENIED] gives 1, so the rationale check below looks at WRITE_EXTERNAL_STORAGE.
        val denied = if (grantResults[0] != PackageManager.PERMISSION_GRANTED) 0 else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) 1 else -1
        if (denied < 0) isReadWritePermissionGranted(type)
        else if (!shouldShowRequestPermissionRationale(permissions[denied]))
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        else isReadWritePermissionGranted(type)
    }

    /**
     * The stored accounts, from the logout icon. With none left, the current user is asked to log
     * out directly.
     */
    override fun onGetMyAccountList(myaccountList: ArrayList<MyAccount>) {
        // The account list and the popup views are touched, so the work is posted to the UI
        // thread.
        runOnUiThread {
            myAccountDataList.clear()
            myAccountDataList.addAll(myaccountList)
            // The direct-logout runnable is run in place rather than posted, because this code is
            // already on the UI thread.
            if (myAccountDataList.isEmpty()) MybookDirectLogoutRunnable(this).run() else openLogoutDialog()
        }
    }

    private fun openLogoutDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.item_recyclerview, null, false)
        // Replaces any book-menu popup held in popupWindow, so later dismiss calls close this
        // account popup.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow!!.elevation = 5.0f
        popupWindow!!.showAsDropDown(findViewById(R.id.toolbar), 0, 0)
        // The title comes from the menu entry 507's master_menu; if several entries match, the
        // last one wins, and if none does, the layout's own text stays.
        for (item in myBookMenu) {
            if (item.id == 507) view.findViewById<TextView>(com.bre.R.id.tvTitle).text = item.master_menu
        }
        view.findViewById<ImageView>(com.bre.R.id.btnCloseForm).setOnClickListener { popupWindow!!.dismiss() }
        view.findViewById<TextView>(R.id.tvAddAccount).setOnClickListener {
            popupWindow!!.dismiss()
            RegisterActivity.startActivity(this, true, true)
        }
        view.findViewById<TextView>(R.id.tvExistingAccount).setOnClickListener {
            popupWindow!!.dismiss()
            LoginActivity.startActivity(this, 1)
        }
        view.findViewById<TextView>(R.id.tvMyAccount).setOnClickListener {
            popupWindow!!.dismiss()
            var title = ""
            for (item in myBookMenu) if (item.id == 507) title = item.master_menu
            // Falls back to the my_account string when no menu entry 507 supplies a title.
            MyAccountsActivity.startActivity(this, if (TextUtils.isEmpty(title)) getString(R.string.my_account) else title)
        }
        view.findViewById<TextView>(R.id.tvLogoutFromAllAccounts).setOnClickListener {
            popupWindow!!.dismiss()
            logoutAllNew()
        }
        view.findViewById<LinearLayout>(R.id.lltvPrivacyPolicy).setOnClickListener {
            popupWindow!!.dismiss()
            sbookViewModel.privacyPolicyAndContactUs()
        }
        val rvMyAccountList = view.findViewById<RecyclerView>(R.id.rvMyAccountList)
        rvMyAccountList.layoutManager = LinearLayoutManager(this)
        // The adapter reports taps back to this activity through the OnMyAccountsClick callbacks
        // below.
        rvMyAccountList.adapter = LogoutAccountListAdapter(myAccountDataList, this)
    }

    /**
     * Counts the accounts with user_login == 1. The count is returned in a mutable holder, so the
     * runnable that receives it gets that same object rather than a copy of the number.
     */
    private fun loggedInCount(): Ref.IntRef {
        val totalUser = Ref.IntRef()
        for (account in myAccountDataList) if (account.user_login == 1) totalUser.element++
        return totalUser
    }

    /**
     * Several logged-in accounts are logged out together after one confirmation; a single one is
     * confirmed on its own.
     */
    private fun logoutAllNew() {
        val totalUser = loggedInCount()
        // With more than one logged-in account, a single runnable confirms and logs them all out.
        if (totalUser.element > 1) {
            runOnUiThread(MybookLogoutAllUserRunnable(this))
        } else {
            // Here at most one account is logged in. That account, if any, gets its own
            // confirmation together with its index; with none, nothing is posted.
            for ((j, account) in myAccountDataList.withIndex()) {
                if (account.user_login == 1) runOnUiThread(MybookLogoutAllNewRunnable(this, totalUser, account, j))
            }
        }
    }

    override fun onItemClick(position: Int, accountNumber: View) {}

    /** The account's logout button. */
    override fun onItemLongPress(position: Int) {
        popupWindow?.dismiss()
        // Only accounts marked as logged in can be logged out from here; tapping any other account
        // only closes the popup.
        if (myAccountDataList[position].user_login == 1) runOnUiThread(MybookOnItemLongPressRunnable(this, loggedInCount(), position))
    }

    /** Switches to the tapped account; one that is logged out goes to the login screen. */
    override fun onItemDoubleClick(position: Int) {
        popupWindow?.dismiss()
        // Tapping the current user does nothing; any other account is checked in the database
        // before switching.
        if (myAccountDataList[position].user_id != sessionManager.getUserId())
            sbookViewModel.checkIsLoginInDB(position, myAccountDataList[position].user_id)
    }

    /**
     * The stored login was found, so the session switches to that user without a password prompt.
     */
    override fun onIsLoginFound(userList: User, accessToken: String, checker: Int) {
        openUser(userList, accessToken, checker)
    }

    override fun onIsNotLoginFound(position: Int) {
        // No stored login for that account, so the user logs in again; the 1 passed here is the
        // same value the logout popup's existing-account entry uses.
        runOnUiThread { LoginActivity.startActivity(this, 1) }
    }

    /** The next stored account after the current one logged out. */
    override fun onLogoutSuccess(userList: User, accessToken: String, checker: Int) {
        openUser(userList, accessToken, checker)
    }

    override fun onLogoutSuccess() {
        // The view model is asked to log out the user the session currently holds.
        sbookViewModel.logout(sessionManager.getUserId())
    }

    /** Makes user the session user and opens his Home, through the MPIN screen when he has one. */
    private fun openUser(user: User, accessToken: String, checker: Int) {
        // Every session field is written before the next screen starts, so that screen reads the
        // new user and not the old one.
        sessionManager.setAccessToken(accessToken)
        sessionManager.setHideShowTimeStamp(user.hide_show_timestamp == 1)
        sessionManager.setIsChecker(checker)
        sessionManager.setMerchantId(user.merchant_id)
        sessionManager.setUserId(user.userId)
        // Example: a title of "Mr", a first name of "A" and a last name of "B" give "Mr A B".
        sessionManager.setUserName(user.title_name + " " + user.fname + " " + user.lname)
        sessionManager.setShortCode(user.receipt_number_prefix)
        sessionManager.setBranchStatus(user.valid_trustcode)
        sessionManager.setUserEmail(user.email)
        sessionManager.setUserProfileUrl(user.profile_image)
        // The MPIN is stored as a number only when it is not empty, because toInt would throw on
        // an empty string.
        if (!TextUtils.isEmpty(user.mpin)) sessionManager.setMpin(user.mpin.toInt())
        sessionManager.setIsMpin(user.set_mpin)
        runOnUiThread {
            // Example: set_mpin 1 with an MPIN of "1234" opens the MPIN screen; an MPIN of "123",
            // or set_mpin 0, goes straight to Home.
            if (user.set_mpin == 1 && user.mpin.toString().length == 4)
                MpinActivity.startActivity(this, user.menu, "", true, 2)
            else
                HomeActivity.startActivity(this, user.menu, "", true, 2, false)
            // Finishing removes this screen, so Back from the new user's screen does not return to
            // the old user's book.
            finish()
        }
    }

    /** After a logout the screen starts again as the visitor's. */
    private fun restartAsVisitor() {
        // Clearing the token makes the restarted screen treat the user as a visitor. The new
        // Intent has no extras, so the menu is fetched again and the title falls back as described
        // in initUI.
        sessionManager.setAccessToken("")
        runOnUiThread {
            startActivity(Intent(this, MybookActivity::class.java))
            overridePendingTransition(0, 0)
            finish()
        }
    }

    override fun onLogout() = restartAsVisitor()

    override fun onLogout(userId: Int) = restartAsVisitor()

    override fun onLogoutSingleUserSuccess() = restartAsVisitor()

    /** Every account is logged out: the app starts again from the login screen. */
    private fun exitAll() {
        sessionManager.setAccessToken("")
        // Also logs out of the Facebook SDK, so a later Facebook sign-in does not pick up the
        // previous user.
        LoginManager.getInstance().logOut()
        runOnUiThread { LoginActivity.startActivity(this, false) }
    }

    override fun onLogoutAllExit() = exitAll()

    override fun onLogoutSingleUserSuccessAllExit() = exitAll()

    override fun onLogoutAllUserSuccess() = exitAll()

    override fun onMultipalLogoutSuccess() {
        runOnUiThread(MybookOnMultipalLogoutSuccessRunnable(this))
    }

    override fun onGetDefaultMenu(defaultMenu: ArrayList<MenuData>) {
        // Replaces the menu rather than appending to it; this is the list openMenu shows and
        // onItemClick searches.
        myBookMenu.clear()
        myBookMenu.addAll(defaultMenu)
    }

    override fun privacyPolicyAndContactUs(userList: ArrayList<User>) {
        runOnUiThread {
            startActivity(Intent(this, PrivacyPolicyAndContactUsActivity::class.java))
            overridePendingTransition(0, 0)
        }
    }

    override fun onLoginWithDifferentDevice() {
        runOnUiThread(MybookShowAlertRunnable(this, getString(R.string.msg_different_device)))
    }

    override fun onSucceso(msg: String) {
        runOnUiThread(ShowAlertRunnable(this, msg))
    }

    /**
     * The remaining SbookView callbacks are not used on this screen and do nothing.
     */
    override fun onGetMyBook(myBookData: ArrayList<MyBook>) {}
    override fun onFailGetBook() {}
    override fun onGetBranch(arrBranch: ArrayList<Branch>) {}
    override fun onRequestGetBookAccess(msg: String) {}
    override fun onGetMonthList(monthNameList: ArrayList<String>) {}
    override fun onGetBookByForm(myBookData: ArrayList<BookByForm>) {}
    override fun onGetMonthListFromDB(sbookData: ArrayList<SbookMonthData>) {}
    override fun onGetTRxList(sbookData: ArrayList<SbookData>) {}
    override fun onGetImageTag(size: Int, imageTags: ArrayList<TAGMaster>) {}
    override fun onGetImageTagValue(value: Int) {}
    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {}
    override fun onGetTags(tags: ImageTags) {}
    override fun onNoTRxListInDB() {}
    override fun onNoDeleted() {}
    override fun onNoGetTRxList() {}
    override fun onLoginSuccess(accessToken: String, user: User, provider: String, isChecker: Int, userId: Int, isDbEmpty: Boolean) {}
    override fun onLoginWithOTP(user: User, provider: String) {}
    override fun onRegisterWithSocial(userId: Int, provider: String) {}

    /**
     * The remaining listener callbacks are not used on this screen and do nothing.
     */
    override fun onItemClick(item: Branch, isEdit: Boolean) {}
    override fun onItemClick(id: Int, name: String) {}
    override fun onViewRemark(remark: String, remarkFY: String, remarkDate: String, clarificationDate: String, changeBy: String) {}
    override fun onItemClickAccountHead(keyAccountHeadName: Int, keyAccountGroupName: Int, keyAccountSubGroupName: String) {}
    override fun onRegisterTypeClick(id: Int, name: String, merchant_id: Int, agent_type_id: Int, agentTypeSlug: String) {}
    override fun onItemClick(id: Int, name: String, mobileno: String) {}
}
