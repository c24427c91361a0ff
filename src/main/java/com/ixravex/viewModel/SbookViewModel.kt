/*
 * Backs the screen behind SbookView by reading and writing branch, book, form, month, transaction,
 * account and tag data through DBHelper, calling NetworkService for login and logout, and listing
 * objects from S3. Most public methods set the loading flags on the caller's thread and then
 * launch a GlobalScope coroutine, usually on Dispatchers.IO. That coroutine calls dbHelper or
 * networkService, clears the flags and reports to a SbookView callback; on a Throwable it usually
 * calls onHandleException. Some flows chain: insertSbookData2 calls getAWSDataFromDB, insertDopTag
 * calls createTags, checkIsLoginInDB calls getUserFromDB, and login or socialLogin calls
 * saveUserToDB. The shared state is the mIsLoading observable, the last network job and the S3
 * client and lists, and getEntry needs s3Client assigned first.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Patterns

import androidx.databinding.ObservableBoolean

import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ListObjectsRequest
import com.amazonaws.services.s3.model.ObjectListing
import com.amazonaws.services.s3.model.ObjectMetadata
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.BookByForm
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.DOPTag
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.ImageTags
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.MyBook
import com.ixravex.roomDB.entity.SbookData
import com.ixravex.roomDB.entity.SbookMonthData
import com.ixravex.roomDB.entity.TAGMaster
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.SbookView
import com.ixravex.utils.Utils

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The constructor casts baseView to SbookView, so it throws ClassCastException if given any other
 * BaseView.
 */
