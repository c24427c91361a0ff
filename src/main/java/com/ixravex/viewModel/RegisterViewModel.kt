/*
 * Drives the registration screen. Each public method either validates input locally or launches a
 * GlobalScope coroutine that calls NetworkService or DBHelper. Validators show only the first
 * failing message through the RegisterView and return whether every rule passed. Network calls run
 * on Dispatchers.Main and report back through view callbacks; most of them toggle setIsLoading
 * around the request. A successful registration branches on required_otp: 1 stores the user in the
 * my-account list and asks the view for an OTP, and any other value stores the user as logged in
 * and reports registerSuccess. Message rows from the database are flattened into two JSON arrays
 * and handed to Utils.setMessages.
 */
package com.ixravex.viewModel

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.roomDB.entity.Country
import com.ixravex.model.HelpData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Messages
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.RegisterView
import com.ixravex.utils.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor takes a BaseView but init downcasts it to RegisterView with `as`, so passing any
 * other BaseView throws ClassCastException during construction.
 */
class RegisterViewModel(
    internal val networkService: NetworkService,
    internal val dbHelper: DBHelper,
    baseView: BaseView
) : BaseViewModel(networkService, dbHelper, baseView) {

    /**
     * Holds only the coroutine most recently launched by a network method, because each launch
     * overwrites it. The IO launches for database work are never stored here, so onDestroy cannot
     * cancel them.
     */
    internal var job: Job? = null
    /**
     * This is the same object passed to the superclass as baseView, typed as RegisterView so the
     * registration callbacks can be reached.
     */
    internal var registerView : RegisterView

    init {
        registerView = baseView as RegisterView
    }

    /**
     * Runs on Dispatchers.IO in its own coroutine, separate from job. It stamps the user with the
     * device model name and Android device id from the session manager, so the stored record
     * carries them. It then passes the token, id, provider and ashram_id to registerSuccess
     * unchanged. Any throwable from the session manager or the database goes to onHandleException
     * with false.
     */
    private fun saveUserToDB(user: User, access_token: String, user_id: Int, provider: String, ashram_id: String) {
        GlobalScope.launch(Dispatchers.IO) {

            try {

                user.device_model_name =
                    PiggycoinApplication.appComponent().sessionManager().getDeviceModelName()
                user.android_device_id =
                    PiggycoinApplication.appComponent().sessionManager().getAndroidDeviceId()

                // Storing comes first, so registerSuccess is reached only if setLoggedInUser
                // returns normally; a thrown error skips straight to the catch.
                dbHelper.setLoggedInUser(user)
                registerView.registerSuccess(access_token, user_id, user, provider, ashram_id)

            } catch (e: Throwable) {
                registerView.onHandleException(e, false)
            }
        }
    }

    /**
     * Does the same device stamping as saveUserToDB. It then converts the user with
     * Utils.setMyAccountDataFromUser and inserts the result into the my-account list instead of
     * setting the logged-in user. Finally it asks the view for the OTP step, and ashram_id is not
     * passed along.
     */
    private fun saveUserToMyAccountDBAndRequiredOTP(user: User, accessToken: String, userID: Int, provider: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                user?.device_model_name =
                    PiggycoinApplication.appComponent().sessionManager().getDeviceModelName()
                user?.android_device_id =
                    PiggycoinApplication.appComponent().sessionManager().getAndroidDeviceId()

                // The insert precedes onRequiredOtp, so if the insert fails the OTP step is never
                // requested and the view gets onHandleException instead.
                dbHelper.insertMyAccountList(Utils.setMyAccountDataFromUser(user!!))

                registerView.onRequiredOtp(accessToken, userID, user, provider)
            } catch (e: Throwable) {
                registerView.onHandleException(e, false)
            }
        }
    }

    fun saveNNext() {
        registerView.onSaveNNext()
    }

    /**
     * Only signals the view. The network registration is done by the overload that takes the form
     * fields.
     */
    fun register() {
        registerView.onRegister()
    }

    /**
     * Checks emptiness only. The message comes from Utils.getMsg when that returns non-empty text,
     * and otherwise from the string resource. Example: "" shows the message and returns false;
     * "ABC" yields "" and returns true without touching the view.
     */
    fun validTrustCode(trustCode: String, context: Context): Boolean {

        var msg = when {
            trustCode.isEmpty() -> if (!TextUtils.isEmpty(Utils.getMsg("msg_empty_trust_code")))
                Utils.getMsg("msg_empty_trust_code")
            else
                context.getString(R.string.msg_empty_trust_code)
            else -> ""

        }

        if (!msg.isEmpty())
            registerView.showMsg(msg)

        return msg.isEmpty()

    }

    /**
     * The network call happens only when validTrustCode passes, and that check has already shown
     * its own message otherwise. With status true the view gets response.data and the code. Error
     * 701 shows the server message, and any other failure calls onTrustCodeFailed with no text.
     */
    fun checkTrustCode(trustCode: String, context: Context) {
        if (validTrustCode(trustCode, context)) {

            setIsLoading(true)
            this.job = GlobalScope.launch(Dispatchers.Main) {

                try {

                    val response = networkService.requestToCheckTrustCode(trustCode)

                    // The loader is cleared before branching, so every callback below runs with
                    // loading already off.
                    setIsLoading(false)
                    if (response.status)
                        registerView.onTrustCodeSuccess(response.data!!, trustCode)
                    else {
                        if (response.error == 701)
                            registerView.showMsg(response.message)
                        else
                            registerView.onTrustCodeFailed()
                    }

                } catch (e: Throwable) {
                    setIsLoading(false)
                    registerView.onHandleException(e, true)
                }
            }
        }
    }

    /**
     * The single-argument isValid gates the request and shows its own message on failure. The
     * phone argument is sent empty; checkMobile uses the same call with the roles swapped.
     * fromTextChange is handed back to onEmailSuccess unchanged, and a false status passes the
     * server message to onEmailExist.
     */
    fun checkEmail(email: String, user_id: Int, fromTextChange: Boolean) {

        if (isValid(email)) {
            setIsLoading(true)
            this.job = GlobalScope.launch(Dispatchers.Main) {

                try {

                    val response = networkService.requestToCheckEmail(email, "", user_id)

                    setIsLoading(false)
                    if (response.status)
                        registerView.onEmailSuccess(fromTextChange)
                    else
                        registerView.onEmailExist(response.message)

                } catch (e: Throwable) {
                    setIsLoading(false)
                    registerView.onHandleException(e, true)
                }
            }
        }
    }

    /**
     * Unlike checkEmail, this never calls setIsLoading. It reuses requestToCheckEmail with an
     * empty email and the phone filled in, and returns fromFocusChange to onMobileSuccess.
     */
    fun checkMobile(phone: String, user_id: Int, fromFocusChange: Boolean) {

        if (isValidPhone(phone)) {

            this.job = GlobalScope.launch(Dispatchers.Main) {

                try {

                    val response = networkService.requestToCheckEmail("", phone, user_id)

                    if (response.status)
                        registerView.onMobileSuccess(fromFocusChange)
                    else
                        registerView.onMobileExist(response.message)

                } catch (e: Throwable) {
                    registerView.onHandleException(e, true)
                }
            }
        }
    }

    /**
     * Forwards every field in order to requestRegister except provider, which is kept only for the
     * save step. ashram_id goes both to the request and to saveUserToDB.
     */
    fun register(
        user_id: Int,
        merchant_id: Int,
        phone_number: String,
        email: String,
        password: String,
        phoneNumber_otp: String,
        first_name: String,
        last_name: String,
        rahebar_name: Int,
        rahebar_number: String,
        gender: Int,
        id_proof_type: Int,
        id_proof_number: String,
        address: String,
        country: Int,
        state: Int,
        city: Int,
        other_city: String,
        zipcode: String,
        firebase_id: String,
        institution_type: Int,
        short_code: String,
        title: Int,
        admin_refer_id: Int,
        provider: String,
        ashram_id: String
    ) {

        setIsLoading(true)
        this.job = GlobalScope.launch(Dispatchers.Main) {

            try {

                val response = networkService.requestRegister(
                    user_id,
                    merchant_id,
                    phone_number,
                    email,
                    password,
                    phoneNumber_otp,
                    first_name,
                    last_name,
                    rahebar_name,
                    rahebar_number,
                    gender,
                    id_proof_type,
                    id_proof_number,
                    address,
                    country,
                    state,
                    city,
                    other_city,
                    zipcode,
                    firebase_id,
                    institution_type,
                    short_code,
                    title,
                    admin_refer_id,
                    ashram_id
                )

                setIsLoading(false)
                // If data is null, `required_otp == 1` is false, so the else branch runs and
                // `response.data!!` throws inside the try, which ends in onHandleException with
                // true.
                if (response.status) {

                    // Both save helpers start their own IO coroutines, so this job completes right
                    // after. Cancelling it in onDestroy does not stop the save or the view
                    // callback that follows it.
                    if (response.data?.required_otp == 1)
                        saveUserToMyAccountDBAndRequiredOTP(
                            response.data!!,
                            response.accessToken,
                            response.data!!.userId,
                            provider
                        )
                    else
                        saveUserToDB(response.data!!, response.accessToken, response.data!!.userId, provider, ashram_id)
                } else
                    registerView.onFailed(response.message, response.error)

            } catch (e: Throwable) {
                setIsLoading(false)
                registerView.onHandleException(e, true)
            }

        }
    }

    /**
     * Sends a multipart registration. Every scalar becomes a text/plain part and each optional
     * image becomes a file part. One of three endpoints is chosen by which images are attached.
     * With neither image it returns without a request or any view callback. A response is handled
     * the same way as in the plain register overload.
     */
    fun registerWithDocNLogoImage(
        user_id: Int,
        merchant_id: Int,
        phone_number: String,
        email: String,
        password: String,
        phoneNumber_otp: String,
        first_name: String,
        last_name: String,
        rahebar_name: Int,
        rahebar_number: String,
        gender: Int,
        id_proof_type: Int,
        id_proof_number: String,
        document_file: File?,
        address: String,
        country: Int,
        state: Int,
        city: Int,
        other_city: String,
        zipcode: String,
        logo_file: File?,
        pan_number: String,
        trust_code: String,
        firebase_id: String,
        institution_type: Int,
        short_code: String,
        company_name: String,
        merchant_type: Int,
        title: Int,
        admin_refer_id: Int,
        gst_number: String,
        website_url: String,
        landline_number: String,
        provider: String,
        ashram_id: String
    ) {

        setIsLoading(true)
        this.job = GlobalScope.launch(Dispatchers.Main) {

            try {

                // Each field is its own text/plain part so it can travel beside the file parts.
                // Ints are sent as their decimal string, so merchant_id 0 becomes "0".
                val merchantId = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    merchant_id.toString()
                )
                val userId =
                    RequestBody.create("text/plain".toMediaTypeOrNull(), user_id.toString())
                val adminRefer =
                    RequestBody.create("text/plain".toMediaTypeOrNull(), admin_refer_id.toString())

                val gst = RequestBody.create("text/plain".toMediaTypeOrNull(), gst_number)
                val website = RequestBody.create("text/plain".toMediaTypeOrNull(), website_url)
                val landLine = RequestBody.create("text/plain".toMediaTypeOrNull(), landline_number)

                val phoneNumber = RequestBody.create("text/plain".toMediaTypeOrNull(), phone_number)
                // This shadows the email parameter with its RequestBody for the rest of the block;
                // password and firebase_id below are shadowed the same way.
                val email =
                    RequestBody.create("text/plain".toMediaTypeOrNull(), email)
                val password = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    password
                )
                val phoneOTP = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    phoneNumber_otp
                )
                val firstName =
                    RequestBody.create("text/plain".toMediaTypeOrNull(), first_name)
                val lastName =
                    RequestBody.create("text/plain".toMediaTypeOrNull(), last_name)

                val genderBody = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    gender.toString()
                )
                val idProofType = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    id_proof_type.toString()
                )
                val addressBody =
                    RequestBody.create("text/plain".toMediaTypeOrNull(), address)
                val countryBody = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    country.toString()
                )
                val stateBody = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    state.toString()
                )
                val cityBody = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    city.toString()
                )
                val otherCity = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    other_city
                )
                val zipCode =
                    RequestBody.create("text/plain".toMediaTypeOrNull(), zipcode)

                val panNumber = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    pan_number
                )
                val trustCode = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    trust_code
                )
                val institutionType = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    institution_type.toString()
                )
                val shortCode = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    short_code
                )
                val firebase_id = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    firebase_id
                )

                // Sent as the fixed text "1" to all three endpoints, whatever the arguments are.
                val merchantSignUp =
                    RequestBody.create("text/plain".toMediaTypeOrNull(), "1")

                val docNumber = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    id_proof_number
                )

                // rahebar_name is an Int, so its decimal string is what travels as rahebarId.
                val rahebarId =
                    RequestBody.create("text/plain".toMediaTypeOrNull(), rahebar_name.toString())
                val rahebarPhoneNumber = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    rahebar_number
                )
                val companyName = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    company_name
                )
                val merchantType = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    merchant_type.toString()
                )
                val titleBody =
                    RequestBody.create("text/plain".toMediaTypeOrNull(), title.toString())

                val ashramId = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    ashram_id
                )


                // The document part exists only when id_proof_type > 0 and a file is given. For
                // example, id_proof_type 0 with a file drops the document, and with no logo either
                // the call then returns early.
                var documentFile: MultipartBody.Part? = null
                if (id_proof_type > 0 && document_file != null) {

                    val requestFile = RequestBody.create(
                        "image/*".toMediaTypeOrNull(),
                        document_file!!
                    )

                    documentFile = MultipartBody.Part.createFormData(
                        "document_image",
                        document_file.getName(),
                        requestFile
                    )
                }

                // The logo is attached whenever a file is given, under the form name "logo", with
                // no condition on the proof type.
                var logoFile: MultipartBody.Part? = null
                if (logo_file != null) {


                    val requestFile = RequestBody.create(
                        "image/*".toMediaTypeOrNull(),
                        logo_file!!
                    )

                    logoFile = MultipartBody.Part.createFormData(
                        "logo",
                        logo_file.getName(),
                        requestFile
                    )
                }

                // The endpoint depends on which of the two images is attached
                val response = when {
                    // This is the only endpoint that also sends ashramId, and it carries
                    // pan_number and trust_code too.
                    documentFile != null && logoFile != null ->
                        networkService.requestRegisterWithDocNLogo(
                            userId,
                            merchantId,
                            phoneNumber,
                            email,
                            password,
                            phoneOTP,
                            firstName,
                            lastName,
                            rahebarId,
                            rahebarPhoneNumber,
                            genderBody,
                            idProofType,
                            docNumber,
                            addressBody,
                            countryBody,
                            stateBody,
                            cityBody,
                            otherCity,
                            zipCode,
                            panNumber,
                            trustCode,
                            institutionType,
                            shortCode,
                            firebase_id,
                            merchantSignUp,
                            companyName,
                            merchantType,
                            documentFile,
                            logoFile,
                            titleBody,
                            adminRefer,
                            gst,
                            website,
                            landLine,
                            ashramId
                        )
                    // Document only: pan_number, trust_code and ashram_id are not sent.
                    documentFile != null ->
                        networkService.requestRegisterWithDoc(
                            userId,
                            merchantId,
                            phoneNumber,
                            email,
                            password,
                            phoneOTP,
                            firstName,
                            lastName,
                            rahebarId,
                            rahebarPhoneNumber,
                            genderBody,
                            idProofType,
                            docNumber,
                            addressBody,
                            countryBody,
                            stateBody,
                            cityBody,
                            otherCity,
                            zipCode,
                            institutionType,
                            shortCode,
                            firebase_id,
                            merchantSignUp,
                            companyName,
                            merchantType,
                            documentFile,
                            titleBody,
                            adminRefer,
                            gst,
                            website,
                            landLine
                        )
                    // Logo only: the id-proof type and number are left out along with the
                    // document, while pan_number and trust_code are still sent.
                    logoFile != null ->
                        networkService.requestRegisterWithLogo(
                            userId,
                            merchantId,
                            phoneNumber,
                            email,
                            password,
                            phoneOTP,
                            firstName,
                            lastName,
                            rahebarId,
                            rahebarPhoneNumber,
                            genderBody,
                            addressBody,
                            countryBody,
                            stateBody,
                            cityBody,
                            otherCity,
                            zipCode,
                            panNumber,
                            trustCode,
                            institutionType,
                            shortCode,
                            firebase_id,
                            merchantSignUp,
                            companyName,
                            merchantType,
                            logoFile,
                            titleBody,
                            adminRefer,
                            gst,
                            website,
                            landLine
                        )
                    else -> {
                        // Neither image: the loader is cleared and the coroutine ends, so the view
                        // receives neither success nor failure.
                        setIsLoading(false)
                        return@launch
                    }
                }

                setIsLoading(false)
                // Branches on required_otp and null data the same way as the plain register
                // overload.
                if (response.status) {
                    if (response.data?.required_otp == 1)
                        saveUserToMyAccountDBAndRequiredOTP(
                            response.data!!,
                            response.accessToken,
                            response.data!!.userId,
                            provider
                        )
                    else
                        saveUserToDB(response.data!!, response.accessToken, response.data!!.userId, provider, ashram_id)
                } else
                    registerView.onFailed(response.message, response.error)

            } catch (e: Throwable) {
                setIsLoading(false)
                registerView.onHandleException(e, true)
            }

        }
    }

    /**
     * Returns at the first failing rule in declaration order, so only one message is ever shown.
     * Most texts come straight from Utils.getMsg. Only the merchant type and ashram_id rules fall
     * back to string resources, and the gst, website and branch-range texts use resources
     * directly.
     */
    fun isValid(
        userId: Int, phoneNumber: String, email: String, password: String,
        trustCode: String, firstName: String, lastName: String, panNumber: String,
        rahebarNumber: String, logoFile: File?, institutionType: Int,
        shortCode: String, isInValideTrustCode: Boolean, companyName: String,
        merchantType: Int, title: String, gst: String,
        address: String, country: String, state: String, city: String, zipcode: String,
        website: String, isNewRegister: Boolean, context: Context, ashram_id: String,
        ashramRangeFrom: Int, ashramRangeTo: Int
    ): Boolean {

        var msg = when {
            phoneNumber.isEmpty() -> Utils.getMsg("msg_empty_phonenumber")
            phoneNumber.length < 10 -> Utils.getMsg("msg_invalid_phone")
            email.isEmpty() -> Utils.getMsg("msg_empty_email")
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> Utils.getMsg("msg_invalid_email")
            // Passwords are checked only for userId == 0. An existing user, such as userId 12 with
            // an empty password, passes both password rules.
            userId == 0 && password.isEmpty() -> Utils.getMsg("msg_empty_password")
            // The minimum is 4 characters: "abc" fails and "abcd" passes.
            userId == 0 && password.length < 4 -> Utils.getMsg("msg_password_validation")
            // The trust code is required whatever isInValideTrustCode is.
            trustCode.isEmpty() -> Utils.getMsg("msg_empty_trust_code_pan")
            title.isEmpty() -> Utils.getMsg("msg_empty_title")
            firstName.isEmpty() -> Utils.getMsg("msg_empty_firstname")
            lastName.isEmpty() -> Utils.getMsg("msg_empty_lastname")
            // The rahebar number is optional. An empty value passes, "12345" fails, and ten or
            // more characters pass.
            !rahebarNumber.isEmpty() && rahebarNumber.length < 10 -> Utils.getMsg("msg_invalid_phone_rahebar")
            !isInValideTrustCode && isInValideTrustCode && panNumber.isEmpty() -> Utils.getMsg(
                "msg_empty_pan"
            )
            // When isInValideTrustCode is true, these rules require a logo file, a non-zero
            // institution type, a short code, a company name and a non-zero merchant type.
            isInValideTrustCode && logoFile == null -> Utils.getMsg("msg_empty_logo")
            isInValideTrustCode && institutionType == 0 -> Utils.getMsg("msg_empty_institutionType")
            isInValideTrustCode && shortCode.isEmpty() -> Utils.getMsg("msg_empty_short_code")
            isInValideTrustCode && companyName.isEmpty() -> Utils.getMsg("msg_empty_company_name")
            isInValideTrustCode && merchantType == 0 -> if (!TextUtils.isEmpty(Utils.getMsg("msg_empty_merchant_type")))
                Utils.getMsg("msg_empty_merchant_type")
            else
                context.getString(R.string.msg_empty_merchant_type)
            // When isInValideTrustCode is false, ashram_id is required instead. It needs at least
            // 4 characters and must fall in the range checked below.
            !isInValideTrustCode && ashram_id.isEmpty() -> if (!TextUtils.isEmpty(Utils.getMsg("msg_empty_ashram_id")))
                Utils.getMsg("msg_empty_ashram_id")
            else
                context.getString(R.string.msg_empty_ashram_id)
            !isInValideTrustCode && ashram_id.length < 4 -> if (!TextUtils.isEmpty(Utils.getMsg("msg_ashram_value")))
                Utils.getMsg("msg_ashram_value")
            else
                context.getString(R.string.msg_ashram_value)
            // Inside run, `this` is ashramRangeFrom and the range is half-open. With from 1000 and
            // to 2000, the value 999 fails, 1000 and 1999 pass, and 2000 fails. The message is
            // formatted as 1000 and 1999 because it prints to − 1.
            !isInValideTrustCode && ashramRangeFrom.run {
                ashram_id.toInt() < this || ashram_id.toInt() >= ashramRangeTo
            } -> context.getString(R.string.msg_invalid_branch_id)
                .format(ashramRangeFrom, ashramRangeTo - 1)

            // These rules apply only when isNewRegister is true. country, state and city arrive as
            // Strings here and are checked for emptiness, while the private isValid checks Int ids
            // against 0.
            isNewRegister && gst.isEmpty() -> context.getString(R.string.msg_empty_gst)
            isNewRegister && address.isEmpty() -> Utils.getMsg("msg_empty_address")
            isNewRegister && country.isEmpty() -> Utils.getMsg("msg_empty_country")
            isNewRegister && state.isEmpty() -> Utils.getMsg("msg_empty_state")
            isNewRegister && city.isEmpty() -> Utils.getMsg("msg_empty_city")
            isNewRegister && zipcode.isEmpty() -> Utils.getMsg("msg_empty_pincode")
            isNewRegister && website.isEmpty() -> context.getString(R.string.msg_empty_website)

            else -> ""
        }

        if (!msg.isEmpty())
            registerView.showMsg(msg)

        return msg.isEmpty()
    }

    /**
     * Applies its rules only when isInValideTrustCode is true, which is the reverse of the ashram
     * rules in the long isValid, and it has no range check. Example: "123" with true shows
     * msg_ashram_value and returns false; with false it always returns true.
     */
    fun isValidAsramId(ashramId: String, isInValideTrustCode: Boolean, context: Context): Boolean {
        var msg = when {
            isInValideTrustCode && ashramId.isEmpty() -> if (!TextUtils.isEmpty(Utils.getMsg("msg_empty_ashram_id")))
                Utils.getMsg("msg_empty_ashram_id")
            else
                context.getString(R.string.msg_empty_ashram_id)
            isInValideTrustCode && ashramId.length < 4 -> if (!TextUtils.isEmpty(Utils.getMsg("msg_ashram_value")))
                Utils.getMsg("msg_ashram_value")
            else
                context.getString(R.string.msg_ashram_value)
            else -> ""
        }

        if (!msg.isEmpty())
            registerView.showMsg(msg)

        return msg.isEmpty()
    }

    /**
     * Holds the same two email rules as the long isValid. checkEmail uses it to decide whether to
     * call the network.
     */
    fun isValid(email: String): Boolean {
        var msg = when {
            email.isEmpty() -> Utils.getMsg("msg_empty_email")
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> Utils.getMsg("msg_invalid_email")

            else -> ""
        }

        if (!msg.isEmpty())
            registerView.showMsg(msg)

        return msg.isEmpty()
    }

    /**
     * Checks emptiness and length only: nine characters fail and ten or more pass, whatever they
     * contain.
     */
    private fun isValidPhone(phoneNumber: String): Boolean {

        var msg = when {
            phoneNumber.isEmpty() -> Utils.getMsg("msg_empty_phonenumber")
            phoneNumber.length < 10 -> Utils.getMsg("msg_invalid_phone")

            else -> ""
        }

        if (!msg.isEmpty())
            registerView.showMsg(msg)

        return msg.isEmpty()
    }

    /**
     * Country, state and city are Int ids, and 0 counts as not chosen. The zipcode needs at least
     * 6 characters, so "40001" fails.
     */
    private fun isValid(address: String, country: Int, state: Int, city: Int, zipcode: String): Boolean {

        var msg = when {
            address.isEmpty() -> Utils.getMsg("msg_empty_address")
            country == 0 -> Utils.getMsg("msg_empty_country")
            state == 0 -> Utils.getMsg("msg_empty_state")
            city == 0 -> Utils.getMsg("msg_empty_city")
            zipcode.isEmpty() -> Utils.getMsg("msg_empty_pincode")
            zipcode.length < 6 -> Utils.getMsg("msg_invalid_pincode")

            else -> ""
        }

        if (!msg.isEmpty())
            registerView.showMsg(msg)

        return msg.isEmpty()
    }


    /**
     * Cancels only the stored job, and cancelling a job that has already completed has no effect.
     * The IO coroutines launched for database work keep running.
     */
    fun onDestroy() {
        if (job != null) {
            job!!.cancel()
        }
    }

    /**
     * Shows no loader and does not check response.status; response.data goes straight to
     * onGetCountry. Errors are reported with false.
     */
    fun getCountry() {

        this.job = GlobalScope.launch(Dispatchers.Main) {

            try {

                val response = networkService.requestToGetCountry()

                registerView.onGetCountry(response.data)
            } catch (e: Throwable) {
                registerView.onHandleException(e, false)
            }
        }
    }

    /**
     * The loader is set before launching. On IO, the user list is copied into an ArrayList and
     * passed to the view, and the loader is cleared only after that callback returns.
     */
    fun getUserFromDB() {

        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {

            try {
                val userList = dbHelper.getUser()

                registerView.ongetUserList(ArrayList(userList))
                setIsLoading(false)
            } catch (e: Throwable) {
                e.printStackTrace()
                setIsLoading(false)
                registerView.onHandleException(e, false)
            }
        }

    }

    /**
     * getMessagesFromDB starts its own IO coroutine, so this outer one finishes as soon as it has
     * launched that one.
     */
    fun getMessages() {

        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            getMessagesFromDB()
        }
    }

    /**
     * Reads every stored message and rebuilds the Utils lookups through makeJSON. On success
     * nothing is sent to the view; only the loader is cleared.
     */
    internal fun getMessagesFromDB() {

        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {

                val messangesList = dbHelper.getMessages()
                makeJSON(ArrayList(messangesList))
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                registerView.onHandleException(e, false)
            }
        }
    }

    /**
     * Stores the given list, then rebuilds the Utils lookups from that same list rather than
     * re-reading the table, so Utils ends up holding only these messages. The loader is cleared
     * here but never set.
     */
    internal fun insertMessages(messages: ArrayList<Messages>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {

                dbHelper.insertMessages(messages)
                makeJSON(messages)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                registerView.onHandleException(e, false)
            }
        }
    }

    // Builds keyword -> value and value -> unique number lookups for Utils
    private fun makeJSON(messages: ArrayList<Messages>) {
        // Each message adds one single-key object to both arrays, at the same index. Example:
        // keyword "msg_empty_email", value "Email required" and unique_number 7 give
        // [{"msg_empty_email":"Email required"}] and [{"Email required":7}]. Duplicate keywords
        // stay as separate entries instead of overwriting each other.
        val messagesArray = JSONArray()
        val mUniqueNoArray = JSONArray()
        for (message in messages) {
            val mMessage = JSONObject()
            mMessage.put(message.keyword, message.value)
            messagesArray.put(mMessage)

            val mNUnique = JSONObject()
            mNUnique.put(message.value, message.unique_number)
            mUniqueNoArray.put(mNUnique)
        }
        Utils.setMessages(messagesArray, mUniqueNoArray)
    }

    /**
     * Shows no loader. `response.data as HelpData` throws inside the try if data is null or of
     * another type, which sends that case to onHandleException instead of onSuccessHelpReg. A
     * false status uses the one-argument onFailed.
     */
    fun getHelpRegistration() {
        job = GlobalScope.launch(Dispatchers.Main) {

            try {

                val response = networkService.requestGetHelpRegAsync()
                if (response.status) {
                    registerView.onSuccessHelpReg(response.data as HelpData)
                } else {
                    registerView.onFailed(response.message)
                }
            } catch (e: Throwable) {
                registerView.onHandleException(e, true)
            }
        }
    }

    /**
     * No local check is done on branchId; range validation lives in validBranchID. The server's
     * message goes to both the success and the failure callbacks.
     */
    fun checkUniqueBranch(branchId: String, trustCode: String) {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToCheckUniqueBranchAsync(branchId, trustCode)
                if (response.status) {
                    registerView.onSuccessUniqueBranch(response.message)
                } else {
                    registerView.onFailedUniqueBranch(response.message)
                }
            } catch (e: Throwable) {
                registerView.onHandleException(e, true)
            }
        }
    }
    /**
     * An empty branchId passes. Otherwise the range is half-open, as in the long isValid: with
     * rangeFrom 100 and rangeTo 200, the value 200 fails and the message reads 100 and 199.
     */
    fun validBranchID(branchId: String, rangeFrom: Int, rangeTo: Int, context: Context): Boolean {
        val msg = if (!TextUtils.isEmpty(branchId)) {
            val numericBranchID = Integer.parseInt(branchId)
            if (rangeFrom > numericBranchID || numericBranchID >= rangeTo) {
                context.getString(R.string.msg_invalid_branch_id).format(rangeFrom, rangeTo - 1)
            }
            else ""
        } else ""

        if (!msg.isEmpty())
            registerView.showMsg(msg)

        return msg.isEmpty()
    }

}
