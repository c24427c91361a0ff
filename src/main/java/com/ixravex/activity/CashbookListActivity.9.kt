package com.ixravex.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityCashbookListBinding
import com.ixravex.fragment.CashbookListFragment
import com.ixravex.fragment.PettyCashFragment
import com.ixravex.fragment.SbookTrxFragment
import com.ixravex.listerners.OnSbookClick
import com.ixravex.model.MenuData
import com.ixravex.model.SubMenu
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.uiView.FormListView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.FormListViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashSet
import javax.inject.Inject
import vi.pdfscanner.activity.adapters.TransactionFormsAdapter
import vi.pdfscanner.interfaces.OnInteractionWithDoc
import vi.pdfscanner.utils.SubMenuDoc

class CashbookListActivity : BaseActivity<ActivityCashbookListBinding>(), TransactionFormsAdapter.Callback, FormListView, OnSbookClick, OnInteractionWithDoc {
    lateinit var tvDocumentPdf: TextView
    @Inject
    lateinit var sessionManager: SessionManager
    private lateinit var formListViewModel: FormListViewModel
    private var subMenuList: ArrayList<SubMenu> = arrayListOf()
    private var isDialog: Boolean = false
    private var fromHome: Boolean = false
    private var menuName: String = ""
    private var selectedBranch: Branch? = null
    private var menuDataList: ArrayList<MenuData> = arrayListOf()
    private var isClicked: Boolean = true
    private var maxMonth: Int = 0
    private var CrDrItem: LinkedHashSet<CrDrItem> = LinkedHashSet()
    private var dopNameForLimit: String = ""
    private lateinit var ivUpload: ImageView
    private var docFile: File? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_cashbook_list
    }

    /**
     * Reads the EXIF orientation, rotates the decoded image upright and writes it back over the
     * same path as JPEG at quality 100. Only the 90, 180 and 270 tags rotate; any other value
     * leaves rotate at 0. Only IOException is caught.
     */
    private fun applyExifInterface(filePath: String) {
        try {
            val exif = ExifInterface(filePath)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            var rotate = 0

            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    rotate = 270
                }

                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    rotate = 180
                }

                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    rotate = 90
                }
            }


            val decodeOptions = BitmapFactory.Options()
            var myImg = BitmapFactory.decodeFile(filePath, decodeOptions)

            val metrix = Matrix()
            metrix.postRotate(rotate.toFloat())

            // For ROTATE_90 a 4000x3000 bitmap comes out 3000x4000; the final true turns on
            // bilinear filtering for the rotation.
            myImg = Bitmap.createBitmap(myImg, 0, 0, myImg.width, myImg.height, metrix, true)

            // Opening the stream truncates the source file, so the decoded bitmap is the only copy
            // until compress finishes.
            val fos = FileOutputStream(filePath)

            myImg.compress(Bitmap.CompressFormat.JPEG, 100, fos)

            fos.close()
            myImg.recycle()
            // tvDocumentPdf is lateinit and may not be assigned yet; reading it unassigned would
            // throw.
            if (this::tvDocumentPdf.isInitialized) {
                tvDocumentPdf.visibility = View.GONE
            }
            // Glide resizes the preview to 700x500 and shows the upload drawable if the file
            // cannot be loaded.
            val reqOptions = RequestOptions.overrideOf(700, 500).error(R.drawable.upload)
            GlideApp.with(this).load(filePath).apply(reqOptions).into(ivUpload)
            // docFile must be set before this runs, or the !! throws.
            onInteractionWithFragment?.onGetImageFile(docFile!!)
        } catch (e: IOException) {

            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        if (getCurrentFragment() != null) {

            // The cast assumes the current fragment is a CashbookListFragment whenever one is
            // present.
            val currentFragment = getCurrentFragment() as CashbookListFragment
            // For these two slugs the petty cash expense fragment decides: when addItemVisibility
            // is 0, back goes to its listener and no fragment is popped.
            if (currentFragment.slug == "CexpPV" || currentFragment.slug == "CexpWB") {
                val fragment = supportFragmentManager.findFragmentByTag("PettyCashExpenseFragment") as? PettyCashFragment
                if (fragment != null) {
                    if(fragment.addItemVisibility==0) {
                        if (onPettyCashFragmentBackPressed != null) {
                            onPettyCashFragmentBackPressed?.onPettyCashFragmentBackPressed()
                        }
                    } else {
                        super.onBackPressed()
                        updateLiveBalance()
                        setTabTitle()
                        if (onFragmentBackPressed != null) {
                            onFragmentBackPressed?.onFragmentBackPressed()
                        }
                    }
                } else {
                    super.onBackPressed()
                    updateLiveBalance()
                    setTabTitle()
                    if (onFragmentBackPressed != null) {
                        onFragmentBackPressed?.onFragmentBackPressed()
                    }
                }
            } else {
                // IS_VIEW is reset only when a listener exists to handle the back press.
                if (Constants.IS_VIEW) {
                    if (onPettyCashFragmentBackPressed != null) {
                        Constants.IS_VIEW = false
                        onPettyCashFragmentBackPressed?.onPettyCashFragmentBackPressed()
                    }
                } else {
                    // Leaving a visible SbookTrxFragment restores the cashbook toolbar, balance
                    // bar and tabs before the pop. The title uses the first sub menu's alias_name,
                    // falling back to name, so subMenuList must not be empty here.
                    if (getSbookTrxCurrentFrag()) {
                        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = if (!TextUtils.isEmpty(subMenuList?.get(0)?.alias_name))
                            subMenuList?.get(0)?.alias_name else subMenuList?.get(0)?.name
                        if (getCurrentFragment() == supportFragmentManager.findFragmentByTag("CashbookListFragment") as CashbookListFragment?)
                            removeAllFragment()
                        findViewById<LinearLayout>(R.id.frCashBalance).visibility = View.VISIBLE
                        findViewById<CardView>(R.id.cardViewTab).visibility = View.VISIBLE
                        findViewById<FrameLayout>(R.id.frFragmentContainerAws).visibility = View.GONE

                        setVisibilityOfLimit(true)
                        setVisibilityOfSummary(true)
                        setVisibilityOfFilter(true)
                        setVisibilityOfSync(true)
                        setVisibilityOfSyncForApi(false)
                        setVisibilityOfSort(false)
                        setVisibilityOfAttachement(false)
                        // The folder icon shows only when isChecker is 0.
                        if (sessionManager.isChecker == 0) {
                            findViewById<ImageView>(R.id.ivFolder).visibility = View.VISIBLE
                        } else {
                            findViewById<ImageView>(R.id.ivFolder).visibility = View.GONE
                        }
                        findViewById<ImageView>(R.id.ivCashBook).visibility = View.GONE
                    }
                    super.onBackPressed()
                    // The refresh below is skipped while the cashbook icon is still visible after
                    // the pop.
                    if (findViewById<ImageView>(R.id.ivCashBook).visibility == View.VISIBLE) {
                    } else {
                        if (sessionManager.isChecker == 0) {
                            setVisibilityOfFolder(true)
                        } else {
                            setVisibilityOfFolder(false)
                        }
                        updateLiveBalance()
                        setTabTitle()
                        if (onFragmentBackPressed != null) {
                            onFragmentBackPressed?.onFragmentBackPressed()
                        }
                    }
                }
            }

        } else {
            super.onBackPressed()
            updateLiveBalance()
            setTabTitle()
            if (onFragmentBackPressed != null) {
                onFragmentBackPressed?.onFragmentBackPressed()
            }
        }

    }

    /**
     * True only when the tagged fragment is both found and currently visible.
     */
    private fun getSbookTrxCurrentFrag(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment?
        return fragment != null && fragment.isVisible
    }

    fun refreshMyData() {

    }

    override fun onItemClick(position: Int, isScan: Boolean) {
    }

    override fun onBranchItemClick(path: String) {
    }

    override fun onItemDoubleClick(path: String, isScan: Boolean) {
    }

    override fun onFolderClick(position: Int) {
    }

    override fun openDate(openDate: String) {
    }

    override fun onBatchImageClick(position: Int, filePath: String) {

    }

    override fun onBatchItemClick(position: Int, isBatch: Boolean) {

    }

    override fun onItemLongPress(position: Int, isScan: Boolean) {
    }


    override fun onGeMenuData(menuData: java.util.ArrayList<MenuData>) {

    }

    override fun onDestroy() {
        // syncOpen is cleared before the view model is torn down and before super.onDestroy().
        sessionManager.syncOpen = false
        formListViewModel.onDestroy()
        super.onDestroy()
    }

    override fun onUniqueConstraintFail() {
    }

    override fun onSelectImage(position: Int, isBatch: Boolean, isChecked: Boolean) {
    }

    override fun onSelectImageBatch(position: Int, path: String, isChecked: Boolean) {
    }

    override fun onGetSelectedImageFile(isDialog: Boolean, file: File, menuId: Int, subMenuId: Int) {
    }

    override fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr) {
    }

    /**
     * Keeps the title of the entry with dop_id 3; if several match, the last one wins, and an
     * empty list leaves the previous value.
     */
    override fun onGetDOP(arrDOP: ArrayList<DOP>) {
        if (arrDOP.size > 0) {
            for (i in arrDOP.indices) {
                if (arrDOP[i].dop_id == 3) {
                    dopNameForLimit = arrDOP[i].title
                }
            }
        }
    }

    override fun onMyBookClick(name: String, status: Int, bookSlug: String) {

    }

    /**
     * Toggles between draft and online listing. isClicked true means online, with radioCashBook
     * checked. Only the switch to draft sets transactionTypeId to 0.
     */
    fun onOnline(view: View) {
        if (isClicked) {
            isClicked = false
            findViewById<ImageView>(R.id.ivOnline).setImageResource(R.drawable.offline_draft)
            findViewById<RadioButton>(R.id.radioCashBookDraft).isChecked = true
            findViewById<RadioButton>(R.id.radioCashBook).isChecked = false
            val fragment = getCurrentFragment() as CashbookListFragment
            fragment.transactionTypeId = 0
        } else {
            isClicked = true
            findViewById<ImageView>(R.id.ivOnline).setImageResource(R.drawable.draft_icon)
            findViewById<RadioButton>(R.id.radioCashBook).isChecked = true
            findViewById<RadioButton>(R.id.radioCashBookDraft).isChecked = false
        }
        // selectedBranch must be non-null here; the month tabs are rebuilt only when it has an
        // effective date.
        if (!TextUtils.isEmpty(selectedBranch!!.effective_date)) {
            setTabMonth()
        }
        val fragment = getCurrentFragment() as CashbookListFragment
        fragment.setRecycler()
    }

    /**
     * Collects the dr items of every dop entry. The set keeps first-insertion order, skips items
     * already present, and grows across calls.
     */
    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
        Log.i("accountHeadCrDr", accountHeadCrDr.toString())
        val dop: ArrayList<CrDrItem> = arrayListOf()
        dop.clear()
        for (data in accountHeadCrDr.dop) {
            dop.addAll(data.dr)
        }
        CrDrItem.addAll(dop)

    }

    // The url is passed along with the permissions so it is available once they are granted
    fun isReadWritePermissionGrantedForDownloadImage(url: String) {
        // The cast requires a fragment tagged SbookTrxFragment to be added, or it throws.
        val fragmentMainForm =
            supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
        // Below Android M storage permissions are granted at install, so the download starts at
        // once. The 802 request code identifies this request in the permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    url
                ), 802
            ) else fragmentMainForm.downloadImg(url)
        } else fragmentMainForm.downloadImg(url)
    }

    companion object {
        /**
         * The extra keys set here must match the keys the activity reads on start. A zero
         * transition turns off the open animation.
         */
        fun startActivity(
            activity: Activity,
            subMenuList: ArrayList<SubMenu>,
            id: Int,
            menuName: String,
            isDialog: Boolean,
            fromHome: Boolean,
            branch: Branch,
            menuDataList: ArrayList<MenuData>,
            maxMonth: Int,
            menuDataListDoc: ArrayList<SubMenuDoc>
        ) {
            val intent = Intent(activity, CashbookListActivity::class.java)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            intent.putExtra("id", id)
            intent.putExtra("name", menuName)
            intent.putExtra("IS_DIALOG", isDialog)
            intent.putExtra("FROM_HOME", fromHome)
            intent.putExtra("branch", branch)
            intent.putParcelableArrayListExtra("menu_data", menuDataList)
            intent.putExtra("max_month", maxMonth)
            intent.putParcelableArrayListExtra("master_menu", menuDataListDoc)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        fun startActivityForResult(
            activity: Activity,
            subMenuList: ArrayList<SubMenu>,
            id: Int,
            menuName: String,
            fromHome: Boolean
        ) {
            val intent = Intent(activity, CashbookListActivity::class.java)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            intent.putExtra("id", id)
            intent.putExtra("name", menuName)
            intent.putExtra("FROM_HOME", fromHome)
            // 108 is the request code the calling activity gets back in onActivityResult.
            activity.startActivityForResult(intent, 108)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Starts with no extras at all, still for a result under request code 108.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, CashbookListActivity::class.java)
            activity.startActivityForResult(intent, 108)
            activity.overridePendingTransition(0, 0)
        }
    }
}