class SbookViewModel(
    internal val networkService: NetworkService,
    internal val dbHelper: DBHelper,
    baseView: BaseView
) :
    BaseViewModel(networkService, dbHelper, baseView) {

    /**
     * This progress flag is separate from the base class's setIsLoading state. Most methods here
     * set both flags and clear both.
     */
    private val mIsLoading = ObservableBoolean(false)
    internal val sbookView: SbookView = baseView as SbookView

    /**
     * Returns the same ObservableBoolean instance every time, so a binding made once sees every
     * later setIsLoadingProgressbar call.
     */
    fun getIsLoadingProgressbar(): ObservableBoolean {
        return mIsLoading
    }

    /**
     * Updates the observable and lets the view enable or disable its interaction. Many callers run
     * this from IO dispatcher threads, so the view callback runs on that thread.
     */
    fun setIsLoadingProgressbar(isLoading: Boolean) {
        this.mIsLoading.set(isLoading)
        sbookView.onEnableDisableUIInteraction(isLoading)
    }

    /**
     * Checks branch, then fiscal year, then month, and shows only the message for the first empty
     * one. For example, branch "A" with an empty fiscal year gives msg_empty_fiscalyear even if
     * month is also empty. It returns true only when the chosen message is empty.
     */
    fun isValid(etSelectBranch: String, etSelectFiscalYear: String, etSelectMonth: String): Boolean {
        val msg = if (TextUtils.isEmpty(etSelectBranch)) {
            Utils.getMsg("msg_empty_branch")
        } else if (TextUtils.isEmpty(etSelectFiscalYear)) {
            Utils.getMsg("msg_empty_fiscalyear")
        } else if (TextUtils.isEmpty(etSelectMonth)) {
            Utils.getMsg("msg_empty_month")
        } else {
            ""
        }
        if (!TextUtils.isEmpty(msg)) sbookView.showMsg(msg)
        return TextUtils.isEmpty(msg)
    }

    /**
     * Hands off to launchGetMerchant on the IO dispatcher. It sets no flags here.
     */
    fun getMerchant(userId: Int, code: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            launchGetMerchant(userId, code)
        }
    }

    /**
     * Replaces the stored HO branch data and writes balances for every parent branch and
     * sub-branch. It collects branches with status 1 into test and calls onGetBranch only when
     * code is 16. Parents are added before their own sub-branches.
     */
    fun addBranchMerchantInDB(hoBranch: HOBranch, isSubscribe: Int, code: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var insert1 = 0
                var totalSubBranch = 0
                var insert2 = 0
                // Counts the parent branches before the loop, so the completion checks below
                // compare against a fixed total.
                val size = hoBranch.parent_branch.size
                val test: ArrayList<Branch> = ArrayList()
                // Deletes by the session user's id, not by hoBranch.userId.
                dbHelper.deleteHoBranch(PiggycoinApplication.appComponent().sessionManager().userId)
                dbHelper.insertBranchMerchantData(hoBranch)
                if (size > 0)
                    // The !! throws on a null element. The catch below turns that into
                    // onHandleException.
                    hoBranch.parent_branch.forEach { branch: Branch? ->
                        if (branch!!.status == 1) {
                            test.add(branch)
                        }
                        // Only inserts that return a positive result are counted. The completion
                        // blocks fire only when every parent and sub-branch insert reported
                        // success.
                        if (dbHelper.insertBalance(branch.id, hoBranch.userId, branch.cash_balance, branch.draft_balance, isSubscribe) > 0)
                            insert1 += 1
                        // totalSubBranch grows as each parent is visited. So insert2 can equal it,
                        // with insert1 equal to size, only on the last sub-branch of the last
                        // parent.
                        totalSubBranch += branch.sub_branch.size
                        branch.sub_branch.forEach { branch1: Branch? ->
                            if (branch1!!.status == 1) {
                                test.add(branch1)
                            }
                            if (dbHelper.insertSubBranchBalance(branch1.id, hoBranch.userId, branch1.cash_balance, branch1.draft_balance, isSubscribe) > 0)
                                insert2 += 1
                            // Fires at the last sub-branch of the last parent. Example: two
                            // parents, where the second has sub-branches b1 and b2. The check is
                            // reached with insert1=2 and total=2, and passes on b2 when insert2
                            // reaches 2.
                            if (size == insert1 && totalSubBranch == insert2) {
                                setIsLoading(false)
                                setIsLoadingProgressbar(false)
                                if (code == 16) sbookView.onGetBranch(test)
                            }
                        }
                        // Covers a last parent with no sub-branches. Example: parent A has one sub
                        // and parent B has none. After B, insert1=2=size and insert2=1=total, so
                        // the check passes here.
                        if (branch.sub_branch.isEmpty() && size == insert1 && totalSubBranch == insert2) {
                            setIsLoading(false)
                            setIsLoadingProgressbar(false)
                            if (code == 16) sbookView.onGetBranch(test)
                        }
                    }
                else {
                    // With no parent branches, the flags clear at once and, when code is 16, the
                    // view gets an empty list.
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                    if (code == 16) sbookView.onGetBranch(test)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Builds the active-branch list from stored data with no network call. Each status 1 parent is
     * followed by its status 1 sub-branches, and an active sub is kept even when its parent is
     * inactive. Both flags are set on the caller's thread before the read starts.
     */
    fun getMerchantFromDB(userId: Int, code: Int) {
        setIsLoading(true)
        setIsLoadingProgressbar(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val hoBranch = dbHelper.getBranchMerchant(userId)
                val test: ArrayList<Branch> = ArrayList()
                hoBranch.parent_branch.forEach { branch: Branch? ->
                    if (branch!!.status == 1) {
                        test.add(branch)
                    }
                    branch.sub_branch.forEach { branch1: Branch? ->
                        if (branch1!!.status == 1) {
                            test.add(branch1)
                        }
                    }
                }
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                // The flags are cleared whatever the code. The list is delivered only when code is
                // 16.
                if (code == 16) sbookView.onGetBranch(test)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Delegates to loadMyBooks on the IO dispatcher and sets no flags itself.
     */
    fun getMyBooks() {
        GlobalScope.launch(Dispatchers.IO) {
            loadMyBooks()
        }
    }

    /**
     * Inserts each book one at a time and then gives the view the same list it was passed, not a
     * re-read from the database.
     */
    fun insertMybookData(mybook: ArrayList<MyBook>) {
        setIsLoading(true)
        setIsLoadingProgressbar(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                mybook.forEach {
                    dbHelper.insertMyBookData(it)
                }
                sbookView.onGetMyBook(mybook)
                setIsLoading(false)
                setIsLoadingProgressbar(false)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Reads all stored books. When the result is empty, only the flags are cleared and onGetMyBook
     * is not called.
     */
    fun getMyBookFromDB() {
        setIsLoading(true)
        setIsLoadingProgressbar(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.getMyBookData() as ArrayList<MyBook>
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                if (!data.isEmpty()) sbookView.onGetMyBook(data)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * After the delete, it refetches through getMyBooks. On success this method does not clear the
     * flags itself.
     */
    fun deleteMyBookData() {
        setIsLoading(true)
        setIsLoadingProgressbar(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteMyBookData()
                getMyBooks()
            } catch (throwable: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Wraps the name as a text/plain request body before launching. Only the base loading flag is
     * set here, not the progress bar flag.
     */
    fun getBookAccess(name: String) {
        setIsLoading(true)
        val body = name.toRequestBody("text/plain".toMediaTypeOrNull())
        GlobalScope.launch(Dispatchers.IO) {
            launchGetBookAccess(body)
        }
    }

    /**
     * Sets only the base loading flag, then delegates to launchGetBookByForm on the IO dispatcher.
     */
    fun getBookByForm() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            launchGetBookByForm()
        }
    }

    /**
     * Writes each form row and has no success callback. A failure clears the base flag and is
     * reported to the view.
     */
    fun insertBookByForm(bookByForm: ArrayList<BookByForm>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                bookByForm.forEach {
                    dbHelper.insertBookByForm(it)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Clears the base loading flag without setting it. An empty table produces no onGetBookByForm
     * call.
     */
    fun getBookByFormDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.getBookByForm() as ArrayList<BookByForm>
                setIsLoading(false)
                if (!data.isEmpty()) sbookView.onGetBookByForm(data)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /* insert data into room db */
    fun insertSbookData(sbookData: ArrayList<SbookData>) {
        // Inserts the rows one by one and makes no view callback on success. A failure partway
        // leaves the earlier rows stored.
        setIsLoading(true)
        setIsLoadingProgressbar(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                sbookData.forEach {
                    dbHelper.insertSbookData(it)
                }
                setIsLoading(false)
                setIsLoadingProgressbar(false)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * After the inserts, it starts getAWSDataFromDB for path. That read runs in its own coroutine,
     * so this method does not wait for it before clearing the flags.
     */
    fun insertSbookData2(sbookData: ArrayList<SbookData>, path: String) {
        setIsLoading(true)
        setIsLoadingProgressbar(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                sbookData.forEach {
                    dbHelper.insertSbookData(it)
                }
                getAWSDataFromDB(path)
                setIsLoading(false)
                setIsLoadingProgressbar(false)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Has three outcomes. An empty sbook table gives onNoGetTRxList. A non-empty table with no
     * rows for path gives onNoTRxListInDB. Otherwise the rows for path go to onGetTRxList.
     */
    fun getAWSDataFromDB(path: String) {
        setIsLoading(true)
        setIsLoadingProgressbar(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.getSbookAllData()
                if (!data.isEmpty()) {
                    // This data shadows the outer one. From here on, only the rows for path are
                    // used.
                    val data = dbHelper.getSbookData(path) as ArrayList<SbookData>
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                    if (!data.isEmpty()) {
                        sbookView.onGetTRxList(data)
                    } else {
                        sbookView.onNoTRxListInDB()
                    }
                } else {
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                    sbookView.onNoGetTRxList()
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Removes all stored sbook rows and then calls onNoDeleted on success.
     */
    fun deleteS3Data() {
        setIsLoading(true)
        setIsLoadingProgressbar(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteSbookData()
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                sbookView.onNoDeleted()
            } catch (throwable: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Clears the month table using only the base loading flag. The view gets onNoDeleted on
     * success.
     */
    fun deleteS3MonthData() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteS3MonthData()
                setIsLoading(false)
                sbookView.onNoDeleted()
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Replaces the whole month table: it deletes first, then inserts each row. If an insert
     * throws, the delete and any earlier inserts stay in effect.
     */
    fun insertSbookMonthData(sbookMonthData: ArrayList<SbookMonthData>) {
        setIsLoading(true)
        setIsLoadingProgressbar(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteS3MonthData()
                sbookMonthData.forEach {
                    dbHelper.insertSbookMonthData(it)
                }
                setIsLoading(false)
                setIsLoadingProgressbar(false)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * First checks whether any month data exists at all; if none, the view gets onNoGetTRxList. If
     * data exists but none for branchId, only the flags are cleared.
     */
    fun getSbookAllMonthData(branchId: String) {
        setIsLoading(true)
        setIsLoadingProgressbar(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.getSbookAllMonthData()
                if (!data.isEmpty()) {
                    // This shadows the outer data and holds only the months for branchId.
                    val data = dbHelper.getSbookAllMonthData(branchId) as ArrayList<SbookMonthData>
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                    if (!data.isEmpty()) sbookView.onGetMonthListFromDB(data)
                } else {
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                    sbookView.onNoGetTRxList()
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Reads months for branchId directly, with no check on the whole table. An empty result sends
     * no callback.
     */
    fun getMonthForCalenderFromDbData(branchId: String) {
        setIsLoading(true)
        setIsLoadingProgressbar(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.getSbookAllMonthData(branchId) as ArrayList<SbookMonthData>
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                if (!data.isEmpty()) sbookView.onGetMonthListFromDB(data)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    // AWS data
    internal lateinit var job: Job
    private var monthNameList = ArrayList<String>()

    val sbookDataList = ArrayList<SbookData>()
    val sbookTrxList2 = ArrayList<SbookData>()
    /**
     * getEntry passes this list to insertSbookData2 once the S3 listing returns an empty page.
     */
    val sbookDataListTemp = ArrayList<SbookData>()
    /**
     * Must be assigned before getEntry is called. getEntry force-unwraps it and also casts it to
     * AmazonS3Client, so a null client or another AmazonS3 implementation throws.
     */
    var s3Client: AmazonS3? = null

    fun s3credentialsProvider() {
    }

    /**
     * Runs every S3 request synchronously on the calling thread, so on Android it must not run on
     * the main thread. It lists objects under folderKey plus a slash; for example, folderKey "a/b"
     * lists the prefix "a/b/". It reads each object's size and metadata page by page. The loop
     * ends only when a page comes back with no summaries, and then it stores sbookDataListTemp for
     * the branch path.
     */
    @Throws(IOException::class)
    fun getEntry(bucketName: String, folderKey: String, specificBranchPath: String) {
        setIsLoading(true)
        val listObjectsRequest = ListObjectsRequest()
            .withBucketName(bucketName)
            .withPrefix("$folderKey/")

        var objects: ObjectListing = s3Client!!.listObjects(listObjectsRequest)
        while (true) {
            val objectSummary = objects.objectSummaries
            if (objectSummary.size < 1) {
                // The path gets a trailing slash, so "x" becomes "x/" before getAWSDataFromDB
                // filters on it.
                insertSbookData2(sbookDataListTemp, "$specificBranchPath/")
                return
            }
            for (i in 0 until objectSummary.size) {
                // Each object costs two metadata requests: this one against bucketName, and the
                // header read below against the session's s3Bucket. Both must name the same bucket
                // to describe the same object.
                val size = getObjectSize(
                    s3Client as AmazonS3Client,
                    bucketName,
                    objectSummary[i].key
                )

                val filename = objectSummary[i].key
                // Keeps only the text after the last slash. For example, "a/b/img.jpg" becomes
                // "img.jpg", and a key with no slash is kept whole.
                val fname = filename.substringAfterLast("/")

                val headerInfo =
                    s3Client!!.getObjectMetadata(
                        PiggycoinApplication.appComponent().sessionManager().s3Bucket,
                        objectSummary[i].key
                    )

                val userMetadata = headerInfo.userMetadata
                val rawMetadata = headerInfo.rawMetadata
                // Content-Type comes from the raw headers, and an empty string is used when that
                // header is missing.
                addDataInModel(
                    userMetadata, size, fname,
                    if (rawMetadata["Content-Type"] != null) rawMetadata["Content-Type"].toString() else ""
                    , folderKey
                )
            }
            // Fetches the next page from the previous listing. The next pass of the loop decides
            // whether to stop.
            objects = s3Client!!.listNextBatchOfObjects(objects)
        }
    }

    private fun addDataInModel(
        userMetadataMap: Map<*, *>,
        size: String,
        fname: String,
        type: String,
        folderKey: String
    ) {
    }

    /**
     * Performs a metadata request and returns the content length as a decimal string. For example,
     * 2048 bytes returns "2048".
     */
    @Throws(IOException::class)
    fun getObjectSize(amazonS3Client: AmazonS3Client, bucket: String?, key: String?): String {
        val amazonFileObject: ObjectMetadata = amazonS3Client.getObjectMetadata(bucket, key)
        return amazonFileObject.contentLength.toString()
    }

    /**
     * Passes the database result for slug straight to the view without checking whether it is
     * empty.
     */
    fun getAccountHeadAssignmentFromDB(slug: String) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.getAccountHeadAssignmentBySlugDOP(slug)
                setIsLoading(false)
                sbookView.onGetAccountHeadAssignmentDOP(data)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Sets the base flag and launches a coroutine. That coroutine's call launches a second
     * coroutine that does the read.
     */
    fun getDefaultMenu() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            getDefaultMenuFormDB()
        }
    }

    private fun insertDefaultMenu(bookByForm: ArrayList<BookByForm>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                bookByForm.forEach {
                    dbHelper.insertDefaultMenu(it)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Reports through the same onGetBookByForm callback as getBookByFormDB, so the view cannot
     * tell the two sources apart. An empty table sends nothing.
     */
    private fun getDefaultMenuFormDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.getDefaultMenu() as ArrayList<BookByForm>
                setIsLoading(false)
                if (!data.isEmpty()) sbookView.onGetBookByForm(data)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Calls onGetLogoutAccountList with no argument, while getNewMyAccountListFormDB passes 1. An
     * empty list is still delivered.
     */
    fun getMyAccountListFormDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.onGetLogoutAccountList() as ArrayList<MyAccount>
                setIsLoading(false)
                sbookView.onGetMyAccountList(data)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * When online, it calls requestLogout on the Main dispatcher. A true status calls onLogout()
     * and a false status calls onLogoutSingleUserSuccess. If the request throws and
     * onHandleException returns a positive code, the user is logged out locally instead. When
     * offline, it goes straight to the local logout.
     */
    fun logout(userId: Int) {
        setIsLoading(true)
        if (sbookView.isInternetAvailable()) {
            // job always holds the most recently started network coroutine. Each new launch
            // replaces the earlier reference.
            job = GlobalScope.launch(Dispatchers.Main)
            {
                try {
                    val response = networkService.requestLogout(userId)
                    setIsLoading(false)
                    if (response.status) {
                        sbookView.onLogout()
                        return@launch
                    }
                    sbookView.onLogoutSingleUserSuccess()
                } catch (throwable: Throwable) {
                    val code = sbookView.onHandleException(throwable)
                    if (code > 0)
                        offlineLogout(userId)
                    else
                        setIsLoading(false)
                }
            }
        } else {
            offlineLogout(userId)
        }
    }

    /**
     * Follows the same flow as logout(userId), including the local fallback, but reports success
     * through the AllExit callbacks.
     */
    fun logoutAllExit(userId: Int) {
        setIsLoading(true)
        if (sbookView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main)
            {
                try {
                    val response = networkService.requestLogout(userId)
                    setIsLoading(false)
                    if (response.status) {
                        sbookView.onLogoutAllExit()
                        return@launch
                    }
                    sbookView.onLogoutSingleUserSuccessAllExit()
                } catch (throwable: Throwable) {
                    val code = sbookView.onHandleException(throwable)
                    if (code > 0)
                        offlineLogout(userId)
                    else
                        setIsLoading(false)
                }
            }
        } else {
            offlineLogout(userId)
        }
    }

    /**
     * Wipes every Room table and makes no view callback.
     */
    fun logout() {
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.getAppDB().clearAllTables()
        }
    }

    /**
     * Wipes every Room table, then notifies the view from the IO thread.
     */
    fun logoutAllUser() {
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.getAppDB().clearAllTables()
            sbookView.onLogoutAllUserSuccess()
        }
    }

    /**
     * Marks the stored user as logged out by setting logout to 1 and saving it, then calls
     * onLogout(userId). The coroutine has no catch, so a failure here reaches no view callback.
     */
    private fun offlineLogout(userId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            val data = dbHelper.getUser(userId)
            data.logout = 1
            dbHelper.updateUser(data)
            setIsLoading(false)
            sbookView.onLogout(userId)
        }
    }

    /**
     * Copies the stored users into an ArrayList for the view. On failure, only the stack trace is
     * printed and the loading flag stays set.
     */
    fun privacyPolicyAndContactUs() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val user = dbHelper.getUser()
                sbookView.privacyPolicyAndContactUs(ArrayList(user))
                setIsLoading(false)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /*Multiple Login*/

    fun checkIsLoginInDB(position: Int, userId: Int) {
        // When login rows exist for userId, it resolves the user and the other account's token.
        // Otherwise it tells the view that the position has no login.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.onGetIsLoginData(userId) as ArrayList<MyAccount>
                setIsLoading(false)
                if (data.isNotEmpty())
                    getUserFromDB(userId, data)
                else
                    sbookView.onIsNotLoginFound(position)

            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Uses the token and checker of the last account whose login_user_id differs from the session
     * user. It falls back to the first entry for each one separately. Example: with accounts
     * [session, B, C], C's values are used, and if C's checker is 0 the first entry's checker is
     * used. The caller guarantees the list is non-empty.
     */
    private fun getUserFromDB(userId: Int, myaccountList: ArrayList<MyAccount>) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var otherUserToken = ""
                var otherUserCHECKER = 0

                myaccountList.forEach {
                    if (it.login_user_id != PiggycoinApplication.appComponent().sessionManager().userId) {
                        otherUserToken = it.user_token
                        otherUserCHECKER = it.checker
                    }
                }
                if (TextUtils.isEmpty(otherUserToken)) otherUserToken = myaccountList[0].user_token
                if (otherUserCHECKER == 0) otherUserCHECKER = myaccountList[0].checker

                val data = dbHelper.getUser(userId)
                sbookView.onIsLoginFound(data, otherUserToken, otherUserCHECKER)
                setIsLoading(false)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears the login flag for userId. The view is told only when otherUser is true.
     */
    fun setLogOutInDB(userId: Int, otherUser: Boolean) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.onSetisLogin(userId, false)
                setIsLoading(false)
                if (otherUser) sbookView.onMultipalLogoutSuccess()
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Clears the login flag for userId, then loads the remaining accounts to choose the next one.
     */
    fun setLogOutInDBChangeUser(userId: Int, position: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.onSetisLogin(userId, false)
                setIsLoading(false)
                getNewMyAccountListFormDB()
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * The first account returned for argument 1 becomes the new current user, along with its token
     * and checker. If the list is empty, the no-argument onLogoutSuccess is called.
     */
    fun getNewMyAccountListFormDB() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val myaccountList = dbHelper.onGetLogoutAccountList(1) as ArrayList<MyAccount>
                setIsLoading(false)

                if (myaccountList.size > 0) {
                    val data = dbHelper.getUser(myaccountList[0].user_id)
                    sbookView.onLogoutSuccess(data, myaccountList[0].user_token,myaccountList[0].checker)
                } else {
                    sbookView.onLogoutSuccess()
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /* SignIn Section */
    fun checkValidation(email: String, pass: String): Boolean {
        // The checks run in order: empty email, an invalid address when it contains "@", and then
        // a phone check when it has no "@". The phone check fails if the phone pattern does not
        // match or the length is not exactly 10. Example: a 12-digit number gives
        // msg_invalid_phone. The password is checked only after the email passes.
        var messageId = 0
        messageId = when {
            TextUtils.isEmpty(email) -> R.string.msg_empty_email_or_mobile
            email.contains("@") && !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
                R.string.msg_invalid_email
            (!email.contains("@") &&
                    !Patterns.PHONE.matcher(email).matches()) ||
                    (!email.contains("@") && email.length < 10) ||
                    (!email.contains("@") && email.length > 10) ->
                R.string.msg_invalid_phone
            TextUtils.isEmpty(pass) -> R.string.msg_empty_password
            else -> 0
        }
        // Uses the resource-id overload of showMsg. A result of 0 means valid.
        if (messageId > 0) sbookView.showMsg(messageId)
        return messageId == 0
    }

    /**
     * Nothing happens, including the loading flag, unless validation passes. On a true status,
     * required_otp 0 saves the user with an empty provider, and any other value starts the OTP
     * flow with an empty provider. A false status goes to onFailed.
     */
    fun login(email: String, pass: String, firebaseToken: String) {
        if (checkValidation(email, pass)) {
            setIsLoading(true)
            job = GlobalScope.launch(Dispatchers.Main)
            {
                try {
                    val response = networkService.requestLogin(email, pass, firebaseToken)
                    setIsLoading(false)
                    if (response.status) {
                        if (response.data.required_otp == 0) {
                            saveUserToDB(response.data, response.accessToken, "", response.data.checker)
                        } else {
                            sbookView.onLoginWithOTP(response.data, "")
                        }
                    } else {
                        sbookView.onFailed(response.message, response.error)
                    }
                } catch (throwable: Throwable) {
                    setIsLoading(false)
                    sbookView.onHandleException(throwable, true)
                }
            }
        }
    }

    /**
     * Blocks the login only when a stored record for the same user has a non-empty device model
     * and device id, and both differ from the session's values. Example: stored model M with id Y,
     * against the current model M with id Z, still proceeds, because the model matches.
     */
    private fun saveUserToDB(user: User, accessToken: String, provider: String, isChecker: Int) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The id starts as getUserId's result and is replaced with user.userId when a
                // stored user matches. That value is passed on as old_user_id.
                var old_user_id = dbHelper.getUserId()
                var device_model_name = ""
                var android_device_id = ""
                var userCount = 1

                val data = dbHelper.getAllUser()
                userCount = dbHelper.getUserId()

                data.forEach {
                    if (it.userId == user.userId) {
                        old_user_id = user.userId
                        device_model_name = it.device_model_name
                        android_device_id = it.android_device_id
                    }
                }

                if ((old_user_id != 0) &&
                    (old_user_id == user.userId) &&
                    !TextUtils.isEmpty(device_model_name) &&
                    (device_model_name != PiggycoinApplication.appComponent().sessionManager().deviceModelName) &&
                    !TextUtils.isEmpty(android_device_id) &&
                    (android_device_id != PiggycoinApplication.appComponent().sessionManager().androidDeviceId)
                ) {
                    sbookView.onLoginWithDifferentDevice()
                } else {
                    // Stamps the current device onto the user before storing it, so later logins
                    // compare against this device.
                    user.device_model_name = PiggycoinApplication.appComponent().sessionManager().deviceModelName
                    user.android_device_id = PiggycoinApplication.appComponent().sessionManager().androidDeviceId
                    dbHelper.setLoggedInUser(user)

                    // The last argument is true only when getUserId returned 0.
                    sbookView.onLoginSuccess(
                        accessToken,
                        user,
                        provider,
                        isChecker,
                        old_user_id,
                        (userCount == 0)
                    )
                }
            } catch (throwable: Throwable) {
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Uses the same success path as login but carries the provider through. A true status with
     * error 209 goes to social registration, before required_otp is checked.
     */
    fun socialLogin(
        profileImage: String,
        email: String,
        firstName: String,
        lastName: String,
        provider: String,
        providerId: String,
        firebaseToken: String
    ) {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main)
        {
            try {
                val response = networkService.requestSocialLogin(
                    profileImage,
                    email,
                    firstName,
                    lastName,
                    firebaseToken,
                    provider,
                    providerId
                )
                setIsLoading(false)
                if (response.status) {
                    if (response.error == 209)
                        sbookView.onRegisterWithSocial(
                            response.data.userId,
                            provider
                        )
                    else if (response.data.required_otp == 0) {
                        saveUserToDB(response.data, response.accessToken, provider, response.data.checker)
                    } else {
                        sbookView.onLoginWithOTP(response.data, provider)
                    }
                } else {
                    sbookView.onFailed(response.message, response.error)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, true)
            }
        }
    }


    /**
     * On success it only sets the session's visiterLogin flag and makes no view callback.
     */
    fun skipVisitor(firebaseToken: String, imei: String, osVersion: String) {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main)
        {
            try {
                val response = networkService.requestSkipVisitor(firebaseToken, imei, osVersion)
                setIsLoading(false)
                if (response.status) {
                    PiggycoinApplication.appComponent().sessionManager().visiterLogin = true
                } else {
                    sbookView.onFailed(response.message, response.error)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, true)
            }
        }
    }

    /**
     * Delegates to loadTagDOP on the IO dispatcher.
     */
    fun getTagDOP() {
        GlobalScope.launch(Dispatchers.IO) {
            loadTagDOP()
        }
    }

    /**
     * When the tag master is empty, it seeds four rows: id 1 "UnTagged", then ids 2 to 4 named "My
     * Tag1" to "My Tag3". It then reports the stored tags to the view.
     */
    fun createTags(dopTag: ArrayList<DOPTag>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val tags = dbHelper.getTagsFromTagMaster()
                if (tags.isEmpty()) {
                    val tagMaster: TAGMaster = TAGMaster()
                    tagMaster.id = 1
                    tagMaster.tagName = "UnTagged"
                    tagMaster.tagText = "NoTag#"
                    dbHelper.insertTagMaster(tagMaster)
                    for (i in 1..3) {
                        val tagMaster: TAGMaster = TAGMaster()
                        tagMaster.id = i + 1
                        tagMaster.tagName = "My Tag$i"
                        tagMaster.tagText = "NoTag#"
                        tagMaster.tagValue=0
                        dbHelper.insertTagMaster(tagMaster)
                    }
                }
                // Both the count and the list come from a read made after any seeding.
                val allTags = dbHelper.getTagsFromTagMaster()
                sbookView.onGetImageTag(allTags.size, ArrayList(allTags))
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    fun insertTagMaster(tagMaster: TAGMaster) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertTagMaster(tagMaster)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Inserts each DOP tag and keeps only the id list returned by the last insert. An empty input
     * leaves that list null, so the thrown NullPointerException is reported to the view. A
     * non-empty last result triggers createTags.
     */
    fun insertDopTag(dopTag: ArrayList<DOPTag>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var insertDopTags :List<Long>?=null
                dopTag.forEach {
                    insertDopTags=dbHelper.insertDopTag(it)
                }
                if (insertDopTags==null){
                    throw NullPointerException()
                }
                if (insertDopTags!!.isNotEmpty()) createTags(dopTag)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Keeps the master tag's total in step with one image's tag value, applying the difference
     * between the new value and the stored one. Examples: stored 0 or none with new 5 adds 5,
     * stored 7 with new 4 subtracts 3, and stored 2 with new 6 adds 4. Equal values change
     * nothing. Nothing runs if the name or text fails isValid.
     */
    fun insertAndUpdateTagsInMasterAndSubTags(tagMaster: TAGMaster, imageTags: ImageTags) {
        if (isValid(imageTags.tagName, imageTags.tagText)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val tagMaster1=dbHelper.getTagsValue(tagMaster.id)
                    val imageTagsValueData=dbHelper.getImageTagsValue(imageTags.imageName)
                    var updateTagValue=0
                    var imageTagValue=if (imageTagsValueData==null){
                        0
                    }else{
                        imageTagsValueData.tagValue
                    }

                    when {
                        imageTagValue==0 -> {
                            dbHelper.updateTagMasterValueAdd(tagMaster.id,imageTags.tagValue)
                        }
                        imageTagValue > imageTags.tagValue -> {
                            updateTagValue=imageTagValue-imageTags.tagValue
                            dbHelper.updateTagMasterValueMinus(tagMaster.id,updateTagValue)
                        }
                        imageTagValue < imageTags.tagValue -> {
                            updateTagValue=imageTags.tagValue-imageTagValue
                            dbHelper.updateTagMasterValueAdd(tagMaster.id,updateTagValue)
                        }
                    }

                    // Inserts a new image tag row when none exists for the image name, otherwise
                    // updates only its value. The numbers 2 and 3 choose the message below.
                    var returnValue=if (dbHelper.getImageTagName(imageTags.imageName) == null) {
                        dbHelper.insertImageTags(imageTags)
                        2
                    } else {
                        dbHelper.updateImageTagValue(imageTags.tagValue,imageTags.imageName)
                        3
                    }

                    when (returnValue) {
                        1, 2 -> sbookView.showMsg("Tags Added for Image")
                        3 -> sbookView.showMsg("Tags Updated for Image")
                    }
                } catch (throwable: Throwable) {
                    setIsLoading(false)
                    sbookView.onHandleException(throwable, false)
                }
            }
        }
    }

    /**
     * Reports only when a stored row exists and its name equals imageName exactly. Otherwise it
     * makes no callback.
     */
    fun getImageTags(imageName: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.getImageTagName(imageName)
                if (data != null && data.imageName == imageName) {
                    sbookView.onGetTags(data)
                }

            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }
    /**
     * A missing row reports 0. A row whose name does not match imageName reports nothing.
     */
    fun getImageTagValue(imageName: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.getImageTagsValue(imageName)
                if (data != null) {
                    if (data.imageName == imageName) {
                        sbookView.onGetImageTagValue(data.tagValue)
                    }
                }else{
                    sbookView.onGetImageTagValue(0)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Checks the tag name before the tag text. It falls back to a fixed English message when
     * Utils.getMsg returns an empty string for the key. It returns true only when both fields are
     * non-empty.
     */
    fun isValid(tagName: String, tagText: String): Boolean {
        val msg = if (TextUtils.isEmpty(tagName)) {
            if (!TextUtils.isEmpty(Utils.getMsg("msg_empty_tag_name"))){
                Utils.getMsg("msg_empty_tag_name")
            } else{
                "TAG name can not be empty"
            }
        } else if (TextUtils.isEmpty(tagText)) {
            if (!TextUtils.isEmpty(Utils.getMsg("msg_empty_tag_text"))){
                Utils.getMsg("msg_empty_tag_text")
            } else{
                "TAG text can not be empty"
            }
        } else {
            ""
        }
        if (!TextUtils.isEmpty(msg)) sbookView.showMsg(msg)
        return TextUtils.isEmpty(msg)
    }
}
