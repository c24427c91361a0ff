package com.ixravex.activity

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixravex.R
import com.ixravex.adapter.MonthSelectionAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityCashbookListBinding
import com.ixravex.fragment.CashbookListFragment
import com.ixravex.fragment.FilterFragment
import com.ixravex.fragment.SbookTrxFragment
import com.ixravex.listerners.OnSbookClick
import com.ixravex.uiView.FormListView
import com.ixravex.utils.SessionManager
import java.util.ArrayList

import javax.inject.Inject

import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.activity.adapters.TransactionFormsAdapter
import vi.pdfscanner.interfaces.OnInteractionWithDoc
import vi.pdfscanner.utils.SubMenuDoc

class CashbookListActivity : BaseActivity<ActivityCashbookListBinding>(), FormListView, OnInteractionWithDoc,
    TransactionFormsAdapter.Callback, OnSbookClick {

    private var parentId = 0

    private var subId = 0
    private lateinit var sbookMonthListAdapter: MonthSelectionAdapter
    private var ivUpload: ImageView? = null

    private var tvDocumentPdf: TextView? = null

    private var parentBranchId = ""
    private var parentBranchName = ""
    private var subBranchId = ""
    private var subBranchName = ""
    private var fiscalYearName = ""
    private var fromDate = ""
    private var transactionStatusId = 0
    private var transactionStatusName = ""
    private var transactionTypeId = 0
    private var transactionTypeName = ""
    private var paymentModeId = 0
    private var paymentModeName = ""
    private var dopId = 0
    private var dopName = ""
    private var supplierId = 0
    private var supplierName = ""
    private var effectiveDate: String = ""
    private var transactionMaxDate: String = ""

    private var menuId = 0
    private var subMenuId = 0

    private val subMenuDocs = ArrayList<SubMenuDoc>()

    @Inject
    lateinit var sessionManager: SessionManager

    var dialogAlert: Dialog? = null
    var popupWindow: PopupWindow? = null

    private fun monthSelectionDialog() {
        // Same tag rule as in onMonthItemClick: the month list comes from the fragment, so it must
        // be added before the popup opens.
        val sbookTrxFragment = supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
        val context = this@CashbookListActivity
        val view = LayoutInflater.from(context).inflate(R.layout.item_month_selection, null, false)
        popupWindow = PopupWindow(view)
        popupWindow!!.run {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent))
            isOutsideTouchable = true
            isTouchable = true
            // Focusable together with outside-touchable lets a tap outside the popup or the back
            // key dismiss it.
            isFocusable = true
            elevation = 5.0f
            // Anchored under the toolbar and aligned to its end edge.
            showAsDropDown(findViewById(R.id.toolbar), 0, 0, Gravity.END)
            setOnDismissListener {
                if (popupWindow?.isShowing!!) {
                    popupWindow = null
                }
            }
        }

        val rvMonth = view.findViewById<RecyclerView>(R.id.rvMonth)
        sbookMonthListAdapter = MonthSelectionAdapter(sbookTrxFragment.monthNameList, this)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        with(rvMonth) {
            this.layoutManager = layoutManager
            adapter = sbookMonthListAdapter
        }
    }

    override fun onMonthItemClick(path: String) {
        // The !! throws if popupWindow is null when a month is clicked, so the popup reference
        // must still be set at this point.
        popupWindow!!.dismiss()
        // The cast throws unless a SbookTrxFragment is added under this exact tag.
        val sbookTrxFragment = supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
        val tempPath = sbookTrxFragment.folderPath
        // Keeps the parent folder of the current path and swaps in the chosen month, e.g.
        // "root/2023/Jan" with path "Feb" gives "root/2023/Feb". If folderPath has no "/",
        // substringBeforeLast returns it whole, so the result becomes "folderPath/Feb".
        val getString = tempPath.substringBeforeLast("/") + "/"
        sbookTrxFragment.getDataFromDb("$getString$path")
    }

    private fun openTransactionForms() {
        try {
            dialogAlert = Dialog(this@CashbookListActivity)
            with(dialogAlert!!) {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.upload_local_aws_drive_dialog)
                // Back and outside taps do not close this dialog; only ivCloseTransaction or the
                // upload button dismiss it.
                setCancelable(false)
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

                findViewById<LinearLayout>(R.id.linearTransactionForms)
                    ?.setBackgroundColor(ContextCompat.getColor(this@CashbookListActivity, android.R.color.white))

                val rvTransactionForms = findViewById<RecyclerView>(R.id.rvTransactionForms)
                // The layout must contain this button, otherwise the dialog is not shown
                val btnCancel = findViewById<View>(com.bre.R.id.btnView) as TextView
                val btnUpload = findViewById<TextView>(R.id.btnUpload)
                val tvTransactionForm = findViewById<TextView>(R.id.tvTransactionForm)
                val tvAttachTo = findViewById<TextView>(R.id.tvAttachTo)
                val linearOption = findViewById<LinearLayout>(R.id.linearOption)
                val ivCloseTransaction = findViewById<ImageView>(R.id.ivCloseTransaction)

                tvAttachTo.visibility = View.VISIBLE
                tvTransactionForm.visibility = View.GONE
                linearOption.visibility = View.GONE
                ivCloseTransaction.visibility = View.VISIBLE

                tvAttachTo.text = resources.getString(R.string.select_to_enter)

                val layoutManager = LinearLayoutManager(this@CashbookListActivity)
                rvTransactionForms.layoutManager = layoutManager
                rvTransactionForms.adapter =
                    com.ixravex.adapter.TransactionFormsAdapter(subMenuDocs, this@CashbookListActivity)

                fun cancelClick() {
                    dialogAlert?.dismiss()
                }

                fun uploadClick() {
                    // Uploads only when the list has forms and one has been picked (menuId > 0).
                    // menuId is then reset to 0, so the next upload needs a new pick.
                    if (subMenuDocs.size > 0 && menuId > 0) {
                        DayCloseActivity.onInteractionWithForm!!.onGetSelectedImageFile(menuId, subMenuId, 0f, 0f)
                        menuId = 0
                    } else {
                        Toast.makeText(
                            this@CashbookListActivity, "Choose one of the Form listed above", Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Dismissed in both branches, so an upload with no form picked also closes the
                    // dialog after the toast.
                    dialogAlert?.dismiss()
                }

                btnUpload.setOnClickListener {
                    uploadClick()
                }

                ivCloseTransaction.setOnClickListener {
                    cancelClick()
                }

            }
            // Skips showing the dialog on an activity that is finishing, because a window cannot
            // be attached to an activity that is going away.
            if (!isFinishing)
                dialogAlert?.show()

        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    fun toAddFragment(view: View) {
        when (view) {
            // Compares against the actual view instances. Only the filter icon or the default
            // filter label opens the filter; any other view does nothing.
            findViewById<ImageView>(R.id.ivFilter), findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter) -> {

                // Hides the list toolbar actions and tabs so that only the filter screen's title
                // stays visible while it is on top.
                findViewById<ImageView>(R.id.ivSyncCB).visibility = View.GONE
                findViewById<ImageView>(R.id.ivOnline).visibility = View.GONE
                findViewById<ImageView>(R.id.ivlimit).visibility = View.GONE
                findViewById<ImageView>(R.id.ivSummary).visibility = View.GONE
                findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
                findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.filter)

                setVisibilityOfFilter(false)
                setVisibilityOfSave(false)
                setVisibilityOfAdd(false)
                setVisibilityOfFrCashBalance(false)
                setVisibilityOfRadio(false)
                setVisibilityOfFolder(false)

                // The from and to dates come from the current fragment, so currentFragment must be
                // a CashbookListFragment or the cast throws. The other values are the filter state
                // kept in this activity's fields.
                val instance = FilterFragment.getInstance(
                    parentId, parentBranchName, subId, subBranchName, parentBranchId, subBranchId, fiscalYearName, 81,
                    (currentFragment as CashbookListFragment).fromDate, (currentFragment as CashbookListFragment).toDate,
                    transactionStatusId, transactionStatusName, transactionTypeId, transactionTypeName, false, true,
                    paymentModeId, paymentModeName, effectiveDate, transactionMaxDate, supplierId, supplierName, dopId, dopName
                )

                addFragment(instance, "FilterFragment")
            }
        }
    }

    fun selectImage(ivUpload: ImageView) {
        setVisibilityOfSummary(false)
        // Kept so the view is still available after the scan or attach flow returns.
        this.ivUpload = ivUpload
        val item = arrayOf<CharSequence>(getString(R.string.scan_document), getString(R.string.attach))

        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(getString(R.string.upload_document))
        alertDialog.setIcon(R.drawable.ic_attach)
        // which is the position in item, so 0 is scan and 1 is attach.
        alertDialog.setItems(item) { _, which ->
            when (which) {
                0 -> {
                    isCameraPermissionGranted()
                }
                1 -> {
                    isReadWritePermissionGranted()
                }
                2 -> {
                    isCameraPermissionGrantedNew()
                }
            }
        }
        alertDialog.show()
    }

    fun setTvDocumentPdf(tvDocumentPdf: TextView) {
        this.tvDocumentPdf = tvDocumentPdf
    }


    /*Asking for Camera permission*/
    private fun isCameraPermissionGrantedNew() {
        // Below API 23 (Marshmallow), permissions are granted at install time, so the picture is
        // taken straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (ActivityCompat.checkSelfPermission(
                    this@CashbookListActivity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this@CashbookListActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                takePicture()
            } else {
                // Request code 55 tells this request apart from the scanner's 102 when the
                // permission result comes back.
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 55
                )
            }
        else
            takePicture()
    }

    /*Asking for Camera permission*/
    private fun isCameraPermissionGranted() {
        // Both the camera and storage permissions must be granted before the scanner starts. Below
        // API 23 (Marshmallow), it starts without a runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (ActivityCompat.checkSelfPermission(
                    this@CashbookListActivity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this@CashbookListActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // 107 identifies the scanner's result in onActivityResult. Extras are looked up by
                // key, so the key strings must match what the scanner reads.
                startActivityForResult(
                    Intent(
                        this,
                        DocScannerMainActivity::class.java
                    ).putExtra("is_finish", true)
                        .putExtra(
                            "s3_key",
                            sessionManager.s3Key
                        )
                        .putExtra(
                            "s3_secret",
                            sessionManager.s3Secret
                        )
                        .putExtra(
                            "s3_bucket",
                            sessionManager.s3Bucket
                        )
                        .putExtra(
                            "s3_bucket_sub_folder",
                            sessionManager.s3BucketSubFolder
                        ), 107
                )
            } else {
                // Request code 102 marks this permission result as coming from the scan path.
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    102
                )
            }
        else
            startActivityForResult(
                Intent(this, DocScannerMainActivity::class.java).putExtra("is_finish", true)
                    .putExtra(
                        "s3_key",
                        sessionManager.s3Key
                    )
                    .putExtra(
                        "s3_secret",
                        sessionManager.s3Secret
                    )
                    .putExtra(
                        "s3_bucket",
                        sessionManager.s3Bucket
                    )
                    .putExtra(
                        "s3_bucket_sub_folder", sessionManager.s3BucketSubFolder
                    ), 107
            )
    }

}
