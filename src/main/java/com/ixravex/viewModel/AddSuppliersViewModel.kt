package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Patterns

import androidx.databinding.ObservableBoolean

import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AgentSupplier
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.uiView.AddSuppliersView
import com.ixravex.uiView.BaseView
import com.ixravex.utils.Utils

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no supplier data of its own: each request is built from the call arguments and its outcome
 * is handed straight to the view.
 */
class AddSuppliersViewModel(
    private val networkService: NetworkService, private val dbHelper: DBHelper, baseView: BaseView
) :
    BaseViewModel(networkService, dbHelper, baseView) {
    /**
     * Holds only the most recently launched network coroutine. Each add, edit or remote merchant
     * fetch replaces it, and the database coroutines are never stored here, so onDestroy can
     * cancel just that last one.
     */
    private lateinit var job: Job
    /**
     * Day-month-year with dashes; sdfDD below is year-month-day. Both use the device's default
     * locale and are public for callers.
     */
    var sdf: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    var sdfDD: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * The constructor requires the base view to be an AddSuppliersView; any other BaseView throws
     * ClassCastException while the object is being built.
     */
    private var addSuppliersView: AddSuppliersView = baseView as AddSuppliersView
    /**
     * Bound state for whether the form accepts input. It starts true, changes through
     * setIsEditable and is exposed as the observable itself so bindings see later changes.
     */
    private val mIsEditable = ObservableBoolean(true)

    fun setIsEditable(isVisible: Boolean) {
        mIsEditable.set(isVisible)
    }

    fun getIsEditable(): ObservableBoolean {
        return mIsEditable
    }

    /**
     * Only notifies the view; this overload validates nothing and sends nothing.
     */
    fun addSuppliers() {
        addSuppliersView.onAddSuppliers()
    }

    /**
     * Nothing is sent when validation fails, and in that case the view has already been shown the
     * message. website, tanFile, checkDuplicateName and isActive are not checked but are still
     * sent.
     */
    fun addSuppliers(
        branchId: Int,
        registerType: Int,
        contactName: String,
        contactEmail: String,
        contactPhone: String,
        fullAddress: String,
        website: String,
        panNumber: String,
        panFile: File?,
        gstNumber: String,
        gstFile: File?,
        tanNumber: String,
        tanFile: File?,
        country: Int,
        state: Int,
        city: Int,
        pinCode: String,
        logoFile: File?,
        isSubscribed: Int,
        checkDuplicateName: Int,
        isActive: Int,
        slugType: String,
        repAgentType: Int
    ) {

        if (checkValidation(
                branchId,
                registerType,
                contactName,
                contactEmail,
                contactPhone,
                fullAddress,
                panNumber,
                panFile,
                gstNumber,
                gstFile,
                tanNumber,
                country,
                state,
                city,
                pinCode,
                isSubscribed,
                logoFile, slugType, repAgentType
            )
        ) {
            // Turned on before the parts are built and cleared on the main coroutine once a
            // response or exception arrives. The database step clears it again afterwards.
            setIsLoading(true)
            val branchIdPart = branchId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            // The parameter names are reused for their request-body forms, so from here on
            // repAgentType and slugType are RequestBody values, not the original Int and String.
            val repAgentType = repAgentType.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val slugType = slugType.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val registerTypePart =
                registerType.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val contactNamePart =
                contactName.toRequestBody("text/plain".toMediaTypeOrNull())
            val contactEmailPart =
                contactEmail.toRequestBody("text/plain".toMediaTypeOrNull())
            val contactPhonePart =
                contactPhone.toRequestBody("text/plain".toMediaTypeOrNull())
            val fullAddressPart =
                fullAddress.toRequestBody("text/plain".toMediaTypeOrNull())
            val WebsitePart =
                website.toRequestBody("text/plain".toMediaTypeOrNull())
            val panNumberPart =
                panNumber.toRequestBody("text/plain".toMediaTypeOrNull())
            val gstNumberPart =
                gstNumber.toRequestBody("text/plain".toMediaTypeOrNull())
            val tanNumberPart =
                tanNumber.toRequestBody("text/plain".toMediaTypeOrNull())

            val countryPart = country.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val statePart = state.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val cityPart = city.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val pinCodePart =
                pinCode.toRequestBody("text/plain".toMediaTypeOrNull())


            val isSubscribedPart = isSubscribed.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val checkDuplicateNamePart = checkDuplicateName.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val isActivePart = isActive.toString().toRequestBody("text/plain".toMediaTypeOrNull())


            // Each optional file becomes a part under its server field name only when present; a
            // null file passes null for that part. asRequestBody reads the file when the request
            // is written, so the file must still exist at that point.
            var panImagePart: MultipartBody.Part? = null
            if (panFile != null) {
                val reqFile = panFile.asRequestBody("image/*".toMediaTypeOrNull())
                panImagePart = MultipartBody.Part.createFormData("pan_image", panFile.name, reqFile)
            }
            var gstImagePart: MultipartBody.Part? = null
            if (gstFile != null) {
                val reqFile = gstFile.asRequestBody("image/*".toMediaTypeOrNull())
                gstImagePart = MultipartBody.Part.createFormData("gst_image", gstFile.name, reqFile)
            }
            var tanImagePart: MultipartBody.Part? = null
            if (tanFile != null) {
                val reqFile = tanFile.asRequestBody("image/*".toMediaTypeOrNull())
                tanImagePart = MultipartBody.Part.createFormData("tan_image", tanFile.name, reqFile)
            }
            var logoImagePart: MultipartBody.Part? = null
            if (logoFile != null) {
                val reqFile = logoFile.asRequestBody("image/*".toMediaTypeOrNull())
                logoImagePart = MultipartBody.Part.createFormData("logo", logoFile.name, reqFile)
            }

            // Launched on the main dispatcher, so setIsLoading and the view callbacks in this
            // block run on the UI thread.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestAddSupplier(
                        branchIdPart,
                        registerTypePart,
                        contactNamePart,
                        contactEmailPart,
                        contactPhonePart,
                        fullAddressPart,
                        WebsitePart,
                        panNumberPart,
                        gstNumberPart,
                        tanNumberPart,
                        countryPart,
                        statePart,
                        cityPart,
                        pinCodePart,
                        isSubscribedPart,
                        checkDuplicateNamePart,
                        isActivePart,
                        panImagePart,
                        gstImagePart,
                        tanImagePart,
                        logoImagePart,
                        slugType,
                        repAgentType
                    )

                    setIsLoading(false)
                    // Only a true status leads to local storage. The server's message is carried
                    // along so the view shows it after the insert completes.
                    if (response.status) {
                        insertSupplierInDB(response.data,response.message)
                    } else {
                        addSuppliersView.onFailed(response.message)
                    }
                } catch (th: Throwable) {
                    setIsLoading(false)
                    addSuppliersView.onHandleException(th)
                }
            }
        }
    }

    /**
     * The success callback follows the insert, so it fires only once the row is written. An insert
     * failure goes to onHandleException with true as its second argument. Both the insert and the
     * callbacks run on the IO dispatcher.
     */
    private fun insertSupplierInDB(data: AgentSupplier,message:String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertAgentSupplier(data)
                addSuppliersView.onEditSuppliersSuccess(message)
                setIsLoading(false)
            } catch (th: Throwable) {
                setIsLoading(false)
                addSuppliersView.onHandleException(th, true)
            }
        }
    }

    /**
     * Same flow as addSuppliers, with id sent first. Its validation only requires a contact name,
     * so an empty or short phone is sent as given.
     */
    fun editSuppliers(
        id: Int,
        branchId: Int,
        registerType: Int,
        contactName: String,
        contactEmail: String,
        contactPhone: String,
        fullAddress: String,
        website: String,
        panNumber: String,
        panFile: File?,
        gstNumber: String,
        gstFile: File?,
        tanNumber: String,
        tanFile: File?,
        country: Int,
        state: Int,
        city: Int,
        pinCode: String,
        logoFile: File?,
        isSubscribed: Int,
        checkDuplicateName: Int,
        isActive: Int,
        slugType: String,
        repAgentType: Int
    ) {
        if (checkValidation(
                branchId,
                registerType,
                contactName,
                contactEmail,
                contactPhone,
                fullAddress,
                panNumber,
                gstNumber,
                tanNumber,
                country,
                state,
                city,
                pinCode,
                isSubscribed,
                repAgentType,slugType
            )
        ) {

            setIsLoading(true)
            val idPart = id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            // As in addSuppliers, repAgentType and slugType from here on name RequestBody values.
            val repAgentType = repAgentType.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val slugType = slugType.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val branchIdPart = branchId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val registerTypePart =
                registerType.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val contactNamePart =
                contactName.toRequestBody("text/plain".toMediaTypeOrNull())
            val contactEmailPart =
                contactEmail.toRequestBody("text/plain".toMediaTypeOrNull())
            val contactPhonePart =
                contactPhone.toRequestBody("text/plain".toMediaTypeOrNull())
            val fullAddressPart =
                fullAddress.toRequestBody("text/plain".toMediaTypeOrNull())
            val WebsitePart =
                website.toRequestBody("text/plain".toMediaTypeOrNull())
            val panNumberPart =
                panNumber.toRequestBody("text/plain".toMediaTypeOrNull())
            val gstNumberPart =
                gstNumber.toRequestBody("text/plain".toMediaTypeOrNull())
            val tanNumberPart =
                tanNumber.toRequestBody("text/plain".toMediaTypeOrNull())

            val countryPart = country.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val statePart = state.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val cityPart = city.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val pinCodePart =
                pinCode.toRequestBody("text/plain".toMediaTypeOrNull())


            val isSubscribedPart = isSubscribed.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val checkDuplicateNamePart = checkDuplicateName.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val isActivePart = isActive.toString().toRequestBody("text/plain".toMediaTypeOrNull())



            var panImagePart: MultipartBody.Part? = null
            if (panFile != null) {
                val reqFile = panFile.asRequestBody("image/*".toMediaTypeOrNull())
                panImagePart = MultipartBody.Part.createFormData("pan_image", panFile.name, reqFile)
            }
            var gstImagePart: MultipartBody.Part? = null
            if (gstFile != null) {
                val reqFile = gstFile.asRequestBody("image/*".toMediaTypeOrNull())
                gstImagePart = MultipartBody.Part.createFormData("gst_image", gstFile.name, reqFile)
            }
            var tanImagePart: MultipartBody.Part? = null
            if (tanFile != null) {
                val reqFile = tanFile.asRequestBody("image/*".toMediaTypeOrNull())
                tanImagePart = MultipartBody.Part.createFormData("tan_image", tanFile.name, reqFile)
            }
            var logoImagePart: MultipartBody.Part? = null
            if (logoFile != null) {
                val reqFile = logoFile.asRequestBody("image/*".toMediaTypeOrNull())
                logoImagePart = MultipartBody.Part.createFormData("logo", logoFile.name, reqFile)
            }

            // Replaces job, so onDestroy cancels this request if it is still running.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestEditSupplier(
                        idPart,
                        branchIdPart,
                        registerTypePart,
                        contactNamePart,
                        contactEmailPart,
                        contactPhonePart,
                        fullAddressPart,
                        WebsitePart,
                        panNumberPart,
                        gstNumberPart,
                        tanNumberPart,
                        countryPart,
                        statePart,
                        cityPart,
                        pinCodePart,
                        isSubscribedPart,
                        checkDuplicateNamePart,
                        isActivePart,
                        panImagePart,
                        gstImagePart,
                        tanImagePart,
                        logoImagePart,
                        slugType,
                        repAgentType
                    )
                    setIsLoading(false)
                    if (response.status) {
                        // The returned record updates the stored row instead of inserting a new
                        // one.
                        updateSupplierInDB(response.data,response.message)
                    } else {
                        addSuppliersView.onFailed( response.message)
                    }
                } catch (th: Throwable) {
                    setIsLoading(false)
                    addSuppliersView.onHandleException(th)
                }
            }
        }
    }

    /**
     * Mirrors insertSupplierInDB but updates the row. Both report success through
     * onEditSuppliersSuccess.
     */
    private fun updateSupplierInDB(data: AgentSupplier,message:String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.updateAgentSupplier(data)
                addSuppliersView.onEditSuppliersSuccess(message)
                setIsLoading(false)
            } catch (th: Throwable) {
                setIsLoading(false)
                addSuppliersView.onHandleException(th, true)
            }
        }
    }

    /**
     * code passes through unchanged and only picks the view callback at the end.
     */
    fun getMerchant(userId: Int, code: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            // The connectivity check and cache lookup run on IO. A stored merchant is always
            // preferred, so the server is asked only when online and nothing is stored for this
            // user.
            if (!addSuppliersView.isInternetAvailable() || dbHelper.getBranchMerchant(userId) != null) {
                getMerchantFromDB(userId, code)
            } else {
                setIsLoading(true)
                // The nested launch moves the request to the main dispatcher and replaces job.
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestGetMerchant()
                        setIsLoading(false)
                        if (response.status) {
                            // Only the first head-office record is used, after Utils.setHOData
                            // applies userId to it. An empty list ends the call with loading
                            // already off and no view callback.
                            if (response.data.size > 0) {
                                addBranchMerchantInDB(
                                    Utils.setHOData(response.data[0], userId), response.is_subscribe, code
                                )
                            }
                        } else {
                            setIsLoading(false)
                            addSuppliersView.onFailed(response.message, response.error)
                        }
                    } catch (th: Throwable) {
                        // onHandleException returns an error code. A positive code falls back to
                        // the stored copy, leaving loading on until getMerchantFromDB clears it;
                        // any other code only clears loading.
                        val errorCode = addSuppliersView.onHandleException(th)
                        if (errorCode > 0) {
                            getMerchantFromDB(userId, code)
                        } else {
                            setIsLoading(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the stored tree, then writes a balance row for every parent and sub-branch. It
     * counts the inserts that return above 0 and reports to the view once every one of them has
     * been counted.
     */
    private fun addBranchMerchantInDB(hoBranch: HOBranch, isSubscribe: Int, code: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {

                val branchSize = hoBranch.parent_branch.size
                var totalSubBranchSize = 0
                var totalBranchInserted = 0
                var totalSubBranchInserted = 0
                val finalBranch = ArrayList<Branch>()
                // The old tree is deleted before the new one is inserted. The key used is the
                // session's user id, not hoBranch.userId.
                dbHelper.deleteHoBranch(PiggycoinApplication.appComponent().sessionManager().userId)
                dbHelper.insertBranchMerchantData(hoBranch)

                // A tree with no parents skips the loop and reports at once in the else branch.
                if (branchSize > 0) {
                    for (branch in hoBranch.parent_branch) {
                        // finalBranch keeps this order: each active parent, then its active
                        // sub-branches. Inactive ones still get balance rows but are left out of
                        // the list.
                        if (branch.status == 1) {
                            finalBranch.add(branch)
                        }
                        // A return value above 0 counts as a successful insert.
                        val branchId = dbHelper.insertBalance(
                            branch.id, hoBranch.userId, branch.cash_balance, branch.draft_balance, isSubscribe
                        )

                        if (branchId > 0) {
                            totalBranchInserted += 1
                        }
                        val subBranchSize = branch.sub_branch.size
                        totalSubBranchSize += subBranchSize
                        for (subBranch in branch.sub_branch) {
                            if (subBranch.status == 1) {
                                finalBranch.add(subBranch)
                            }
                            if (dbHelper.insertSubBranchBalance(
                                    subBranch.id, hoBranch.userId, subBranch.cash_balance, subBranch.draft_balance
                                    , isSubscribe
                                ) > 0
                            ) {
                                totalSubBranchInserted += 1
                            }
                            // Inside the inner loop this can pass only on the last parent, after
                            // its last sub-branch. For example, parents with 1 and 2 sub-branches
                            // reach 2 parents and 3 sub-branches counted at the third sub-branch.
                            // If any insert returned 0 or less, the counts never meet and neither
                            // a callback nor a loading reset happens here.
                            if (branchSize == totalBranchInserted && totalSubBranchSize == totalSubBranchInserted) {
                                setIsLoading(false)
                                // Code 16 gets the flattened list of active branches; any other
                                // code gets the whole HOBranch.
                                when (code) {
                                    16 -> {
                                        addSuppliersView.onGetBranch(finalBranch)
                                    }
                                    else -> {
                                        addSuppliersView.onGetData(hoBranch)
                                    }
                                }
                            }
                        }

                        // The same test is repeated after a parent with no sub-branches, so such a
                        // parent can still complete the count. For example,
                        // with parents holding 0 and 0 sub-branches, it passes after the second
                        // parent with totals 2 and 0.
                        if (subBranchSize == 0 && branchSize == totalBranchInserted && totalSubBranchSize == totalSubBranchInserted) {

                            setIsLoading(false)
                            when (code) {
                                16 -> {
                                    addSuppliersView.onGetBranch(finalBranch)
                                }
                                else -> {
                                    addSuppliersView.onGetData(hoBranch)
                                }
                            }
                        }
                    }
                } else {
                    // With no parents, code 16 receives an empty list.
                    setIsLoading(false)
                    when (code) {
                        16 -> {
                            addSuppliersView.onGetBranch(finalBranch)
                        }
                        else -> {
                            addSuppliersView.onGetData(hoBranch)
                        }
                    }
                }
            } catch (th: Throwable) {
                // A failure in the delete, any insert or a callback stops the loop where it is,
                // and it is reported with false as the second argument.
                setIsLoading(false)
                addSuppliersView.onHandleException(th, false)
            }
        }
    }

    /**
     * Same flattening and code switch as addBranchMerchantInDB, but it only reads stored data and
     * writes nothing.
     */
    private fun getMerchantFromDB(userId: Int, code: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val merchant = dbHelper.getBranchMerchant(userId)
                val finalBranch = ArrayList<Branch>()
                for (branch in merchant.parent_branch) {
                    if (branch.status == 1) {
                        finalBranch.add(branch)
                    }
                    for (subBranch in branch.sub_branch) {
                        if (subBranch.status == 1) {
                            finalBranch.add(subBranch)
                        }
                    }
                }
                setIsLoading(false)
                when (code) {
                    16 -> {
                        addSuppliersView.onGetBranch(finalBranch)
                    }
                    else -> {
                        addSuppliersView.onGetData(merchant)
                    }
                }
            } catch (th: Throwable) {
                setIsLoading(false)
                addSuppliersView.onHandleException(th, false)
            }
        }
    }

    /**
     * Rules for the add form, checked in order, with the first failure winning: the name is not
     * empty, the phone is not empty, and the phone matches Patterns.PHONE and has at least 10
     * characters. For example, "98765" matches the pattern but has 5 characters, so it yields
     * msg_invalid_phone. No other argument is inspected.
     */
    private fun checkValidation(
        branchId: Int, registerType: Int, contactName: String, contactEmail: String, contactPhone: String,
        fullAddress: String, panNumber: String, panFile: File?, gstNumber: String, gstFile: File?, tanNumber: String,
        country: Int, state: Int, city: Int, pinCode: String, subscribed: Int, logoFile: File?,
        slugType: String, repAgentType: Int
    ): Boolean {
        var message = 0

        message = when {
            TextUtils.isEmpty(contactName) -> R.string.msg_empty_contact_name
            TextUtils.isEmpty(contactPhone) -> R.string.msg_empty_contact_phone
            !Patterns.PHONE.matcher(contactPhone).matches() || contactPhone.length < 10 -> R.string.msg_invalid_phone
            else -> 0
        }

        // message stays 0 when every rule passed; otherwise it holds the string resource to show.
        if (message > 0) {
            addSuppliersView.showMsg(message)
            return false
        }
        return true
    }

    /**
     * Rules for the edit form: only an empty contact name is rejected, and every other argument is
     * accepted as given.
     */
    private fun checkValidation(
        branchId: Int, registerType: Int, contactName: String, contactEmail: String, contactPhone: String,
        fullAddress: String, panNumber: String, gstNumber: String, tanNumber: String,
        country: Int, state: Int, city: Int, pinCode: String, subscribed: Int, repAgentType: Int, slugType: String
    ): Boolean {
        var message = 0
        when {
            TextUtils.isEmpty(contactName) -> message = R.string.msg_empty_contact_name

        }

        if (message > 0) {
            addSuppliersView.showMsg(message)
            return false
        }
        return true
    }

    fun onDestroy() {
        // The isInitialized check guards the lateinit, which stays unset until the first network
        // request; reading it earlier would throw.
        if (this::job.isInitialized) {
            job.cancel()
        }
    }

    /**
     * Loading is set before the launch, and only the failure path clears it here; on success the
     * user record goes straight to the view.
     */
    fun getUserDetail() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val user = dbHelper
                    .getUser(PiggycoinApplication.appComponent().sessionManager().userId)
                addSuppliersView.onGetUserDetail(user)
            } catch (th: Throwable) {
                setIsLoading(false)
                addSuppliersView.onHandleException(th, false)
            }
        }
    }
}
