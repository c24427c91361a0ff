/*
 * Lists the transaction documents of one S3 folder, loaded from the local database through
 * SbookViewModel, and lets the user sort, search, switch between draft and live rows, and open or
 * inspect each file. initUI reads the "folderPath" argument, builds the S3 client and the adapter,
 * then asks the view model for the stored rows. The answer comes back through SbookView callbacks
 * such as onGetTRxList, which dedupes and date-filters the rows and then hands off to
 * setDraftOrLive; onNoGetTRxList instead lists objects from S3, turns them into rows and inserts
 * them through the view model. sbookTrxList2 holds the loaded rows, sbookDataList the shown subset
 * that the adapter reads, and sbookDataListSearch the snapshot that search filters from.
 * setupViewModel must run before initUI, and s3credentialsProvider must run before any S3 listing,
 * because both are reached through non-null assertions.
 */
package com.ixravex.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.MimeTypeMap.getFileExtensionFromUrl
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ListObjectsRequest
import com.amazonaws.services.s3.model.ListObjectsV2Request
import com.amazonaws.services.s3.model.ListObjectsV2Result
import com.amazonaws.services.s3.model.ObjectListing
import com.amazonaws.services.s3.model.S3ObjectSummary
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.MybookActivity
import com.ixravex.activity.SbookActivity
import com.ixravex.adapter.SbookTrxAdapter
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomButton
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentSbookTrxBinding
import com.ixravex.listerners.OnFragmentBackPressedSBook
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnSbookClick
import com.ixravex.model.MenuData
import com.ixravex.module.GlideApp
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
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.SbookViewModel

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.Locale

import javax.inject.Inject

import vi.pdfscanner.activity.adapters.TransactionFormsAdapter

/**
 * Receives SbookView callbacks from SbookViewModel, item taps from SbookTrxAdapter through
 * OnSbookClick, and back-press and interaction events from the host activities that initUI
 * registers it with. Many of the interface methods here have empty bodies, so those events are
 * ignored on this screen.
 */
