/*
 * Lets a user rename, reorder, hide and re-icon the entries of their app menu, then saves the
 * result through MyAliasesViewModel. Menu data arrives in onGeMenuData, which expands selected
 * sub-menus, sets aside a fixed group of ids, sorts the rest by menu_order and fills menuDataList,
 * the list the adapter shows. Row taps open one of two dialogs. One edits name, order and hide
 * state and re-sorts the list in place. The other runs camera, scanner or gallery flows through
 * permission requests and activity results into applyExifInterface. changeSaveOnBackPress marks
 * unsaved edits so back asks to save, and both save paths append the set-aside entries before
 * calling updateMenu.
 */
package com.ixravex.activity

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.adapter.AliasesMenuAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityNewAliasesBinding
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.MenuData
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.MyAliasesView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.MyAliasesViewModel

import kotlinx.android.synthetic.main.activity_new_aliases.*
import kotlinx.android.synthetic.main.item_aliases.*

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import javax.inject.Inject

import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.activity.NoteGroupActivity
import vi.pdfscanner.interfaces.OnInteractionWithDoc

/**
 * Implements MyAliasesView for view-model callbacks, OnItemClick for adapter row taps, and
 * OnInteractionWithDoc so the document scanner can hand its image back.
 */
class NewAliasesActivity : BaseActivity<ActivityNewAliasesBinding>() , MyAliasesView, OnItemClick, OnInteractionWithDoc {
    /**
     * Set from bindViewData in onCreate and used only to attach the view model; the screen's views
     * are reached through synthetic accessors instead.
     */
    private var binding: ActivityNewAliasesBinding? = null

    /**
     * Must be injected in onCreate before the view model is requested, or reading this lateinit
     * property throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Assigned in onCreate; onGeMenuData, the save paths and getViewModel all use it, so they
     * expect onCreate to have run.
     */
    lateinit var myAliasesViewModel: MyAliasesViewModel
    /**
     * Becomes true when the alias switch changes, when the edit dialog's OK is pressed, or when an
     * image is applied. While true, back shows the save prompt instead of leaving. Only the Yes
     * branch of that prompt sets it back to false.
     */
    var changeSaveOnBackPress : Boolean = false
    /**
     * Created in initUI around menuDataList; onGeMenuData and the live-data observer dereference
     * it with !!.
     */
    private var aliasesMenuAdapter: AliasesMenuAdapter? =
        null
    /**
     * The list shown and edited. menuDataListOrigional holds the same entries, and
     * menuDataListEnin holds entries kept out of the editor.
     */
    var menuDataList = ArrayList<MenuData>()
    var menuDataListOrigional = ArrayList<MenuData>()
    /**
     * Filled only in onGeMenuData; the save and restore paths move these entries to the end of the
     * lists they send.
     */
    var menuDataListEnin = ArrayList<MenuData>()
    /**
     * The current name and order dialog; openEditDialog replaces it on each call, and its click
     * handlers read their views through this field.
     */
    private var dialogAlertLogin: Dialog? = null
    /**
     * fileUri and docFile describe the image file of the pending camera or gallery request.
     * onActivityResult reads docFile, and both survive activity recreation through the saved
     * instance state.
     */
    private var fileUri: Uri? = null
    private var docFile: File? = null
    /**
     * The entry whose icon is being changed. It starts as an empty MenuData that is not in
     * menuDataList, so an icon only reaches a listed entry after onItemClick(id, name) has
     * selected one.
     */
    private var menuData =
        MenuData()

    /**
     * Rebuilds all three lists from the delivered menu; menuDataOrigional is not read. The lists
     * are cleared and refilled, never reassigned, so the adapter keeps pointing at the same
     * menuDataList.
     */
    override fun onGeMenuData(menuData: ArrayList<MenuData>, menuDataOrigional : ArrayList<MenuData>) {

        menuDataList.clear()
        menuDataListEnin.clear()
        menuDataListOrigional.clear()
        // Collects top-level entries to be sorted. Expanded children are added to menuDataList
        // before it, so they stay ahead of the sorted entries, in their delivered order.
        val newList = ArrayList<MenuData>()
        // First pass: entries with these ids go to menuDataListEnin. The matching check in the
        // second pass keeps them out of newList, so they are never shown for editing.
        for (menuDataItem in menuData){
            if (menuDataItem.id == 513
                || menuDataItem.id == 514
                || menuDataItem.id == 507
                || menuDataItem.id == 505
                || menuDataItem.id == Constants.MY_BOOKS
                || menuDataItem.id == 515
                || menuDataItem.id == 516
                || menuDataItem.id == Constants.HELP_MENU){
                menuDataListEnin.add(menuDataItem)
            }
        }
        for (menuDataItem in  menuData) {
            // Children of ids 19, 67 and 171 go into both lists as one entry, so a rename on screen
            // is sent. The parents 19, 67 and 171 are listed as themselves as well, so the saved
            // menu keeps the sub-menus that Home promotes.
            if (menuDataItem.id == 19 && !menuDataItem.sub_menu.isNullOrEmpty()) {
                for (childMenu in menuDataItem.sub_menu!!) {
                    menuDataList.add(Utils.setSubtoMenuNew(childMenu))
                    menuDataListOrigional.add(menuDataList.last())
                }
                newList.add(menuDataItem)
            }else if(menuDataItem.id == 67) {
                for (i in menuDataItem.sub_menu!!.indices){
                    menuDataList.add(Utils.setSubtoMenuNew(menuDataItem.sub_menu!![i]))
                    menuDataListOrigional.add(menuDataList.last())
                }
                newList.add(menuDataItem)
            }else if(menuDataItem.id == 171){
                for (i in menuDataItem.sub_menu!!.indices){
                    // From id 171 only the child whose sub_menu_id is 170 is listed; other
                    // children stay nested.
                    if ((menuDataItem.sub_menu!![i].sub_menu_id == 170)) {
                        menuDataList.add(Utils.setSubtoMenuNew(menuDataItem.sub_menu!![i]))
                        menuDataListOrigional.add(menuDataList.last())
                    }
                }
                newList.add(menuDataItem)
            }else{
                // The empty then-branch skips the set-aside ids; every other id goes to newList.
                if (menuDataItem.id == 513
                    || menuDataItem.id == 514
                    || menuDataItem.id == 507
                    || menuDataItem.id == 505
                    || menuDataItem.id == Constants.MY_BOOKS
                    || menuDataItem.id == 515
                    || menuDataItem.id == 516
                    || menuDataItem.id == Constants.HELP_MENU){
                }else{
                    newList.add(menuDataItem)
                }}
        }

        // Bubble sort by menu order
        for (i in 0 until newList.size - 1) {
            for (j in 0 until newList.size - i - 1) {
                // A pair is compared only when both entries have a menu_order, and a pair with an
                // empty value is left as is. Values are compared as integers, so 10 sorts after 9
                // rather than before it as text would. Example: orders 3, 1, 2 end as 1, 2, 3.
                if (!TextUtils.isEmpty(newList[j].menu_order) && !TextUtils.isEmpty(newList[j + 1].menu_order)){
                    if (newList[j].menu_order.toInt() > newList[j + 1].menu_order.toInt()) {
                        val temp: MenuData = newList[j]
                        newList[j] = newList[j + 1]
                        newList[j + 1] = temp
                    }
                }
            }
        }

        // The same objects go into both lists, so later edits made through menuDataList also show
        // in menuDataListOrigional.
        menuDataList.addAll(newList)
        menuDataListOrigional.addAll(newList)
        // Hands the list to the view model. The adapter refresh below is posted with
        // runOnUiThread, so it runs on the UI thread whichever thread delivered this callback.
        myAliasesViewModel.updateMenuArr(menuDataList)
        runOnUiThread {
            aliasesMenuAdapter!!.notifyDataSetChanged()
        }

    }

    override fun onSuccessAliases(success: String) {
        // runOnUiThread lets this result callback show its dialog whatever thread it arrives on.
        runOnUiThread{
            object : CustomAlertDialog(
                this,
                getString(R.string.updated),
                getString(R.string.ok),
                "") {
                override fun onBtnClick(whichBtn: Int) {
                    // Inside the anonymous dialog, super.onBackPressed is the dialog's own method,
                    // so the activity's unsaved-changes prompt in onBackPressed is not reached.
                    super.onBackPressed()
                    finish()
                }
            }.show()
        }
    }


    override fun getViewModel(): MyAliasesViewModel {
        // Returns the view model created in onCreate.
        return myAliasesViewModel
    }



    fun getDialogAlertLogin(): Dialog? {
        return dialogAlertLogin
    }

    fun setDialogAlertLogin(dialogAlertLogin: Dialog?) {
        this.dialogAlertLogin = dialogAlertLogin
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: injection supplies viewModelFactory, the view model must exist before
        // the binding receives it, and initUI needs the inflated views.
        activityComponent.inject(this)
        myAliasesViewModel = ViewModelProviders.of(this, viewModelFactory).get(
            MyAliasesViewModel::class.java
        )
        binding = bindViewData()
        binding!!.setViewModel(myAliasesViewModel)
        initUI()
    }