class SbookTrxFragment : BaseFragment<FragmentSbookTrxBinding>(), SbookView, OnSbookClick,
    OnFragmentBackPressedSBook, OnInteractionWithFragment, TransactionFormsAdapter.Callback {

    /**
     * Set in setupViewModel from BaseFragment's viewBinding, where its viewModel variable is bound
     * to sbookViewModel.
     */
    private lateinit var binding: FragmentSbookTrxBinding


    /**
     * Injected in onCreate and used in setupViewModel to obtain SbookViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built in initUI with tileOrList, folderPath and sbookDataList. This fragment only changes
     * those two lists in place and then calls a notify method, and never assigns new lists to
     * them.
     */
    private lateinit var sbookTrxAdapter: SbookTrxAdapter


    private var layoutView: View? = null
    /**
     * Created in setupViewModel; database reads and writes go through it, and their results arrive
     * through the SbookView callbacks.
     */
    private lateinit var sbookViewModel: SbookViewModel

    /**
     * Receives the last path segment of every object key listed in getEntryForInsertIntoDatabase.
     * The name sorts reorder it case-insensitively, so "b.pdf" comes before "C.pdf".
     */
    private var sbookTrxList = ArrayList<String>()
    /**
     * Holds a single flag for the adapter: "1" goes with a two-column GridLayoutManager and "2"
     * with a LinearLayoutManager. initUI starts it at "1".
     */
    private var tileOrList = ArrayList<String>()
    /**
     * Slash-separated S3 key prefix taken from the "folderPath" argument. The last segment is
     * shown as the month and the third from last as the branch, whose text after the first "-" is
     * the branch id: "r/SC-12/d/M1" gives branch "SC-12", id "12" and month "M1".
     * getEntryForInsertIntoDatabase and changeView overwrite it.
     */
    var folderPath = ""
    /**
     * When it is non-empty, onGetTRxList keeps only rows whose date string equals it exactly, and
     * a date header is shown. It is filled from the "limiteDate" argument under DayCloseActivity
     * or by daybookDayChooser.
     */
    private var limiteDate = ""
    var bucket = "ixravex"


    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Holds the latest dialog opened by openMetaDataDialog or opendataInfileDialog.
     * onGetAccountHeadAssignmentDOP writes into whichever dialog this holds when its answer
     * arrives.
     */
    var dialogAlert: Dialog? = null
    /**
     * Stores the last mode passed to setDraftOrLive, where true shows rows with status "Draft", so
     * onGetTRxList reapplies the same split after a reload.
     */
    var isClickedAWS = false
    /**
     * Built by s3credentialsProvider during initUI. Every S3 call here dereferences it with !!, so
     * none of them may run before initUI.
     */
    var s3Client: AmazonS3? = null

    /**
     * The rows on screen, handed to the adapter. Positions passed to the click callbacks index
     * into this list, and each dialog keeps using the position it was opened with.
     */
    private val sbookDataList = ArrayList<SbookData>()
    /**
     * All loaded rows after dedupe and the optional date filter; setDraftOrLive derives
     * sbookDataList from this list.
     */
    private val sbookTrxList2 = ArrayList<SbookData>()
    var monthNameList = ArrayList<String>()
    var imgUrlForAddFrom = ""
    /**
     * Collects rows built from S3 objects by addDataInModel2 until onNoGetTRxList passes them to
     * insertSbookData2. It is cleared at the start of each such run and by syncApi.
     */
    private val sbookDataListTemp = ArrayList<SbookData>()
    private var arrBranchTrx = ArrayList<Branch>()
    /**
     * Folder names found by the latest getAllDataPath call; the list is cleared when that call
     * starts.
     */
    private var monthNameListDataTempTrx = ArrayList<String>()
    /**
     * Full "folderKey/name" paths appended by getAllDataPath. That method does not clear this
     * list, so repeated calls keep adding to it.
     */
    var allDataPathTrx = ArrayList<String>()
    /**
     * One SbookMonthData per folder found by getAllDataPath, appended in the same way as
     * allDataPathTrx.
     */
    private val sbookMonthDataListTrx = ArrayList<SbookMonthData>()
    /**
     * Copy of sbookDataList taken at the end of setDraftOrLive. Search filters from this copy, so
     * an empty query brings back that full set.
     */
    private val sbookDataListSearch = ArrayList<SbookData>()


    /**
     * This method and onDeleteData have empty bodies, so neither event changes this screen.
     */
    override fun onSaveData() {
    }

    override fun onDeleteData() {

    }

    override fun onNoDeleted() {
        // Requests merchant data for the current user with the same arguments that the
        // CashbookList and DayClose branch of onNoGetTRxList uses.
        sbookViewModel.getMerchant(sessionManager.getUserId(), 16)
    }

    /**
     * Fills the open metadata dialog: btnName gets the name of the first DOP entry and
     * etTransactionSlug gets trx_type. Both lookups use !!, so dialogAlert must hold a dialog with
     * the item_metadata layout when this answer arrives.
     */
    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
        dialogAlert?.findViewById<CustomButton>(R.id.btnName)!!
            .setText(accountHeadCrDr.dop[0].dop_name)
        dialogAlert?.findViewById<CustomEditText>(R.id.etTransactionSlug)!!
            .setText(accountHeadCrDr.trx_type)
    }

    override fun onNoGetTRxList() {
        // Shows the loading view only if the layout contains one; the same check is repeated
        // wherever idCustomeLoading is touched.
        activity!!.runOnUiThread { if (view!!.findViewById<View>(R.id.idCustomeLoading) != null) view!!.findViewById<View>(R.id.idCustomeLoading).visibility = View.VISIBLE }
        // All three row lists are emptied before the rows are rebuilt.
        sbookDataListTemp.clear()
        sbookDataList.clear()
        sbookTrxList2.clear()
        // Under SbookActivity or MybookActivity, the folder paths come from the
        // SbookListMonthFragment registered under that tag. The cast fails if that fragment is not
        // in the fragment manager, so this screen must be reached from it.
        if (activity is SbookActivity || (activity is MybookActivity)) {
            val sbookListFmnt =
                (activity!!.supportFragmentManager.findFragmentByTag("SbookListMonthFragment") as SbookListMonthFragment)
            val allDataPath = sbookListFmnt.allDataPath
            activity!!.runOnUiThread {
                // Activity.runOnUiThread runs its action at once when it is already on the UI
                // thread, so the nested call inside getEntryForInsertIntoDatabase fills
                // sbookDataListTemp before insertSbookData2 below reads it. Each call also sets
                // folderPath to that path, leaving it at the last one, which is why the insert
                // prefix is read from the arguments.
                for (s3 in allDataPath) {
                    getEntryForInsertIntoDatabase(s3)
                }
                // The prefix is the "folderPath" argument plus "/", the same form initUI passes to
                // getAWSDataFromDB.
                sbookViewModel.insertSbookData2(
                    sbookDataListTemp,
                    arguments?.getString("folderPath") + "/"
                )
            }
        } else if (activity is CashbookListActivity || (activity is DayCloseActivity)) {
            // Under CashbookListActivity or DayCloseActivity no S3 listing is done; merchant data
            // is requested instead.
            activity!!.runOnUiThread {
                sbookViewModel.getMerchant(sessionManager.getUserId(), 16)
            }
        }

        // Posted after the blocks above, which have either already run in place or were queued
        // first, so the loader is hidden after them.
        activity!!.runOnUiThread { if (view!!.findViewById<View>(R.id.idCustomeLoading) != null) view!!.findViewById<View>(R.id.idCustomeLoading).visibility = View.GONE }

    }

    /**
     * Applies the sort chosen in the host activity. msg is matched against localized strings, so
     * it must be the exact text of R.string.name, file_type or size_name. The label shows msg even
     * when none of them matches.
     */
    override fun onInteractionWithFragmentTrx(msg: String) {
        view!!.findViewById<CustomTextView>(R.id.tvSortBy).text =
            getString(R.string.sort_by) + " : " + msg
        if (msg == getString(R.string.name)) {
            Collections.sort(sbookTrxList, String.CASE_INSENSITIVE_ORDER)
            // This comparison is case-sensitive, so "C.pdf" sorts before "b.pdf" because capitals
            // come first, while sbookTrxList above ignores case.
            sbookDataList.sortWith(Comparator { folder1, folder2 ->
                if (folder1.fileName > folder2.fileName) {
                    1
                } else if (folder1.fileName < folder2.fileName) {
                    -1
                } else
                    0
            })
            activity!!.runOnUiThread { sbookTrxAdapter.notifyDataSetChanged() }

        }

        if (msg == getString(R.string.file_type)) {
            sortByTrxType()
        }
        if (msg == getString(R.string.size_name)) {
            sortBySize()
        }
    }

    /**
     * Sorts the shown rows by their size field, smallest first. sortWith is stable, so rows with
     * equal sizes keep their order. Only sbookDataList changes, so a later search or draft/live
     * switch brings back the order of the stored copies.
     */
    fun sortBySize() {
        val sbookDataListTemp1 = ArrayList<SbookData>()
        sbookDataListTemp1.clear()
        sbookDataListTemp1.addAll(sbookDataList)

        sbookDataList.sortWith(Comparator { folder1, folder2 ->
            if (folder1.size > folder2.size) {
                1
            } else if (folder1.size < folder2.size) {
                -1
            } else
                0
        })
        activity!!.runOnUiThread { sbookTrxAdapter.notifyDataSetChanged() }
    }

    /**
     * Groups the shown rows by a transaction code taken from the file name and lays the groups out
     * as CDB, CexpPV, CrcptG, CrcptO, Ctfr-IB, Ctfr-MM, then all others. Rows keep their current
     * order inside each group. The adapter is notified directly, so this must run on the UI
     * thread.
     */
    fun sortByTrxType() {
        val sbookDataListDefaultSorting = ArrayList<SbookData>()
        sbookDataListDefaultSorting.clear()
        sbookDataListDefaultSorting.addAll(sbookDataList)


        val cdbUrlList = ArrayList<SbookData>()
        val cexpPVList = ArrayList<SbookData>()
        val crcptGList = ArrayList<SbookData>()
        val crcptOList = ArrayList<SbookData>()
        val ctfrIBList = ArrayList<SbookData>()
        val ctfrMmMList = ArrayList<SbookData>()
        val otherSbookDataList = ArrayList<SbookData>()
        for (j in sbookDataListDefaultSorting) {
            // File names without any "-" go straight to the group of other rows.
            if (j.fileName.split("-").size > 1) {
                // The code is the second-to-last "-" part: "SC-12-CDB-7.jpg" splits into [SC, 12,
                // CDB, 7.jpg] and goes to the CDB group.
                if (j.fileName.split("-")[j.fileName.split("-").size - 2] == "CDB") {
                    cdbUrlList.add(j)
                }  else if (j.fileName.split("-")[j.fileName.split("-").size - 2] == "CexpPV") {
                    cexpPVList.add(j)
                } else if (j.fileName.split("-")[j.fileName.split("-").size - 2] == "CrcptG") {
                    crcptGList.add(j)
                } else if (j.fileName.split("-")[j.fileName.split("-").size - 2] == "CrcptO") {
                    crcptOList.add(j)
                } else if (j.fileName.split("-").size > 2 && j.fileName.split("-")[j.fileName.split("-").size - 3] == "Ctfr") {
                    // the split drops the "-", so it is put back between the two parts
                    if (j.fileName.split("-")[j.fileName.split("-").size - 3] + "-" + j.fileName.split("-")[j.fileName.split(
                            "-"
                        ).size - 2] == "Ctfr-IB"
                    ) {
                        // Reached for names like "SC-Ctfr-IB-7.pdf", where the third-to-last part
                        // is "Ctfr" and, joined with the next part, gives "Ctfr-IB".
                        ctfrIBList.add(j)
                    } else if (j.fileName.split("-")[j.fileName.split("-").size - 3] + "-" + j.fileName.split(
                            "-"
                        )[j.fileName.split("-").size - 2] == "Ctfr-MM"
                    ) {
                        ctfrMmMList.add(j)
                    } else {
                        // A Ctfr name whose next part is neither IB nor MM joins the other rows.
                        otherSbookDataList.add(j)
                    }
                } else {
                    otherSbookDataList.add(j)
                }
            } else {
                otherSbookDataList.add(j)
            }
        }
        // Each row took exactly one branch above, so the rebuilt list has the same rows, each
        // appearing once.
        sbookDataList.clear()
        sbookDataList.addAll(cdbUrlList)
        sbookDataList.addAll(cexpPVList)
        sbookDataList.addAll(crcptGList)
        sbookDataList.addAll(crcptOList)
        sbookDataList.addAll(ctfrIBList)
        sbookDataList.addAll(ctfrMmMList)

        sbookDataList.addAll(otherSbookDataList)
        sbookTrxAdapter.notifyDataSetChanged()
    }


    /**
     * Gives the same order as the name branch of onInteractionWithFragmentTrx, but notifies the
     * adapter directly instead of posting the call to the UI thread.
     */
    fun sortByName() {
        Collections.sort(sbookTrxList, String.CASE_INSENSITIVE_ORDER)
        sbookDataList.sortWith(Comparator { folder1, folder2 ->
            if (folder1.fileName > folder2.fileName) {
                1
            } else if (folder1.fileName < folder2.fileName) {
                -1
            } else
                0
        })
        sbookTrxAdapter.notifyDataSetChanged()
    }

    /**
     * Switches between a two-column grid and a single list. tileOrList is rewritten in place so
     * the adapter sees the new flag, and the adapter is set on the RecyclerView again so every row
     * is laid out with the new layout manager.
     */
    fun sortByTileOrList(isTile: Boolean) {
        tileOrList.clear()
        if (isTile) {
            tileOrList.add("1")
            view!!.findViewById<RecyclerView>(R.id.rvAWSData)
                .setLayoutManager(GridLayoutManager(activity, 2))
        } else {
            tileOrList.add("2")
            view!!.findViewById<RecyclerView>(R.id.rvAWSData)
                .setLayoutManager(LinearLayoutManager(activity))
        }
        view!!.findViewById<RecyclerView>(R.id.rvAWSData).setAdapter(sbookTrxAdapter)
        sbookTrxAdapter.notifyDataSetChanged()

    }

    /**
     * Receives rows loaded from the database. A HashSet removes duplicates according to
     * SbookData's equals and hashCode, and the lists then follow the set's iteration order rather
     * than the order received; three rows of which two are equal end up as two rows.
     */
    override fun onGetTRxList(sbookData: ArrayList<SbookData>) {
        val hashSet = HashSet<SbookData>()
        hashSet.addAll(sbookData)
        sbookDataList.clear()
        sbookTrxList2.clear()
        sbookDataList.addAll(hashSet)
        sbookTrxList2.addAll(hashSet)


        // When a day filter is set, rows with an empty date are dropped and the rest must match
        // limiteDate as identical strings, so both must use the same format.
        if (!TextUtils.isEmpty(limiteDate)) {
            val sbookDataListTemp = ArrayList<SbookData>()
            sbookDataListTemp.addAll(sbookDataList)
            sbookDataList.clear()
            for (i in sbookDataListTemp) {
                if (!TextUtils.isEmpty(i.date)) {
                    if (i.date == limiteDate) {
                        sbookDataList.add(i)
                    }
                }
            }
        }



        // For these four hosts the filtered rows become the new sbookTrxList2 and setDraftOrLive
        // picks the subset to show; for any other host the adapter is only refreshed.
        if (activity is CashbookListActivity || (activity is MybookActivity) || activity is DayCloseActivity || (activity is SbookActivity)) {
            activity!!.runOnUiThread {
                sbookTrxList2.clear()
                sbookTrxList2.addAll(sbookDataList)
                setDraftOrLive(isClickedAWS)
            }

        } else {
            activity!!.runOnUiThread {
                sbookTrxAdapter.notifyDataSetChanged()
            }
        }

        activity!!.runOnUiThread {

            // The last-sync line appears only when SessionManager holds a value, which syncApi
            // stores.
            if (!TextUtils.isEmpty(sessionManager.getLastSyncDate())) {
                view!!.findViewById<LinearLayout>(R.id.llLastSyncDate).visibility = View.VISIBLE
                view!!.findViewById<CustomTextView>(R.id.tvLastSyncDate)
                    .setText(sessionManager.getLastSyncDate())
            }
            // Counts sbookDataList at the moment this block runs, after the draft/live split has
            // been queued or applied.
            view!!.findViewById<CustomTextView>(R.id.tvTotalTrx).text =
                getString(R.string.total_transaction) + " " + sbookDataList.size.toString()

            if (!TextUtils.isEmpty(limiteDate)) {
                view!!.findViewById<CustomTextView>(R.id.tvDayBookDate1).visibility = View.VISIBLE
                view!!.findViewById<CustomTextView>(R.id.tvDayBookDate).visibility = View.VISIBLE
                view!!.findViewById<CustomTextView>(R.id.tvDayBookDate).text =
                    getString(R.string.date) + " : " + Utils.dateFormate2(limiteDate)
            } else {
                view!!.findViewById<CustomTextView>(R.id.tvDayBookDate1).visibility = View.GONE
                view!!.findViewById<CustomTextView>(R.id.tvDayBookDate).visibility = View.GONE
            }


        }
        activity!!.runOnUiThread { if (view!!.findViewById<View>(R.id.idCustomeLoading) != null) view!!.findViewById<View>(R.id.idCustomeLoading).visibility = View.GONE }

        // The branch id is the text after the first "-" in the third-from-last segment of
        // folderPath: "r/SC-12/d/M1" gives "12". A path with fewer than three segments, or with no
        // "-" in that segment, throws. The month list is then requested for the short code joined
        // with that id.
        val branchId = folderPath.split("/")[folderPath.split("/").size - 3].split("-")[1]
        activity!!.runOnUiThread {
            sbookViewModel.getMonthForCalenderFromDbData(
                sessionManager.getShortCode() + "-" + branchId
            )
        }
    }

    /**
     * Months stored in the database are used when there are any. Otherwise the month folders are
     * read from S3 under the parent of folderPath, which blocks until S3 answers.
     */
    override fun onGetMonthListFromDB(sbookData: ArrayList<SbookMonthData>) {
        monthNameList.clear()
        if (sbookData.size > 0) {
            for (k in sbookData) {
                monthNameList.add(k.monthName)
            }
        } else {
            getMonthFolder(folderPath.substringBeforeLast("/"))
        }

    }

    override fun onGetBranch(arrBranch: ArrayList<Branch>) {
        activity!!.runOnUiThread { arrBranchTrx = arrBranch }
    }

    /**
     * Lists the folders directly under folderKey: with the delimiter "/", S3 returns each
     * next-level prefix once as a common prefix. The prefix "r/SC-12/d/M1/" splits with an empty
     * last element, so size-2 picks "M1".
     */
    fun getAllDataPath(bucketName: String, folderKey: String) {
        val listObjectsV2Request =
            ListObjectsV2Request().withBucketName(bucketName).withPrefix("$folderKey/")
                .withDelimiter("/")
        val objectListing = s3Client!!.listObjectsV2(listObjectsV2Request)
        monthNameListDataTempTrx.clear()
        for (s3 in objectListing.commonPrefixes) {

            if (view!!.findViewById<View>(R.id.idCustomeLoading) != null) view!!.findViewById<View>(
                R.id.idCustomeLoading
            ).visibility = View.VISIBLE

            monthNameListDataTempTrx.add(s3.split("/")[s3.split("/").size - 2])
        }
        val allDataPath = ArrayList<String>()
        allDataPath.clear()
        for (l in monthNameListDataTempTrx) {
            allDataPathTrx.add("$folderKey/$l")
            // Each folder also becomes an SbookMonthData record keyed by the branch of folderKey.
            val sbookMonthData = addAWSMonthDataInModel(folderKey, l)
            sbookMonthDataListTrx.add(sbookMonthData)

        }
    }

    /**
     * Builds a month record for the current user. folderKey sits one level above a month folder,
     * so its second-to-last segment is the branch: "r/SC-12/d" gives "SC-12" and id "12", and
     * branchName becomes the session short code followed by "-12".
     */
    private fun addAWSMonthDataInModel(folderKey: String, monthName: String): SbookMonthData {
        val sbookMonthData = SbookMonthData()
        val branchId = folderKey.split("/")[folderKey.split("/").size - 2].split("-")[1]
        sbookMonthData.branchName = sessionManager.getShortCode() + "-" + branchId
        sbookMonthData.monthName = monthName
        sbookMonthData.user_id = PiggycoinApplication.appComponent().sessionManager().getUserId()
        return sbookMonthData
    }


    override fun getViewModel(): BaseViewModel {
        return sbookViewModel
    }

    /**
     * Makes one metadata request for the object and returns its Content-Length in bytes as a
     * decimal string, for example "20480". The call blocks until S3 answers.
     */
    @Throws(IOException::class)
    fun getObjectSize(amazonS3Client: AmazonS3Client, bucket: String, key: String): String {
        val objectMetadata = amazonS3Client.getObjectMetadata(bucket, key)
        return objectMetadata.contentLength.toString()
    }

    /**
     * Shows a total of zero and the day header, but leaves the row lists and the adapter
     * unchanged.
     */
    override fun onNoTRxListInDB() {
        activity!!.runOnUiThread {
            view!!.findViewById<CustomTextView>(R.id.tvTotalTrx).text =
                getString(R.string.total_transaction) + " " + "0"
            if (!TextUtils.isEmpty(limiteDate)) {
                view!!.findViewById<CustomTextView>(R.id.tvDayBookDate1).visibility = View.VISIBLE
                view!!.findViewById<CustomTextView>(R.id.tvDayBookDate).visibility = View.VISIBLE
                view!!.findViewById<CustomTextView>(R.id.tvDayBookDate).text =
                    getString(R.string.date) + " : " + Utils.dateFormate2(limiteDate)
            } else {
                view!!.findViewById<CustomTextView>(R.id.tvDayBookDate1).visibility = View.GONE
                view!!.findViewById<CustomTextView>(R.id.tvDayBookDate).visibility = View.GONE
            }
        }

    }


    /**
     * Injection has to happen here, before onViewCreated reads sessionManager or viewModelFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }


    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment. setViewInterface makes
     * this fragment the target of its callbacks, so it must run before initUI starts the first
     * load.
     */
    private fun setupViewModel() {
        sbookViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(SbookViewModel::class.java)
        sbookViewModel.setViewInterface(this)
        binding = viewBinding
        binding.viewModel = sbookViewModel
    }

    /**
     * setupViewModel comes first because initUI calls sbookViewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view
        setupViewModel()
        initUI()
    }

    private fun initUI() {
        activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.document)
        // The "folderPath" argument is required; if it is missing, this line throws.
        folderPath = arguments!!.getString("folderPath")!!
        activity!!.findViewById<ImageView>(R.id.ivSort).visibility = View.VISIBLE
        if (sessionManager.getIsChecker() == 0) activity!!.findViewById<ImageView>(R.id.ivOnlineAWS).visibility =
            View.VISIBLE
        activity!!.findViewById<ImageView>(R.id.ivSyncForApi).visibility = View.VISIBLE
        // The header shows the third-from-last and last path segments, the same branch and month
        // positions used elsewhere in this class.
        view!!.findViewById<TextView>(R.id.tvBranchName).text =
            folderPath.split("/")[folderPath.split("/").size - 3]
        view!!.findViewById<TextView>(R.id.tvMonthName).text =
            folderPath.split("/")[folderPath.split("/").size - 1]
        // An empty VmPolicy turns off every VM-wide StrictMode detection for the whole process,
        // not only for this screen.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // Each host registers this fragment as its back-press and interaction listener and sets up
        // its own header. CashbookList shows branch details and the month, DayClose switches to
        // the day book view and needs a "limiteDate" argument, and Sbook and Mybook hide the
        // branch label and icon.
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setListenerOfOnFragmentBackPressedSbook(this)
            (activity as CashbookListActivity).setListenerOfInteractionWithFragment(this)
            activity!!.runOnUiThread {
                view!!.findViewById<View>(R.id.itemPath).visibility = View.GONE
                activity!!.findViewById<ImageView>(R.id.ivCalender).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.llBranchDetails).visibility = View.VISIBLE
                val currentBranch = sessionManager.getSelectedBranch()
                view!!.findViewById<CustomTextView>(R.id.tvBranchId).text = String.format(
                    getString(R.string.branch_name_id),
                    sessionManager.getShortCode(),
                    currentBranch.ashram_id,
                    currentBranch.name,
                    currentBranch.city
                )
                view!!.findViewById<CustomTextView>(R.id.tvMonth).text =
                    folderPath.substringAfterLast("/")
                view!!.findViewById<CustomTextView>(R.id.tvOpenDate).visibility = View.GONE
            }
        } else if (activity is DayCloseActivity) {
            activity!!.runOnUiThread {
                activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).text =
                    resources.getString(R.string.daybook)
                (activity as DayCloseActivity).setListenerOfOnFragmentBackPressedSbook(this)
                // This is set inside a runOnUiThread block. initUI runs on the UI thread, so the
                // block runs at once and limiteDate is set before the load started further down.
                limiteDate = arguments!!.getString("limiteDate")!!
                view!!.findViewById<LinearLayout>(R.id.llBranchDetails).visibility = View.VISIBLE
                view!!.findViewById<CustomTextView>(R.id.tvOpenDateNew).visibility = View.GONE
                view!!.findViewById<CustomTextView>(R.id.tvSeprate1).visibility = View.GONE
                view!!.findViewById<CustomTextView>(R.id.tvMonth).visibility = View.GONE
                val currentBranch = sessionManager.getSelectedBranch()
                view!!.findViewById<CustomTextView>(R.id.tvBranchId).text = String.format(
                    getString(R.string.branch_name_id),
                    sessionManager.getShortCode(),
                    currentBranch.ashram_id,
                    currentBranch.name,
                    currentBranch.city
                )
                view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.itemPath).visibility = View.GONE
            };
            (activity as DayCloseActivity).setListenerOfInteractionWithFragment(this)
            (activity as DayCloseActivity).setVisibilityOfAttachement(true)
        } else if (activity is SbookActivity) {
            activity!!.runOnUiThread {
                activity!!.findViewById<CustomTextView>(R.id.tvToolBarTitle).text =
                    resources.getString(R.string.bills_receipts)
                view!!.findViewById<TextView>(R.id.tvBranch).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.ivBranch).visibility = View.GONE
            }
            (activity as SbookActivity).setListenerOfOnFragmentBackPressedSbook(this)
            (activity as SbookActivity).setListenerOfInteractionWithFragment(this)

        } else if (activity is MybookActivity) {
            view!!.findViewById<TextView>(R.id.tvBranch).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.ivBranch).visibility = View.GONE
            (activity as MybookActivity).setVisibilityOfMyBookMenu(false)

            (activity as MybookActivity).setListenerOfOnFragmentBackPressedSbook(this)
            (activity as MybookActivity).setListenerOfInteractionWithFragment(this)
        }
        // The S3 client is built here, before the first load, because the S3 listing needs it.
        s3credentialsProvider()
        tileOrList.clear()
        tileOrList.add("1")
        // The adapter starts in grid mode, which matches the two-column layout manager set below.
        sbookTrxAdapter = SbookTrxAdapter(tileOrList, this, folderPath, sbookDataList)
        view!!.findViewById<RecyclerView>(R.id.rvAWSData)
            .setLayoutManager(GridLayoutManager(activity, 2))
        view!!.findViewById<RecyclerView>(R.id.rvAWSData).setAdapter(sbookTrxAdapter)

        if (!TextUtils.isEmpty(sessionManager.getLastSyncDate())) {
            view!!.findViewById<LinearLayout>(R.id.llLastSyncDate).visibility = View.VISIBLE
            view!!.findViewById<CustomTextView>(R.id.tvLastSyncDate)
                .setText(sessionManager.getLastSyncDate())
        }
        activity!!.runOnUiThread {
            if (view!!.findViewById<View>(R.id.idCustomeLoading) != null) view!!.findViewById<View>(R.id.idCustomeLoading).visibility =
                View.VISIBLE
            // Starts the first load for folderPath with a trailing "/"; the rows come back through
            // the SbookView callbacks.
            sbookViewModel.getAWSDataFromDB("$folderPath/")
        }
        searchDocument()
    }

    /**
     * On every edit of the filter box, the text is lowercased with the default locale, the clear
     * icon is shown or hidden, and the list is filtered again.
     */
    private fun searchDocument() {
        view!!.findViewById<CustomEditText>(R.id.etFilterDocument)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val enteredText = s.toString().toLowerCase(Locale.getDefault())
                    if (enteredText.isNotEmpty()) view!!.findViewById<ImageView>(R.id.imgClear).visibility = View.VISIBLE
                    else view!!.findViewById<ImageView>(R.id.imgClear).visibility = View.GONE
                    searchDocument(enteredText)
                }
            })

    }

    /**
     * Rebuilds sbookDataList from the sbookDataListSearch copy. The else-if chain adds a row only
     * once, at the first field that contains the text, so a row matching several fields is not
     * duplicated. An empty query is contained in every string and restores the whole copy, and an
     * empty copy leaves the list empty. Both sides are lowercased with the default locale, so
     * "INV" finds "inv-7".
     */
    private fun searchDocument(enteredText: String) {
        sbookDataList.clear()
        if (sbookDataListSearch.size > 0) {
            for (i in 0 until sbookDataListSearch.size) {
                if (sbookDataListSearch[i].item_name.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])
                } else if (sbookDataListSearch[i].amount.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                } else if (sbookDataListSearch[i].cr_account_head_name.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }

                else if (sbookDataListSearch[i].status.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }

                else if (sbookDataListSearch[i].item_name.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                } else if (sbookDataListSearch[i].item_amount.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                } else if (sbookDataListSearch[i].dop_name.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }else if (sbookDataListSearch[i].transaction_slug.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }else if (sbookDataListSearch[i].transaction_type_name.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }

                else if (sbookDataListSearch[i].dr_account_head_name.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }
                else if (sbookDataListSearch[i].date.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }

                else if (sbookDataListSearch[i].order_id.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }

                else if (sbookDataListSearch[i].city.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }

                else if (sbookDataListSearch[i].cr_account_head.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }
                else if (sbookDataListSearch[i].dr_account_head.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }

                else if (sbookDataListSearch[i].expense_date.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }

                else if (sbookDataListSearch[i].fiscal_year.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }else if (sbookDataListSearch[i].ho_name.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }else if (sbookDataListSearch[i].merchant_id.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }else if (sbookDataListSearch[i].payment_mode.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }

                else if (sbookDataListSearch[i].short_code.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }

                else if (sbookDataListSearch[i].state.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }

                else if (sbookDataListSearch[i].trust_code.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }

                else if (sbookDataListSearch[i].status_id.toLowerCase(Locale.getDefault())
                        .contains(enteredText)
                ) {
                    sbookDataList.add(sbookDataListSearch[i])

                }
            }

        }
        sbookTrxAdapter.notifyDataSetChanged()
    }


    /**
     * Reloads rows for another month path and updates the month label. folderPath itself is not
     * changed, so onGetTRxList still reads the branch from its current value.
     */
    fun getDataFromDb(path: String) {
        view!!.findViewById<CustomTextView>(R.id.tvMonth).text = path.substringAfterLast("/")
        activity!!.runOnUiThread {
            sbookViewModel.getAWSDataFromDB("$path/")
        }

    }

    /**
     * Builds the S3 client from the key pair stored in SessionManager, fixed to the AP_SOUTH_1
     * region. The permit-all thread policy stops StrictMode from flagging the blocking S3 requests
     * that this fragment makes on the UI thread.
     */
    fun s3credentialsProvider() {
        val S3_BUCKET = sessionManager.getS3Key()
        val S3_BUCKET_SCRET = sessionManager.getS3Secret()
        val awsCredentials: AWSCredentials = BasicAWSCredentials(S3_BUCKET, S3_BUCKET_SCRET)
        s3Client = AmazonS3Client(awsCredentials)
        (s3Client as AmazonS3Client).setRegion(Region.getRegion(Regions.AP_SOUTH_1))
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
    }

    /**
     * Handles taps forwarded from the host through onClickOfFragmentView by comparing the tapped
     * view with each of this fragment's known views in turn.
     */
    fun changeView(view: View) {
        if (view == getView()!!.findViewById<TextView>(R.id.tvBranchName)) {
            // Going up one level: the host's sync and online icons and its sort control are
            // hidden, a progress bar replaces the list, two back-stack entries are popped, and
            // SbookListMonthFragment opens on the parent of folderPath, so "r/SC-12/d/M1" becomes
            // "r/SC-12/d".
            activity!!.findViewById<ImageView>(R.id.ivSyncForApi).visibility = View.GONE

            activity!!.findViewById<ImageView>(R.id.ivOnlineAWS).visibility = View.GONE
            activity!!.findViewById<ImageView>(R.id.ivOnlineAWS)
                .setImageResource(R.drawable.draft_icon)
            getView()!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            getView()!!.findViewById<RecyclerView>(R.id.rvAWSData).setVisibility(View.GONE)
            if (activity is MybookActivity) {
                (activity as MybookActivity).setVisibilityOfSort(false)
            } else if (activity is SbookActivity) {
                (activity as SbookActivity).setVisibilityOfSort(false)
            }

            activity!!.supportFragmentManager.popBackStack()
            activity!!.supportFragmentManager.popBackStack()
            folderPath = folderPath.substringBeforeLast("/")
            val navigateSBookFRTrx = SbookListMonthFragment()
            val bundle = Bundle()
            bundle.putString("folderPath", folderPath)
            navigateSBookFRTrx.arguments = bundle
            // "SbookListMonthFragment" is the tag that onNoGetTRxList looks up to read
            // allDataPath, so this tag must not change.
            activity!!.supportFragmentManager.beginTransaction().replace(
                com.bre.R.id.frFragmentContainer, navigateSBookFRTrx,
                "SbookListMonthFragment"
            ).addToBackStack("SbookListMonthFragment").commit()


        } else if (view == getView()!!.findViewById<TextView>(R.id.tvBranch)) {
            // Going to the root: the whole back stack is cleared, and SbookListFragment opens on
            // the session's bucket subfolder plus "/", or on "" when none is set.
            activity!!.findViewById<ImageView>(R.id.ivSyncForApi).visibility = View.GONE
            activity!!.findViewById<ImageView>(R.id.ivOnlineAWS).visibility = View.GONE
            activity!!.findViewById<ImageView>(R.id.ivOnlineAWS)
                .setImageResource(R.drawable.draft_icon)
            getView()!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            getView()!!.findViewById<RecyclerView>(R.id.rvAWSData).setVisibility(View.GONE)
            if (activity is MybookActivity) {
                (activity as MybookActivity).setVisibilityOfSort(false)
            } else if (activity is SbookActivity) {
                (activity as SbookActivity).setVisibilityOfSort(false)
            }
            if (activity!!.supportFragmentManager.backStackEntryCount > 0) {
                activity!!.supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            folderPath = if (!TextUtils.isEmpty(sessionManager.getS3BucketSubFolder()))
                sessionManager.getS3BucketSubFolder() + "/"
            else
                ""
            val navigateSBookFR = SbookListFragment()
            val bundle = Bundle()
            bundle.putString("folderPath", folderPath)
            navigateSBookFR.arguments = bundle
            activity!!.supportFragmentManager.beginTransaction().addToBackStack(null).replace(
                com.bre.R.id.frFragmentContainer, navigateSBookFR,
                "SbookListFragment"
            ).commit()
        } else if (view == getView()!!.findViewById<ImageView>(R.id.ivSyncForApi)) {
            // The sync icon asks the view model to delete the stored S3 rows.
            sbookViewModel.deleteS3Data()
        } else if (view == getView()!!.findViewById<ImageView>(R.id.imgClear)) {
            imgeClear()
        }
    }

    /**
     * Emptying the filter box fires its TextWatcher, which runs searchDocument("") and refills
     * sbookDataList from the current search copy.
     */
    fun imgeClear() {
        if (view!!.findViewById<CustomEditText>(R.id.etFilterDocument) != null) view!!.findViewById<CustomEditText>(
            R.id.etFilterDocument
        ).setText("")
        if (view!!.findViewById<ImageView>(R.id.imgClear) != null) view!!.findViewById<ImageView>(
            R.id.imgClear
        ).setVisibility(View.GONE)
        hideKeyboard()
    }

    /**
     * Clears the search, stores the current time as the last sync time, empties the row lists, and
     * asks the view model to delete the stored S3 rows; what is shown next depends on the view
     * model's callbacks.
     */
    fun syncApi() {
        imgeClear()
        // The stored text looks like "dd-MM-yyyy | hh:mm aa" and is shown as the last sync time
        // after the next load.
        val currentDateTime = Utils.getCurrentDateTime()
        val todayDate =
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(currentDateTime) + " | "
        val todayTime =
            todayDate + SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(currentDateTime)
        sessionManager.setLastSyncDate(todayTime)


        sbookDataListTemp.clear()
        sbookDataList.clear()
        sbookTrxList2.clear()
        activity!!.runOnUiThread {
            if (view!!.findViewById<View>(R.id.idCustomeLoading) != null) view!!.findViewById<View>(R.id.idCustomeLoading).visibility =
                View.VISIBLE
            sbookViewModel.deleteS3Data()
        }


    }

    /**
     * limiteDate is set before the load because onGetTRxList reads it when the rows arrive.
     */
    fun daybookDayChooser(limitDate: String, path: String) {
        limiteDate = limitDate
        sbookViewModel.getAWSDataFromDB("$path/")
    }

    /**
     * Creates Pictures/<app name>/ if it is missing, one level only through mkdir. It then queues
     * the URL with DownloadManager into that folder under the URL's last segment, over Wi-Fi or
     * mobile data but not while roaming, with a notification when the download finishes. The MIME
     * type is set to image/jpeg whatever the file is.
     */
    fun downloadImg(url: String) {

        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .absolutePath.toString() + "/" + getString(R.string.app_name) + "/"
        )
        if (!folder.exists()) {
            folder.mkdir()
        }

        val downloadManager = context!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager;
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverRoaming(false)
            .setTitle(url.substringAfterLast("/"))
            .setMimeType("image/jpeg")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_PICTURES,
                File.separator + getString(R.string.app_name) + File.separator + url.substringAfterLast(
                    "/"
                )
            )

        downloadManager.enqueue(request)

    }

    /**
     * Shows the image at url full screen in a cancelable dialog, with Utils.loadPrivateAwsUrl
     * filling the view. The dialog is shown only while the activity is not finishing, and any
     * exception is printed instead of thrown.
     */
    private fun showInvoiceImageFileView(url: String) {
        try {
            val dialog = Dialog(activity!!, R.style.CustomDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_profile_image)
            dialog.setCancelable(true)
            val ivImage = dialog.findViewById<ImageView>(R.id.imgProfileDialog)
            val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
            Utils.loadPrivateAwsUrl(activity!!, sessionManager, ivImage, url)
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window?.setGravity(Gravity.CENTER)
            if (!activity!!.isFinishing) {
                dialog.show()
            }
            imgClose.setOnClickListener {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A double tap opens the full-screen viewer, and a long press opens the metadata dialog.
     */
    override fun onItemDoubleClick(path: String, isScan: Boolean) {
        showInvoiceImageFileView(path)
    }

    override fun onItemLongPress(position: Int, isScan: Boolean) {
        openMetaDataDialog(position)
    }

    /**
     * Marks the row as selected, refreshes it, and opens a bottom sheet of actions for it. Edit,
     * tags, attach, tag count and share are hidden, which leaves Open, Properties and the
     * data-in-file entry.
     */
    private fun openDialogFromBottom(position: Int) {
        sbookDataList[position].folder_selected = 1
        sbookTrxAdapter.notifyItemChanged(position)
        @SuppressLint("InflateParams") val itemView: View?
        itemView =
            layoutInflater.inflate(R.layout.item_awssubmenu, null)

        val mBottomSheetDialog = BottomSheetDialog(activity!!)
        mBottomSheetDialog.setContentView(itemView)

        mBottomSheetDialog.show()
        val tvName = itemView.findViewById<TextView>(com.bre.R.id.tvName)
        val llProperties = itemView.findViewById<LinearLayout>(R.id.llProperties)
        val lldataInfile = itemView.findViewById<LinearLayout>(R.id.lldataInfile)
        val llShare = itemView.findViewById<LinearLayout>(R.id.llShare)
        val llEdit = itemView.findViewById<LinearLayout>(R.id.llEdit)
        val llEditTags = itemView.findViewById<TextView>(R.id.llEditTags)
        val llOpen = itemView.findViewById<LinearLayout>(R.id.llOpen)
        val llAttach = itemView.findViewById<LinearLayout>(R.id.llAttach)
        val tvTagCount = itemView.findViewById<TextView>(com.bre.R.id.tvTagCount)


        llEdit.visibility = View.GONE

        llEditTags.visibility = View.GONE
        llAttach.visibility = View.GONE

        tvTagCount.visibility = View.GONE
        llShare.visibility = View.GONE

        tvName.text = sbookDataList[position].fileName



        // Cancelling the sheet by back or an outside tap unmarks the row; the action buttons
        // dismiss the sheet instead and leave the mark to whatever they open.
        mBottomSheetDialog.setOnCancelListener {
            sbookDataList[position].folder_selected = 0
            sbookTrxAdapter.notifyItemChanged(position)
        }

        llOpen.setOnClickListener {
            // dismiss() does not fire the cancel listener, so each branch below unmarks the row
            // itself when no viewer opens.
            mBottomSheetDialog.dismiss()
            sbookDataList[position].let {
                val allowedExtensionsww = arrayOf("jpg", "pdf", "png", "jpeg")
                // getFileExtensionFromUrl returns "" when it finds no extension, as for "receipt",
                // or when the name has characters it does not accept, such as spaces. A name like
                // "bill.txt" passes this test but fails the allowed list below.
                if (getFileExtensionFromUrl(it.fileName).isEmpty()) {
                    Toast.makeText(
                        activity, getString(R.string.file_not_supported), Toast.LENGTH_SHORT
                    ).show()
                    sbookDataList[position].folder_selected = 0
                    sbookTrxAdapter.notifyItemChanged(position)
                } else if (!allowedExtensionsww.contains(
                        getFileExtensionFromUrl(it.fileName).substringAfterLast(".").toLowerCase()
                    )
                ) {
                    Toast.makeText(
                        activity, getString(R.string.file_not_supported), Toast.LENGTH_SHORT
                    ).show()
                    sbookDataList[position].folder_selected = 0
                    sbookTrxAdapter.notifyItemChanged(position)
                } else {
                    // Files that pass the check are dispatched by extension, at the URL the
                    // double tap opens (SbookTrxAdapter). Anything no branch matches only has its
                    // highlight cleared.
                    val path = "https://" + sessionManager.getS3Bucket() + ".s3.amazonaws.com/" + it.folder_path + it.fileName
                    // The extension is lowercased, so "SCAN.PDF" opens as a PDF.
                    getFileExtensionFromUrl(it.fileName).toLowerCase().let {
                        if (it == "pdf") {
                            val pdfFragment = Utils.ViewPDFDialog(path)
                            pdfFragment.show(
                                activity!!.supportFragmentManager,
                                "Sample Fragment"
                            )
                        } else if (it == "png" || it == "jpg" || it == "jpeg") {
                            // The position is passed on so the viewer's close and cancel handlers
                            // can unmark the row.
                            showImageView(path, position)
                        } else {
                            sbookDataList[position].folder_selected = 0
                            sbookTrxAdapter.notifyItemChanged(position)
                        }
                    }
                }

            }


        }

        // Opens the properties dialog with the image width and height from Utils.getImageSize,
        // which is called twice, once for each value.
        llProperties.setOnClickListener {
            mBottomSheetDialog.dismiss()
            opendataInfileDialog(
                position,
                Utils.getImageSize(sbookDataList[position].fileName).first,
                Utils.getImageSize(sbookDataList[position].fileName).second
            )

        }
        llShare.setOnClickListener {

            mBottomSheetDialog.dismiss()
            sbookDataList[position].let {
                imgUrlForAddFrom = "$folderPath/${it.fileName}"

                Utils.openImage(activity, sessionManager, imgUrlForAddFrom)
            }

        }

        // Opens the same transaction metadata dialog that a long press opens.
        lldataInfile.setOnClickListener {
            mBottomSheetDialog.dismiss()
            openMetaDataDialog(position)
        }


    }


    /**
     * Reuses the item_metadata layout with the metadata block hidden and the image block shown,
     * and fills in the path, name, time, dimensions as "width*height" and size. The row is
     * unmarked just before the dialog shows, and cancelling unmarks it again.
     */
    fun opendataInfileDialog(position: Int, width: Int, height: Int) {

        try {
            dialogAlert = Dialog(activity!!)
            if (dialogAlert != null) {
                dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            dialogAlert!!.setContentView(R.layout.item_metadata)
            dialogAlert!!.setCancelable(true)
            dialogAlert!!.window?.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )




            dialogAlert!!.findViewById<LinearLayout>(R.id.llMetaData).visibility = View.GONE
            dialogAlert!!.findViewById<LinearLayout>(R.id.llImagesMetaData).visibility = View.VISIBLE


            dialogAlert!!.findViewById<CustomButton>(R.id.btnName).text = getString(R.string.document_data)
            dialogAlert!!.findViewById<CustomEditText>(R.id.etStorageImages)
                .setText(sbookDataList[position].folder_path + sbookDataList[position].fileName)
            dialogAlert!!.findViewById<CustomEditText>(R.id.etImagesName)
                .setText(sbookDataList[position].fileName)



            // last_modified_date is the Last-Modified header's date as text (Date.toString),
            // rendered as "dd-MMM-yyyy | hh:mm aa" in the device locale.
            val milliSeconds = sbookDataList[position].last_modified_date
            val date = Date(milliSeconds)

            val todayDate =
                SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(date) + " | "
            val todayTime = todayDate + SimpleDateFormat(
                "hh:mm aa",
                Locale.getDefault()
            ).format(date)
            dialogAlert!!.findViewById<CustomEditText>(R.id.etTime).setText(todayTime)
            dialogAlert!!.findViewById<CustomEditText>(R.id.etOrientation)
                .setText("${width}*${height}")
            // The size is bytes divided by 1024 twice, before rounding by Utils.roundOffDecimal.
            // 2621440 bytes gives 2.5 and is shown in MB. 512000 bytes gives about 0.49, which is
            // not above 1, so it is shown as 512000/1024 = 500.0 KB. Exactly 1048576 bytes gives
            // 1.0 and is also shown as KB, as 1024.0.
            val size =
                sbookDataList[position].size.toLong() / 1024.0 / 1024.0
            if (size > 1) {
                dialogAlert!!.findViewById<CustomEditText>(R.id.etSize)
                    .setText(Utils.roundOffDecimal(size).toString() + " " + "MB")
            } else {
                val sizeInKb = sbookDataList[position].size.toLong() / 1024.0
                dialogAlert!!.findViewById<CustomEditText>(R.id.etSize)
                    .setText(Utils.roundOffDecimal(sizeInKb).toString() + " " + "KB")
            }

            dialogAlert!!.findViewById<LinearLayout>(R.id.llImagesMp).visibility = View.GONE

            dialogAlert!!.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
                dialogAlert?.dismiss()
            }


            if (!activity!!.isFinishing) {
                sbookDataList[position].folder_selected = 0
                sbookTrxAdapter.notifyItemChanged(position)
                dialogAlert!!.show()
            }
            dialogAlert!!.setOnCancelListener{
                sbookDataList[position].folder_selected = 0
                sbookTrxAdapter.notifyItemChanged(position)
            }
            dialogAlert!!.setOnDismissListener {
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These callbacks have empty bodies, so image, tag, batch and branch events are ignored here.
     */
    override fun onGetImageTagValue(value: Int) {
    }

    override fun onGetImageTag(size: Int, imageTag: ArrayList<TAGMaster>) {
    }

    override fun onGetTags(tags: ImageTags) {
    }

    override fun onGetImageFile(file: File) {
    }

    override fun onBatchImageClick(position: Int, filePath: String) {
    }

    override fun onBatchItemClick(position: Int, isBatch: Boolean) {

    }

    override fun onSelectImage(position: Int, isBatch: Boolean, isChecked: Boolean) {
    }

    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDayYear: String,
        openDayYearFormated: String
    ) {
    }

    /**
     * The host forwards taps on this fragment's views here, and changeView handles them.
     */
    override fun onClickOfFragmentView(view: View) {
        changeView(view)
    }

    override fun onFragmentBackPressedTrx() {
    }

    override fun onFragmentBackPressedList() {
    }

    /**
     * Passes imgUrlForAddFrom, wrapped in a File, which is only a path object, so nothing is read
     * or created, to MybookActivity's static form listener with the chosen menu ids, then closes
     * the activity. imgUrlForAddFrom is set only by the Share action, and the listener must be
     * non-null.
     */
    override fun onFormItemClick(menuId: Int, subMenuId: Int, menuName: String) {
        var fileRequested = File(imgUrlForAddFrom)

        MybookActivity.onInteractionWithFormFragment!!.onGetSelectedImageFileFromAWS(
            true,
            fileRequested,
            menuId,
            subMenuId
        )
        activity!!.finish()
    }

    override fun onFolderClick(position: Int) {
    }

    override fun onMonthItemClick(path: String) {
    }

    override fun onBranchItemClick(path: String) {
    }

    override fun onSelectImageBatch(position: Int, path: String, isChecked: Boolean) {
    }

    override fun onGetMonthList(monthNameList: ArrayList<String>) {
    }


    /**
     * Lists every object under folderKey page by page and adds one row per object to
     * sbookDataListTemp. No delimiter is set, so keys in deeper folders are included too. Each
     * object costs two metadata requests, one for its size and one for its headers.
     */
    fun getEntryForInsertIntoDatabase(folderKey: String) {
        activity!!.runOnUiThread {
            // folderPath is set first because addDataInModel2 stores it on every row built below.
            folderPath = folderKey
            val objectListRequest =
                ListObjectsRequest().withBucketName(sessionManager.getS3Bucket())
                    .withPrefix("$folderKey/")
            var objectListing: ObjectListing? = s3Client!!.listObjects(objectListRequest)
            while (true) {
                val summaries: MutableList<S3ObjectSummary> = objectListing!!.objectSummaries
                // A page with no summaries ends the loop. The SDK returns such an empty listing
                // after the last truncated page, and an empty folder ends the loop on its first
                // page.
                if (summaries.size < 1) {
                    break
                }
                for (i in summaries.indices) {

                    if (view!!.findViewById<View>(R.id.idCustomeLoading) != null) view!!.findViewById<View>(
                        R.id.idCustomeLoading
                    ).visibility = View.VISIBLE
                    sbookTrxList.add(summaries[i].key.substringAfterLast("/"))
                    val size = getObjectSize(
                        s3Client as AmazonS3Client,
                        sessionManager.getS3Bucket(),
                        summaries[i].key
                    )

                    // The file name is the key after its last "/": "r/SC-12/d/M1/a.jpg" gives
                    // "a.jpg".
                    val fname = summaries[i].key.substringAfterLast("/")
                    val om =
                        s3Client!!.getObjectMetadata(sessionManager.getS3Bucket(), summaries[i].key)
                    // User metadata is passed to Utils.addAWSDataInModel as read. Content-Type
                    // falls back to "" when the header is absent.
                    val metaData: MutableMap<String, String> = om.userMetadata
                    var type1 = ""
                    val rawMetadata = om.rawMetadata
                    if (rawMetadata["Content-Type"] != null)
                        type1 = rawMetadata["Content-Type"].toString()

                    var lastModifiedDate = ""
                    // When the Last-Modified header is absent, an empty string is passed on.
                    if (rawMetadata["Last-Modified"] != null)
                        lastModifiedDate = rawMetadata["Last-Modified"].toString()
                    addDataInModel2(metaData, size, fname, type1, lastModifiedDate)
                }
                // Fetches the page that follows objectListing.
                objectListing = s3Client!!.listNextBatchOfObjects(objectListing)
            }

        }
    }


    /**
     * Builds one SbookData through Utils.addAWSDataInModel, using the current folderPath as its
     * folder, and adds it to sbookDataListTemp for the insert in onNoGetTRxList.
     */
    private fun addDataInModel2(
        userMetadata: Map<*, *>,
        size: String,
        fname: String,
        type: String,
        last_modified_date: String
    ) {
        val sBookData = Utils.addAWSDataInModel(
            userMetadata, size, fname,
            type,
            folderPath,
            last_modified_date, context!!
        )
        sbookDataListTemp.add(sBookData)
    }

    /**
     * Opens the action sheet on the UI thread for the tapped position.
     */
    override fun onItemClick(position: Int, isCheck: Boolean) {
        activity!!.runOnUiThread {
            openDialogFromBottom(position)
        }

    }

    /**
     * Fills item_metadata with one row's transaction fields. When a label has to come from the
     * database, getAccountHeadAssignmentFromDB is called with the row's slug, and
     * onGetAccountHeadAssignmentDOP later fills btnName and etTransactionSlug through dialogAlert.
     */
    private fun openMetaDataDialog(position: Int) {

        try {
            dialogAlert = Dialog(activity!!)
            if (dialogAlert != null) {
                dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            dialogAlert!!.setContentView(R.layout.item_metadata)
            dialogAlert!!.setCancelable(true)
            dialogAlert!!.window?.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // If dop_name is empty and a type name is set, the request is made here. If both are
            // empty, it is made below. If dop_name is set and the type name is empty, it is made
            // below and the answer also overwrites the button label. If both are set, no request
            // is made. Each open therefore makes at most one request.
            if (!TextUtils.isEmpty(sbookDataList[position].dop_name)) {
                dialogAlert!!.findViewById<CustomButton>(R.id.btnName)
                    .setText(sbookDataList[position].dop_name)
            } else if(!TextUtils.isEmpty(sbookDataList[position].transaction_type_name)){
                sbookViewModel.getAccountHeadAssignmentFromDB(sbookDataList[position].transaction_slug)
            }


            // The row's date string is shown as stored, with no formatting.
            val milliSeconds = sbookDataList[position].date
            dialogAlert!!.findViewById<CustomEditText>(R.id.etDate).setText(milliSeconds)



            if (!TextUtils.isEmpty(sbookDataList[position].transaction_type_name)) {
                dialogAlert!!.findViewById<CustomEditText>(R.id.etTransactionSlug)
                    .setText(sbookDataList[position].transaction_type_name)
            }else{
                sbookViewModel.getAccountHeadAssignmentFromDB(sbookDataList[position].transaction_slug)
            }

            // Status, payment mode and the optional rows below are shown as plain text from the
            // row.
            dialogAlert!!.findViewById<CustomEditText>(R.id.etTransactionStatus)
                .setText(sbookDataList[position].status)
            // CexpPV rows show item_amount and all others show amount. toFloat().toInt()
            // truncates, so "12.75" shows as 12. A non-numeric or empty value is shown as it is.
            if(sbookDataList[position].transaction_slug=="CexpPV") {
                dialogAlert!!.findViewById<CustomEditText>(R.id.etAmount)
                    .setText(sbookDataList[position].item_amount.toFloatOrNull()?.toInt()?.toString() ?: sbookDataList[position].item_amount)
            }else{
                dialogAlert!!.findViewById<CustomEditText>(R.id.etAmount)
                    .setText(sbookDataList[position].amount.toFloatOrNull()?.toInt()?.toString() ?: sbookDataList[position].amount)
            }
            dialogAlert!!.findViewById<CustomEditText>(R.id.etPaymentMode)
                .setText(sbookDataList[position].payment_mode)

            // The debit, credit and item rows are hidden when their field is empty, so the dialog
            // shows only fields that have values.
            if(!TextUtils.isEmpty(sbookDataList[position].dr_account_head_name)){
                dialogAlert!!.findViewById<LinearLayout>(R.id.llDrAccountHeadName)
                    .setVisibility(View.VISIBLE)
                dialogAlert!!.findViewById<CustomEditText>(R.id.etDrAccountHeadName)
                    .setText(sbookDataList[position].dr_account_head_name)
            }else{
                dialogAlert!!.findViewById<LinearLayout>(R.id.llDrAccountHeadName)
                    .setVisibility(View.GONE)
            }
            if(!TextUtils.isEmpty(sbookDataList[position].cr_account_head_name)){
                dialogAlert!!.findViewById<LinearLayout>(R.id.llCrAccountHeadName)
                    .setVisibility(View.VISIBLE)
                dialogAlert!!.findViewById<CustomEditText>(R.id.etCrAccountHeadName)
                    .setText(sbookDataList[position].cr_account_head_name)
            }else{
                dialogAlert!!.findViewById<LinearLayout>(R.id.llCrAccountHeadName)
                    .setVisibility(View.GONE)
            }

            if(!TextUtils.isEmpty(sbookDataList[position].item_name)){
                dialogAlert!!.findViewById<LinearLayout>(R.id.llItemName)
                    .setVisibility(View.VISIBLE)
                dialogAlert!!.findViewById<CustomEditText>(R.id.etItemName)
                    .setText(sbookDataList[position].item_name)
            }else{
                    dialogAlert!!.findViewById<LinearLayout>(R.id.llItemName)
                        .setVisibility(View.GONE)
                }



            // dismiss() does not fire the cancel listener, so the close button unmarks the row
            // itself.
            dialogAlert!!.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
                sbookDataList[position].folder_selected = 0
                sbookTrxAdapter.notifyItemChanged(position)
                dialogAlert?.dismiss()
            }
            dialogAlert!!.setOnCancelListener{
                sbookDataList[position].folder_selected = 0
                sbookTrxAdapter.notifyItemChanged(position)
            }
            if (!activity!!.isFinishing) {
                dialogAlert!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Opens the image full screen after turning url into a private link with
     * Utils.getPrivateUrlFromAWS and loading it with Glide. Both listener methods return false,
     * which lets Glide update the target as usual on failure and on success. This dialog is a
     * local variable and does not replace the dialogAlert field.
     */
    fun showImageView(url: String, position: Int) {
        var pvt: String? = null
        try {
            val dialogAlert = Dialog(
                activity!!, R.style.CustomDialog
            )
            dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlert.setContentView(R.layout.dialog_profile_image)
            dialogAlert.setCancelable(true)
            val ivImage = dialogAlert.findViewById<ImageView>(R.id.imgProfileDialog)
            val imgClose = dialogAlert.findViewById<ImageView>(R.id.imgClose)

            // The link is built before the dialog shows; an exception here or later is caught
            // below and printed.
            pvt = Utils.getPrivateUrlFromAWS(sessionManager, url)
            GlideApp.with(activity!!).load(pvt)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                }).into(ivImage)

            val window = dialogAlert.window
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            val loWindow = dialogAlert.window
            if (loWindow != null) {
                loWindow.setGravity(Gravity.CENTER)
            }
            if (!activity!!.isFinishing) {
                dialogAlert.show()
            }
            // Back or an outside tap unmarks the row through the cancel listener; the close button
            // does the same itself before dismissing.
            dialogAlert.setOnCancelListener{
                sbookDataList[position].folder_selected = 0
                sbookTrxAdapter.notifyItemChanged(position)
            }
            imgClose.setOnClickListener {
                sbookDataList[position].folder_selected = 0
                sbookTrxAdapter.notifyItemChanged(position)
                dialogAlert.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The login and logout callbacks that follow have empty bodies on this screen.
     */
    override fun onLogout(userId: Int) {
    }
    override fun onMultipalLogoutSuccess() {
    }

    override fun onLoginWithDifferentDevice() {
    }

    override fun onLoginWithOTP(user: User, provider: String) {
    }
    override fun onLoginSuccess(
        accessToken: String,
        user: User,
        provider: String, isChecker: Int, userId: Int, isDbEmpty: Boolean
    ) {
    }

    override fun onIsLoginFound(userList: User, accessToken: String, checker: Int) {
    }

    override fun onIsNotLoginFound(position: Int) {
    }

    override fun onLogoutAllExit() {
    }

    override fun onLogout() {
    }

    override fun onSucceso(msg: String) {
    }

    override fun onGetBookByForm(myBookData: ArrayList<BookByForm>) {
    }

    override fun onLogoutSingleUserSuccessAllExit() {
    }

    override fun onLogoutAllUserSuccess() {
    }

    override fun onLogoutSingleUserSuccess() {
    }

    override fun onLogoutSuccess(
        userList: User,
        accessToken: String,
        checker: Int
    ) {
    }

    override fun onLogoutSuccess() {
    }

    override fun onRegisterWithSocial(userId: Int, provider: String) {

    }

    override fun privacyPolicyAndContactUs(userList: ArrayList<User>) {
    }

    override fun onGetMyBook(myBookData: ArrayList<MyBook>) {
    }


    override fun onGetMyAccountList(myaccountList: ArrayList<MyAccount>) {
    }

    override fun onMyBookClick(name: String, status: Int, bookSlug: String) {
    }

    override fun getBindingVariable(): Int {
        return 1


    }

    /**
     * Layout inflated by BaseFragment for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_sbook_trx
    }

    override fun onGetDefaultMenu(defaultMenu: ArrayList<MenuData>) {
    }

    override fun onFailGetBook() {
    }

    override fun onRequestGetBookAccess(msg: String) {

    }


    /**
     * Picks the rows to show from sbookTrxList2. isDraft keeps rows whose status is exactly
     * "Draft"; otherwise all other rows are kept, including those with an empty or differently
     * cased status. The result also becomes the search copy and the shown total.
     */
    fun setDraftOrLive(isDraft: Boolean) {
        // imgeClear fires the TextWatcher, which refills sbookDataList from the old search copy;
        // the clear below must come after it, or those rows would mix with the new split.
        imgeClear()

        isClickedAWS = isDraft
        sbookDataList.clear()

        activity!!.runOnUiThread {
            if (view!!.findViewById<View>(R.id.idCustomeLoading) != null) view!!.findViewById<View>(R.id.idCustomeLoading).visibility =
                View.VISIBLE
        }
        if (isDraft) {
            // The draft banner is visible only in draft mode.
            view!!.findViewById<LinearLayout>(R.id.llDraft).visibility = View.VISIBLE
          for(i in sbookTrxList2){
              if(i.status=="Draft"){
                  sbookDataList.add(i)
              }
          }
        } else {
            view!!.findViewById<LinearLayout>(R.id.llDraft).visibility = View.GONE
            for(i in sbookTrxList2){
                if(i.status!="Draft"){
                    sbookDataList.add(i)
                }
            }
        }
        sbookDataListSearch.clear()
        sbookDataListSearch.addAll(sbookDataList)
        activity!!.runOnUiThread {
            if (view!!.findViewById<View>(R.id.idCustomeLoading) != null) view!!.findViewById<View>(R.id.idCustomeLoading).visibility =
                View.GONE
            view!!.findViewById<CustomTextView>(R.id.tvTotalTrx).text =
                getString(R.string.total_transaction) + " " + sbookDataList.size.toString()
            sbookTrxAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Lists the month folders under folderPath in S3 and keeps those whose first "-" part names
     * the current fiscal year or the year derived from its end. If Utils.getFiscalYearFrom gives
     * "1234-56", the kept prefixes are "1234" and "1256", which is the first two digits of the
     * start followed by the end. monthNameList ends up holding only the kept names.
     */
    private fun getMonthFolder(folderPath: String) {
        val todayDateSplit = Utils.sdf2.format(Utils.getCurrentDateTime())
        val currentFyYear = Utils.getFiscalYearFrom(todayDateSplit)
        val listObjectsV2Request =
            ListObjectsV2Request().withBucketName(sessionManager.getS3Bucket())
                .withPrefix("$folderPath/").withDelimiter("/")
        val objectListing: ListObjectsV2Result = s3Client!!.listObjectsV2(listObjectsV2Request)
        monthNameList.clear()
        for (s3 in objectListing.commonPrefixes) {
            monthNameList.add(s3.split("/")[s3.split("/").size - 2])
        }


        val currentFyFisialYearOnly = currentFyYear.split("-")[0]
        val lastFyFisialYearOnly = currentFyFisialYearOnly.take(2) + currentFyYear.split("-")[1]
        val tempMonthList = ArrayList<String>()
        tempMonthList.clear()
        if (monthNameList.size > 0) {
            for (alf in 0 until monthNameList.size) {

                if (monthNameList[alf].split("-")[0] == currentFyFisialYearOnly) {
                    tempMonthList.add(monthNameList[alf])
                } else if (monthNameList[alf].split("-")[0] == lastFyFisialYearOnly) {
                    tempMonthList.add(monthNameList[alf])
                }
            }
        }
        monthNameList.clear()
        monthNameList.addAll(tempMonthList)
    }

}