    private fun initUI() {
        setVersion()
        tvToolBarTitle.text = getString(R.string.myAliases)
        ivSave.visibility = View.VISIBLE
        switchAliasOnOff.visibility = View.VISIBLE
        ivHelp.visibility = View.VISIBLE
        // The switch is set before its change listener is attached below, so the startup value
        // does not count as an unsaved change.
        switchAliasOnOff.isChecked = sessionManager.isUseAliases
        setMerchantLogo()
        setVisibilityOfMerchantLogo(true)
        // Refreshes the rows whenever the view model's menu live data changes. The emitted list is
        // ignored, because the adapter already holds menuDataList.
        myAliasesViewModel.getLiveDataArrMenu().observe(this, object : Observer<java.util.ArrayList<MenuData>> {
            override fun onChanged(list: java.util.ArrayList<MenuData>) {
                aliasesMenuAdapter!!.notifyDataSetChanged()
            }
        })
        myAliasesViewModel.getMenuData(sessionManager.getUserId())
        // Any toggle only marks the screen as changed; the setting is written to the session on
        // save.
        switchAliasOnOff.setOnCheckedChangeListener { compoundButton, b ->
            changeSaveOnBackPress =true
        }


        rvMenu.layoutManager = LinearLayoutManager(this)
        // The adapter receives menuDataList by reference, so refilling that list and notifying is
        // enough to update the rows. It also receives the alias setting as read at startup.
        aliasesMenuAdapter = AliasesMenuAdapter(
            menuDataList,
            sessionManager.isUseAliases,
            this as OnItemClick,
            sessionManager
        )
        rvMenu.adapter = aliasesMenuAdapter
    }

    fun onClickOfFragmentViews(view: View) {
        when (view) {
            // Tapping the merchant logo acts as back, so unsaved edits still get the save prompt.
            ivMerchantLogo ->{
                onBackPressed()
            }
        }
    }

    fun onClick(view: View) {
        when (view) {
            ivHelp ->{
               val intent  = Intent(this@NewAliasesActivity, HelpActivity::class.java)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }

            ivSave -> {
                // Save stores the switch state, moves the set-aside entries to the end, and sends
                // the whole list together with the loaded one. removeAll runs first, so a second
                // tap on Save does not append those entries twice.
                sessionManager.setUseAliases(switchAliasOnOff.isChecked)
                menuDataList.removeAll(menuDataListEnin)
                menuDataList.addAll(menuDataListEnin)

                // The last argument is false here and true only on the restore path.
                myAliasesViewModel.updateMenu(sessionManager.getUserId(), menuDataList, menuDataListOrigional, false)
            }
            btnRestore ->{
                var msg = ""
                // The restore string is used as the prompt.
                msg = getString(R.string.restore)
                showAlertToRestore(msg)
            }
        }
    }

    override fun onItemClick(id: Int) {
        // Here the argument is a menu id, matched against MenuData.id in openEditDialog.
        openEditDialog(id)
    }

    override fun onItemClick(id: Int, name: String) {
        // Here id is a position in menuDataList, and name is passed on as the current icon path
        // for the preview.
        menuData = menuDataList[id]
        editIcon(name)
    }

    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String
    ) {
        TODO("Not yet implemented")
    }


    /**
     * Fills the name and order dialog from the entry whose id matches. On OK it writes the edits
     * back and renumbers the other entries, so the list stays ordered by menu_order.
     */
    private fun openEditDialog(id: Int) {
        try {
            dialogAlertLogin = Dialog(this)
            dialogAlertLogin!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlertLogin!!.setContentView(R.layout.item_aliases)
            dialogAlertLogin!!.setCancelable(true)
            dialogAlertLogin?.window?.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val circularProgressDrawable = CircularProgressDrawable(this)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 30f
            circularProgressDrawable.start()
            var etMenuOrder = ""
            var etName = ""
            for (i in menuDataList.indices) {
                if (menuDataList[i].id == id) {
                    // For these container ids, the name shown is the first child's alias, or its
                    // name if it has no alias; if the entry has no children, the field stays
                    // empty.
                    if ((menuDataList[i].id == 67 ) || (menuDataList[i].id == 79 ) || (menuDataList[i].id == 99 ) || (menuDataList[i].id == 98) || (menuDataList[i].id == 19)){
                        if (menuDataList[i].sub_menu!!.size > 0){
                            etName = if (!TextUtils.isEmpty(menuDataList[i].sub_menu!![0].alias_name)) {
                                menuDataList[i].sub_menu!![0].alias_name
                            }else{
                                menuDataList[i].sub_menu!![0].name
                            }

                        }
                    }else {
                        etName = if (!TextUtils.isEmpty(menuDataList[i].alias_name)) {
                            menuDataList[i].alias_name
                        }else{
                            menuDataList[i].master_menu
                        }
                    }
                    // An is_menu_hide value of 1 turns the switch on.
                    dialogAlertLogin!!.switchMenuForOnOff!!.isChecked = menuDataList[i].is_menu_hide == 1
                    // etMenuOrder keeps the order as it was when the dialog opened; the OK handler
                    // compares the new value against it.
                    etMenuOrder = menuDataList[i].menu_order
                }
            }
            // The dialog's views are reached through the item_aliases synthetic accessors.
            dialogAlertLogin!!.etName.setText(etName)
            dialogAlertLogin!!.etMenuOrder.setText(etMenuOrder)
            dialogAlertLogin!!.btnCancel.setOnClickListener { view: View? ->
                val handler = Handler()
                // Cancel dismisses the dialog after a 500 ms delay through a Handler and leaves
                // the list unchanged.
                handler.postDelayed(
                    Runnable { dialogAlertLogin?.dismiss() }, 500)
            }
            dialogAlertLogin!!.btnOk.setOnClickListener {
               // The change flag is set before validation, so even a rejected entry makes back ask
               // to save.
               changeSaveOnBackPress=true
                // The new order must be a number from 1 to the list size. An empty or out-of-range
                // order closes the dialog with an invalid-position message and edits nothing.
                if (!TextUtils.isEmpty(dialogAlertLogin!!.etMenuOrder.text.toString()) && dialogAlertLogin!!.etMenuOrder.text.toString().toInt() in 1..menuDataList.size) {
                    for (i in menuDataList.indices) {
                        if ((menuDataList[i].id == id)) {
                            // For container ids the new name goes to the first child, matching how
                            // the field was filled.
                            if (menuDataList[i].id == 67  || (menuDataList[i].id == 79 ) || (menuDataList[i].id == 99 ) || (menuDataList[i].id == 98) || (menuDataList[i].id == 19)){
                                if (menuDataList[i].sub_menu!!.size > 0){
                                    menuDataList[i].sub_menu!![0].alias_name = dialogAlertLogin!!.etName.text.toString()
                                    // the sub-menu's listed row, which Save and the server apply over it, takes the name too
                                    menuDataList.filter { it.id == menuDataList[i].sub_menu!![0].sub_menu_id }.forEach { it.alias_name = dialogAlertLogin!!.etName.text.toString() }
                                }
                            }else {
                                menuDataList[i].alias_name = dialogAlertLogin!!.etName.text.toString()
                            }
                            if (menuDataList[i].menu_order != dialogAlertLogin!!.etMenuOrder.text.toString()) {
                                menuDataList[i].menu_order = dialogAlertLogin!!.etMenuOrder.text.toString()
                            }

                            if (dialogAlertLogin!!.switchMenuForOnOff.isChecked){
                                menuDataList[i].is_menu_hide = 1
                            }else{
                                menuDataList[i].is_menu_hide = 0
                            }
                        }
                    }
                    // Moving up: every entry from the new position to the end, except the edited
                    // one, is pushed down by one. The loop indexes by position, so it expects an
                    // entry's position to be its menu_order minus one. Example with orders 1, 2,
                    // 3: moving the third to 1 turns the other two from 1, 2 into 2, 3.
                    if (!TextUtils.isEmpty(etMenuOrder)) {
                        if (etMenuOrder.toInt() > dialogAlertLogin!!.etMenuOrder.text.toString().toInt()) {
                            for (i in dialogAlertLogin!!.etMenuOrder.text.toString().toInt() - 1 until menuDataList.size) {
                                if (menuDataList[i].id != id) {
                                    val nextVal = menuDataList[i].menu_order.toInt()
                                    menuDataList[i].menu_order =
                                        (nextVal + 1).toString()
                                }
                            }
                        }
                    }
                    // Moving down: the entries between the old position and the new one move up by
                    // one. Example with orders 1, 2, 3: moving the first to 3 turns the other two
                    // from 2, 3 into 1, 2.
                    if (!TextUtils.isEmpty(etMenuOrder)) {
                        if (etMenuOrder.toInt() < dialogAlertLogin!!.etMenuOrder.text.toString().toInt()) {
                            for (i in etMenuOrder.toInt() until dialogAlertLogin!!.etMenuOrder.text.toString().toInt()) {
                                if (menuDataList[i].id != id) {
                                    val nextVal =
                                        menuDataList[i].menu_order.toInt()
                                    menuDataList[i].menu_order =
                                        (nextVal - 1).toString()
                                }
                            }
                        }
                    }
                    // Sorts a copy by the new orders and refills menuDataList in place, so the
                    // adapter's list reference stays valid.
                    val neList = ArrayList<MenuData>()
                    neList.addAll(menuDataList)
                    menuDataList.clear()
                    // Bubble sort by menu order
                    for (i in 0 until neList.size - 1) {
                        for (j in 0 until neList.size - i - 1) {
                            if (!TextUtils.isEmpty(neList[j].menu_order)){
                                if (neList[j].menu_order.toInt() > neList[j + 1].menu_order.toInt()) {
                                    val temp: MenuData = neList[j]
                                    neList[j] = neList[j + 1]
                                    neList[j + 1] = temp
                                }
                            }
                        }
                    }
                    menuDataList.addAll(neList)
                    dialogAlertLogin?.dismiss()
                    aliasesMenuAdapter!!.notifyDataSetChanged()
                } else {
                    dialogAlertLogin?.dismiss()
                    showMsg(getString(R.string.invalid_position))
                }
            }
            // The dialog is not shown once the activity is finishing, so no window is attached to
            // a closing activity.
            if (!isFinishing) {
                dialogAlertLogin?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the current icon and offers camera or gallery. Each option starts its permission check
     * and closes this dialog at once; the chosen image later reaches applyExifInterface for the
     * entry stored in menuData.
     */
    private fun editIcon(imagePath: String) {
        try {
            val dialogChangeIcon = Dialog(this)
            dialogChangeIcon.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogChangeIcon.setContentView(R.layout.item_aliases_image_dialog)
            dialogChangeIcon.setCancelable(true)
            dialogChangeIcon.window?.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val tvTakePhoto: TextView = dialogChangeIcon.findViewById(R.id.tvTakePhoto)
            val tvGallary: TextView = dialogChangeIcon.findViewById(R.id.tvGallary)
            val ivIcon: ImageView = dialogChangeIcon.findViewById(R.id.ivIcon)
            // imagePath is turned into a private URL by Utils.getPrivateUrlFromAWS before Glide
            // loads it, center-cropped, into the preview.
            val privateUrl = Utils.getPrivateUrlFromAWS(sessionManager, imagePath)
            GlideApp.with(this).load(privateUrl).apply(RequestOptions.centerCropTransform()).into(ivIcon)
            tvTakePhoto.setOnClickListener {
                isCameraPermissionGranted()
                dialogChangeIcon.dismiss()
            }
            tvGallary.setOnClickListener {
                isReadWritePermissionGranted()
                dialogChangeIcon.dismiss()
            }
            if (!isFinishing) {
                dialogChangeIcon.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun selectImage() {
        // Builds a two-item chooser: item 0 starts the scanner permission flow and item 1 the
        // gallery flow.
        val options = arrayOf<CharSequence>(
            getString(R.string.take_photo)
            , getString(R.string.attach)
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.upload_document))
        builder.setIcon(R.drawable.ic_attach)
        builder.setItems(options) { dialog, item ->
            when (item) {
                0 -> isCameraPermissionGranted()
                1 -> isReadWritePermissionGranted()
                2 -> isCameraPermissionGrantedNew()
            }
        }
        builder.show()
    }

    private fun isCameraPermissionGrantedNew() {
        // Plain camera path: camera and storage permission are both needed. Missing ones are
        // requested with code 55, whose result calls takePicture when both are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val res =
                ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            val res2 =
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if ((res == PackageManager.PERMISSION_GRANTED) && (res2 == PackageManager.PERMISSION_GRANTED)) {
                takePicture()
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf<String>(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    55
                )
            }
        } else {
            takePicture()
        }
    }

    /**
     * With both permissions granted, the document scanner opens with the session's storage
     * settings under request 107, and the scanned image comes to onGetImageFile. Below API 23,
     * permissions are granted at install time, and the plain camera capture is used instead.
     */
    private fun isCameraPermissionGranted() {
        // Both scanner screens get this activity as their listener before any permission check, so
        // it is already set if the permission request comes first.
        NoteGroupActivity.setListenerOfInteractionWithFragmentDoc(this)
        DocScannerMainActivity.setListenerOfInteractionWithFragmentDocMain(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val res =
                ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            val res2 =
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if ((res == PackageManager.PERMISSION_GRANTED) && (res2 == PackageManager.PERMISSION_GRANTED)) {
                val intentDocScanner = Intent(this, DocScannerMainActivity::class.java)
                intentDocScanner.putExtra("is_finish", true)
                intentDocScanner.putExtra("s3_key", sessionManager.s3Key)
                intentDocScanner.putExtra("s3_secret", sessionManager.s3Secret)
                intentDocScanner.putExtra("s3_bucket", sessionManager.s3Bucket)
                intentDocScanner.putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder)
                startActivityForResult(intentDocScanner, 107)
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf<String>(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    102
                )
            }
        } else {
            takePicture()
        }
    }

    /**
     * Names a new file under Constants.FILE_PATH after the current time in milliseconds and asks a
     * camera app to write the photo there. The 101 result then reads docFile.
     */
    private fun takePicture() {
        val state = Environment.getExternalStorageState()
        val whichfile: String = "" + System.currentTimeMillis() + ".jpeg"
        docFile = File(Constants.FILE_PATH, whichfile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = if (Environment.MEDIA_MOUNTED == state) {
                    FileProvider.getUriForFile(
                        this,
                        "com.bre.provider", docFile!!
                    )
                } else {
                    Uri.parse("content://com.piggycoin")
                }
            } else {
                fileUri = if (Environment.MEDIA_MOUNTED == state) {
                    Uri.fromFile(docFile!!)
                } else {
                    Uri.parse("content://com.piggycoin")
                }
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            intent.putExtra("return-data", true)
            intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION,
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            startActivityForResult(intent, 101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isReadWritePermissionGranted() {
        // Gallery path: read and write storage permission are both needed, and missing ones are
        // requested with code 106.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val res =
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            val res2 =
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if ((res == PackageManager.PERMISSION_GRANTED) && (res2 == PackageManager.PERMISSION_GRANTED)) {
                chooseFromGallery()
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf<String>(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    106
                )
            }
        } else {
            chooseFromGallery()
        }
    }

    /**
     * Prepares docFile as the copy target for the picked image. ACTION_PICK returns the image's
     * own URI, and onActivityResult copies that content into docFile.
     */
    private fun chooseFromGallery() {
        val state = Environment.getExternalStorageState()
        val whichfile: String = "" + System.currentTimeMillis() + ".jpeg"
        docFile = File(Constants.FILE_PATH, whichfile)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(
                this,
                "com.bre.provider", docFile!!
            )
        } else {
            fileUri = if (Environment.MEDIA_MOUNTED == state) {
                Uri.fromFile(docFile!!)
            } else {
                Uri.parse("content://com.piggycoin")
            }
        }
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, 105)
    }

    @Throws(IOException::class)
    private fun copyInputStream(`in`: InputStream, out: OutputStream) {
        // Copies in 1024-byte chunks until read returns -1. Neither stream is closed here; the
        // caller's use blocks close them.
        val buffer = ByteArray(1024)
        var len: Int
        while (`in`.read(buffer).also { len = it } != -1) {
            out.write(buffer, 0, len)
        }
    }

    /** The scanned image becomes the selected item's icon, as a camera or gallery image does. */
    override fun onGetImageFile(file: File?) {
        applyExifInterface(file!!.absolutePath)
    }

    // The scanner is opened with is_finish, so its file comes to onGetImageFile, not here.
    override fun onGetSelectedImageFile(isDialog: Boolean, file: File?, menuId: Int, subMenuId: Int) {
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, so a cancelled capture or pick changes nothing on
        // this screen.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                111 -> {
                    // Forwards the result to the fragment whose tag came back in the tag extra.
                    val fragmentManager: FragmentManager =
                        supportFragmentManager
                    val fragment =
                        fragmentManager.findFragmentByTag(data!!.getStringExtra("tag"))
                    fragment!!.onActivityResult(requestCode, resultCode, data)
                }

                105 -> {
                    if (data == null) return
                    // The picked image is copied from its content URI into docFile, rotated by its
                    // EXIF orientation, and set as the icon.
                    changeSaveOnBackPress = true
                    val fileUri = data.data
                    if (fileUri != null) {
                        try {
                            val `is` = contentResolver.openInputStream(fileUri)
                            val file = docFile
                            // docFile has a fresh name, so it normally does not exist yet; mkdirs
                            // makes sure Constants.FILE_PATH exists before FileOutputStream
                            // creates the file.
                            if (!file!!.exists()) {
                                File(Constants.FILE_PATH).mkdirs()
                            }
                            // use closes both streams even when the copy fails. If the resolver
                            // returns no stream, docFile is left empty and the later decode
                            // returns early.
                            `is`.use { input ->
                                FileOutputStream(docFile!!).use { fos ->
                                    if (input != null) {
                                        copyInputStream(input, fos)
                                    }
                                }
                            }
                            val imagePath = file.absolutePath
                            applyExifInterface(imagePath)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                101, 55 -> {
                    // The camera already wrote into docFile, so only rotation and icon assignment
                    // remain.
                    val file2 = docFile
                    val imagePath = file2!!.absolutePath
                    applyExifInterface(imagePath)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Each code follows one pattern. If both permissions are granted, the flow continues. A
        // denial whose rationale should not be shown opens this app's settings page; otherwise the
        // check runs again and asks again. With an empty result array, as when the request is
        // interrupted, nothing happens, because the final else belongs to the inner if.
        when (requestCode) {
            55 -> if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                takePicture()
            } else if (grantResults.isNotEmpty()) if ((grantResults[0] == PackageManager.PERMISSION_DENIED) || (grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                // A grantResults[0] of -1 (PERMISSION_DENIED) picks the first permission for the
                // rationale check; otherwise the second is checked.
                if (!shouldShowRequestPermissionRationale(
                        if (grantResults[0] == -1) permissions[0] else permissions[1])
                ) {
                    // User selected the Never Ask Again Option Change settings in app settings manually
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                } else {
                    isCameraPermissionGrantedNew()
                }
            } else {
                isCameraPermissionGrantedNew()
            }

            106 -> if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                chooseFromGallery()
            } else if (grantResults.isNotEmpty()) if ((grantResults[0] == PackageManager.PERMISSION_DENIED) || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                if (!shouldShowRequestPermissionRationale(
                        if (grantResults[0] == -1) permissions[0] else permissions[1])
                ) {
                    // User selected the Never Ask Again Option Change settings in app settings manually
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                } else {
                    isReadWritePermissionGranted()
                }
            } else {
                isReadWritePermissionGranted()
            }

            102 -> if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                // A grant on code 102 starts the scanner with the same extras and request code as
                // isCameraPermissionGranted.
                val intentDocScanner = Intent(this, DocScannerMainActivity::class.java)
                intentDocScanner.putExtra("is_finish", true)
                intentDocScanner.putExtra("s3_key", sessionManager.s3Key)
                intentDocScanner.putExtra("s3_secret", sessionManager.s3Secret)
                intentDocScanner.putExtra("s3_bucket", sessionManager.s3Bucket)
                intentDocScanner.putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder)
                startActivityForResult(intentDocScanner, 107)
            } else if (grantResults.isNotEmpty()) if ((grantResults[0] == PackageManager.PERMISSION_DENIED) || (grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                if (!shouldShowRequestPermissionRationale(
                        if (grantResults[0] == -1) permissions[0] else permissions[1])
                ) {
                    // User selected the Never Ask Again Option Change settings in app settings manually
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                } else {
                    isCameraPermissionGranted()
                }
            } else {
                isCameraPermissionGranted()
            }
        }
    }


    /**
     * Rewrites the image upright and makes it the selected entry's icon. The EXIF orientation (1
     * when missing) maps to 90, 180 or 270 degrees; mirrored and other values give 0.
     */
    private fun applyExifInterface(imagePath: String) {
        try {
            // The change flag is set before decoding, so even an image that fails to load makes
            // back ask to save.
            changeSaveOnBackPress = true

            val exif = ExifInterface(imagePath)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
            val degree: Int
            degree = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> {
                    0
                }
            }
            var bitmapScaled = BitmapFactory.decodeFile(imagePath, BitmapFactory.Options())
            // A file that cannot be decoded returns here, before the icon path is set.
            if (bitmapScaled == null) return
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            // Example: a 4000 by 3000 photo tagged ROTATE_90 becomes 3000 by 4000 after the
            // 90-degree rotation.
            bitmapScaled = Bitmap.createBitmap(bitmapScaled, 0, 0, bitmapScaled.width, bitmapScaled.height, matrix, true)
            // The rotated bitmap overwrites the same file as a quality-100 JPEG. Bitmap.compress
            // writes no EXIF, so the orientation now lives only in the pixels.
            val fOut = FileOutputStream(imagePath)
            (bitmapScaled as Bitmap).compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.close()
            bitmapScaled.recycle()
            // Only the file path is stored on menuData, the entry chosen in onItemClick(id, name);
            // the list is then passed to the view model again.
            menuData.alias_icon = imagePath
            myAliasesViewModel.updateMenuArr(menuDataList)

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // With unsaved edits, back asks to save. The message comes from Utils.getMsg, with the
        // string resource as the fallback when that is empty.
        if (changeSaveOnBackPress) {
            var msg = ""
            msg = if (!TextUtils.isEmpty(Utils.getMsg("save_changes"))) {
                Utils.getMsg("save_changes")
            } else {
                getString(R.string.save_changes)
            }
            showAlertToSaveChanges(msg)
        }else{
            super.onBackPressed()
        }

    }


    private fun showAlertToSaveChanges(msg: String) {
        runOnUiThread {
            // Inside the anonymous dialog, findViewById resolves to the dialog's own layout, so
            // the button ids come from the dialog. The switch is looked up on the activity through
            // this@NewAliasesActivity.
            object : CustomAlertDialog(
                this,
                msg,
                getString(R.string.yes),
                getString(R.string.no)
            ) {
                override fun onBtnClick(whichBtn: Int) {
                    // Yes clears the flag and saves the same way as the save icon, but does not
                    // close the screen itself.
                    if (whichBtn == findViewById<CustomTextView>(R.id.btnPos).id) {
                        changeSaveOnBackPress = false
                        if (this@NewAliasesActivity.findViewById<SwitchCompat>(R.id.switchAliasOnOff) != null){
                            sessionManager.setUseAliases(this@NewAliasesActivity.findViewById<SwitchCompat>(R.id.switchAliasOnOff).isChecked)
                        }

                        menuDataList.removeAll(menuDataListEnin)
                        menuDataList.addAll(menuDataListEnin)

                        myAliasesViewModel.updateMenu(sessionManager.getUserId(), menuDataList, menuDataListOrigional, false)
                    }
                    // No leaves without saving: the dialog's own back handling runs, then
                    // finish().
                    if (whichBtn == findViewById<CustomTextView>(R.id.btnNeg).id) {
                        super.onBackPressed()
                        finish()
                    }
                }
            }.show()
        }
    }

    /**
     * Restore appends the set-aside entries to both the edited list and the loaded one, then sends
     * them with the flag set to true.
     */
    private fun showAlertToRestore(msg: String) {
        runOnUiThread {
            object : CustomAlertDialog(
                this,
                msg,
                getString(R.string.yes),
                getString(R.string.no)
            ) {
                override fun onBtnClick(whichBtn: Int) {
                    if (whichBtn == findViewById<CustomTextView>(R.id.btnPos).id) {
                        menuDataList.removeAll(menuDataListEnin)
                        menuDataList.addAll(menuDataListEnin)
                        // onGeMenuData never puts these entries in menuDataListOrigional, so this
                        // adds them; removeAll first keeps a repeated restore from duplicating
                        // them.
                        menuDataListOrigional.removeAll(menuDataListEnin)
                        menuDataListOrigional.addAll(menuDataListEnin)

                        myAliasesViewModel.updateMenu(sessionManager.getUserId(), menuDataList, menuDataListOrigional, true)
                    }
                    if (whichBtn == findViewById<CustomTextView>(R.id.btnNeg).id) {
                        super.onBackPressed()
                        finish()
                    }
                }
            }.show()
        }
    }


    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeping fileUri and docFile lets a camera or gallery result still find its file if the
        // activity was recreated while the other app was open.
        outState.putParcelable("fileUri", fileUri)
        outState.putString("docFile", docFile?.absolutePath)
    }

    public override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState!!)
        fileUri = savedInstanceState.getParcelable("fileUri")
        // When no docFile path was saved, the current field is left as it is.
        savedInstanceState.getString("docFile")?.let { docFile = File(it) }
    }

    override fun getLayoutId(): Int {
        // The layout for this screen, matching the ActivityNewAliasesBinding type parameter.
        return R.layout.activity_new_aliases
    }

    /**
     * These OnItemClick callbacks do nothing on this screen.
     */
    override fun onItemClick(branch: Branch, isEdit: Boolean) {
    }

    override fun onRegisterTypeClick(
        position: Int,
        name: String,
        merchantId: Int,
        agentTypeId: Int,
        agentTypeSlug: String
    ) {
    }

    override fun onItemClickAccountHead(
        id: Int,
        position: Int,
        name: String
    ) {
    }

    override fun onItemClick(i: Int, name: String, mobileNumber: String) {
    }

}
