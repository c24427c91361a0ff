/*
 * Wraps the remote calls of the injected NetworkRequest in suspend functions, one wrapper per
 * call. Each method moves onto Dispatchers.IO with withContext, asks networkRequest for the
 * pending result, awaits it and returns the AppResponse it yields. The only state is the
 * constructor's networkRequest reference. Nothing is cached, retried, validated or converted, so
 * arguments, nulls included, reach the request exactly as the caller built them, and errors are
 * left to the caller. Multipart calls take RequestBody fields and MultipartBody.Part files the
 * caller has prepared, and several names are overloaded so the argument types choose between a
 * file upload, an image URL body or plain values. No method calls another, so no call order is
 * required.
 */
package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.model.Merchant
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.ixravex.model.CommonData
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.MerchantRepType
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.model.AgentType
import com.ixravex.model.VoucherTypeHO
import java.util.ArrayList
import com.ixravex.roomDB.entity.State
import com.ixravex.model.HOBranchData
import com.ixravex.roomDB.entity.BookByForm
import com.ixravex.roomDB.entity.City
import com.ixravex.roomDB.entity.MyBook
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.Rahebar
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.model.BranchAddRequest
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.HOParentBranch
import com.ixravex.model.Profile
import com.ixravex.model.OpenNextDay
import com.ixravex.roomDB.entity.Bank
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.model.HelpData
import com.ixravex.model.UserPermissions
import com.ixravex.roomDB.entity.UserList
import com.ixravex.model.AddUser
import com.ixravex.model.GetBranchList
import com.ixravex.model.SubmittedCount
import com.ixravex.model.TransactionTypes
import com.ixravex.model.MenuData
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.Messages
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.VoucherType
import com.ixravex.roomDB.entity.AgentSupplier
import com.ixravex.roomDB.entity.DOPTag
import com.ixravex.model.TBDrCrTotal
import com.ixravex.roomDB.entity.Enterprise
import com.ixravex.roomDB.entity.LedgerIO
import com.ixravex.roomDB.entity.MyBranch
import com.ixravex.roomDB.entity.PaymentModeCashLedger
import com.ixravex.roomDB.entity.Settings
import kotlinx.coroutines.Deferred

// Suspend functions that run the NetworkRequest calls on the IO dispatcher and await their results.
class NetworkService(
    private val networkRequest: NetworkRequest
) {

    /**
     * Login call. The email, password and token are nullable and go to the request untouched, so
     * any blank or null check must happen before this call. The coroutine suspends on the IO pool
     * until the deferred completes, and the parsed AppResponse<User> becomes the function's value.
     */
    suspend fun requestLogin(email: String?, password: String?, firebaseToken: String?): AppResponse<User> = withContext(Dispatchers.IO) {
        // await suspends instead of blocking a thread. If the deferred finished with an exception,
        // await rethrows it here and withContext passes it straight to the caller, so screens that
        // call this need their own try/catch.
        networkRequest.requestLoginAsync(email, password, firebaseToken).await()
    }

    /**
     * Starts password recovery for one email. The data type is Any, so nothing here narrows what
     * the server returns; a caller that needs a typed payload must cast or parse it itself.
     */
    suspend fun requestForgotPassword(email: String?): AppResponse<Any> = withContext(Dispatchers.IO) {
        networkRequest.requestForgotPasswordAsync(email).await()
    }

    /**
     * All three parameters are String?, so swapping otp, email and password would still compile.
     * They are forwarded in exactly the declared order, and named arguments at the call site keep
     * them from being mixed up.
     */
    suspend fun requestResetPassword(
        otp: String?,
        email: String?,
        password: String?
    ): AppResponse<Any> = withContext(Dispatchers.IO) {
        // Forwards otp, email and password in the same positions the NetworkRequest call expects;
        // reordering here changes what the server receives without any compile error.
        networkRequest.requestResetPasswordAsync(otp, email, password).await()
    }

    /**
     * Submits the OTP typed during the forgot-password flow together with the email it was sent
     * to. Both values pass through without checks, and the answer is left untyped as Any.
     */
    suspend fun requestForgotPasswordOtp(email: String?, finalOtp: String?): AppResponse<Any> = withContext(Dispatchers.IO) {
        networkRequest.requestForgotPasswordOtpAsync(email, finalOtp).await()
    }

    /**
     * Checks a branch using five nullable strings sent by position. Because every parameter has
     * the same type, a call that confuses phoneNumber with trustCode or name with firebaseToken
     * still compiles. The response is parsed as a Merchant.
     */
    suspend fun requestToCheckBranch(
        email: String?,
        phoneNumber: String?,
        trustCode:String?,
        name:String?,
        firebaseToken:String?
    ): AppResponse<Merchant> = withContext(Dispatchers.IO){
        // The argument list mirrors the parameter list one to one, so this wrapper adds no
        // reordering of its own.
        networkRequest.requestToCheckBranchAsync(email,phoneNumber,trustCode,name,firebaseToken).await()
    }


    /**
     * Sends email, phone, PAN card trust code, IMEI and token, all nullable strings. Unlike the
     * neighbouring checks, the response data is a plain String rather than a Merchant model.
     */
    suspend fun requestToAddEnin(
        email: String?,
        phoneNumber: String?,
        panCardTrustCode: String?,
        imeiNumber: String?,
        firebaseToken: String?
    ): AppResponse<String> = withContext(Dispatchers.IO){
        // Positional forwarding. A change to the order in NetworkRequest must be mirrored here,
        // because five String? arguments cannot be told apart by the compiler.
        networkRequest.requestToAddEninAsync(email,phoneNumber,panCardTrustCode,imeiNumber,firebaseToken).await()
    }

    /**
     * Looks up a Merchant by trust code alone; a null code is passed on as null.
     */
    suspend fun requestToCheckTrustCode(trustCode:String?): AppResponse<Merchant> = withContext(Dispatchers.IO){
        networkRequest.requestToCheckTrustCodeAsync(trustCode).await()
    }

    /**
     * userId is the only non-nullable value here. email and phone may be null and are forwarded as
     * they are, and the result is parsed as a Merchant.
     */
    suspend fun requestToCheckEmail(email:String?,phone:String?,userId:Int): AppResponse<Merchant> = withContext(Dispatchers.IO){
        // Keeps the order email, phone, userId, the same as this method's own parameters.
        networkRequest.requestToCheckEmailAsync(email, phone, userId).await()
    }


    /**
     * Verifies an OTP for a user id. The order userId, then otp, is kept when forwarding, and the
     * response is again a Merchant.
     */
    suspend fun requestToCheckOTP(userId:Int,otp:String?): AppResponse<Merchant> = withContext(Dispatchers.IO){
        networkRequest.requestToCheckOTPAsync(userId, otp).await()
    }


    // Suspend functions that send OTP-resend and registration requests on the IO dispatcher.
    /**
     * Request to resend the OTP
     *
     * @param userId
     */
    suspend fun requestToResendOTP(userId: Int): AppResponse<Merchant> {
        // Block-bodied form of the same pattern: the value of withContext is returned directly, so
        // the function yields exactly the awaited response and adds nothing to it.
        return withContext(Dispatchers.IO) {
            // Only the user id is sent; which channel the OTP goes out on is decided by the
            // request, not here.
            networkRequest.requestToResendOTPAsync(userId).await()
        }
    }

    /**
     * Api to request registration; the device type is always sent as "1".
     */
    suspend fun requestRegister(userId: Int, merchant_id: Int, phoneNumber: String, email: String, password: String,
                                phoneNumberOTP: String, firstName: String, lastName: String, rahebarId: Int,
                                rahebarMobile: String, gender: Int, documentTypeId: Int, documentIdNumber: String,
                                address: String, countryId: Int, stateId: Int, cityId: Int, city_name: String,
                                zipcode: String, firebaseToken: String, institutionTypeId: Int, shortCode: String,
                                title: Int, admin_refer_id: Int, ashramId: String): AppResponse<User> {
        // Plain-typed registration: every field is a String or an Int, not a RequestBody, so this
        // path carries no file. The multipart variants below are the ones that upload images.
        return withContext(Dispatchers.IO) {
            // The sending order differs from the parameter order. firebaseToken is declared before
            // institutionTypeId but sent after institutionTypeId and shortCode, followed by the
            // constant device value and then title, admin_refer_id and ashramId. A change to the
            // NetworkRequest signature has to be matched here position by position.
            networkRequest.requestRegisterAsync(userId, merchant_id, phoneNumber, email, password,
                phoneNumberOTP, firstName, lastName, rahebarId, rahebarMobile, gender, documentTypeId,
                documentIdNumber, address, countryId, stateId, cityId, city_name, zipcode, institutionTypeId,
                shortCode, firebaseToken, "1", title, admin_refer_id, ashramId).await()
        }
    }

    /**
     * Api to request registration with a logo image
     */
    suspend fun requestRegisterWithLogo(userId: RequestBody, merchant_id: RequestBody, phoneNumber: RequestBody,
                                     email: RequestBody, password: RequestBody,
                                     phoneNumberOTP: RequestBody, firstName: RequestBody, lastName: RequestBody,
                                     rahebarId: RequestBody, rahebarMobile: RequestBody, gender: RequestBody,
                                     address: RequestBody, countryId: RequestBody, stateId: RequestBody,
                                     cityId: RequestBody, city_name: RequestBody, zipcode : RequestBody,
                                     PANCard: RequestBody, trustCode: RequestBody, institutionTypeId: RequestBody,
                                     shortCode: RequestBody, firebaseToken: RequestBody, deviceType: RequestBody,
                                     companyName: RequestBody, merchantTypeId: RequestBody,
                                     logoImage: MultipartBody.Part?, title: RequestBody, admin_refer_id: RequestBody,
                                     gstNumber: RequestBody, websiteUrl: RequestBody, landlineNumber: RequestBody): AppResponse<com.ixravex.roomDB.entity.User> {
        // Multipart registration. Each field arrives already wrapped as a RequestBody, so the
        // media type and encoding are chosen by the caller. logoImage is nullable, so the same
        // call can register without a logo. The fully qualified return type is the same User
        // entity imported at the top.
        return withContext(Dispatchers.IO) {
            // Forwards every value in declaration order, with the optional logo part between
            // merchantTypeId and title.
            networkRequest.requestRegisterWithLogoAsync(userId, merchant_id, phoneNumber, email, password,
                phoneNumberOTP, firstName, lastName, rahebarId, rahebarMobile, gender, address, countryId, stateId,
                cityId, city_name, zipcode, PANCard, trustCode, institutionTypeId, shortCode, firebaseToken, deviceType,
                companyName, merchantTypeId, logoImage, title, admin_refer_id, gstNumber, websiteUrl, landlineNumber).await()
        }
    }

    /**
     * Counterpart of the logo variant. It carries documentTypeId, documentIdNumber and a nullable
     * docImage where that method has PANCard, trustCode and logoImage; the other fields, including
     * gstNumber, websiteUrl and landlineNumber, are the same.
     */
    suspend fun requestRegisterWithDoc(userId: RequestBody, merchant_id: RequestBody, phoneNumber: RequestBody,
                                email: RequestBody, password: RequestBody,
                                phoneNumberOTP: RequestBody, firstName: RequestBody, lastName: RequestBody,
                                rahebarId: RequestBody, rahebarMobile: RequestBody, gender: RequestBody,
                                documentTypeId: RequestBody, documentIdNumber: RequestBody, address: RequestBody,
                                countryId: RequestBody, stateId: RequestBody, cityId: RequestBody, city_name: RequestBody, zipcode : RequestBody,
                                institutionTypeId: RequestBody,
                                shortCode: RequestBody, firebaseToken: RequestBody, deviceType: RequestBody,
                                companyName: RequestBody, merchantTypeId: RequestBody, docImage: MultipartBody.Part?,
                                title: RequestBody, admin_refer_id: RequestBody, gstNumber: RequestBody, websiteUrl: RequestBody, landlineNumber: RequestBody): AppResponse<com.ixravex.roomDB.entity.User> {
        // Runs the document upload on the IO dispatcher. Building the parts and reading any file
        // content is done by the caller before this point.
        return withContext(Dispatchers.IO) {
            // Arguments follow the declared order, with docImage placed after merchantTypeId.
            // Position matters because almost every value has the same RequestBody type.
            networkRequest.requestRegisterWithDocAsync(userId, merchant_id, phoneNumber, email, password,
                phoneNumberOTP, firstName, lastName, rahebarId, rahebarMobile, gender, documentTypeId,
                documentIdNumber, address, countryId, stateId,
                cityId, city_name, zipcode, institutionTypeId, shortCode, firebaseToken, deviceType,
                companyName, merchantTypeId, docImage, title, admin_refer_id, gstNumber, websiteUrl, landlineNumber).await()
        }
    }

    // Each request runs on the IO dispatcher and returns the awaited response.
    suspend fun requestRegisterWithDocNLogo(
        userId :RequestBody,
        merchant_id :RequestBody,
        phoneNumber :RequestBody,
        email :RequestBody,
        password :RequestBody,
        phoneNumberOTP : RequestBody,
        firstName :RequestBody,
        lastName :RequestBody,
        rahebarId :RequestBody,
        rahebarMobile :RequestBody,
        gender :RequestBody,
        documentTypeId :RequestBody,
        documentIdNumber :RequestBody,
        address :RequestBody,
        countryId :RequestBody,
        stateId :RequestBody,
        cityId :RequestBody,
        city_name :RequestBody,
        zipcode :RequestBody,
        PANCard :RequestBody,
        trustCode :RequestBody,
        institutionTypeId :RequestBody,
        shortCode :RequestBody,
        firebaseToken :RequestBody,
        deviceType :RequestBody,
        companyName :RequestBody,
        merchantTypeId :RequestBody,
        docImage :MultipartBody.Part,
        logoImage :MultipartBody.Part,
        title :RequestBody,
        admin_refer_id : RequestBody,
        gstNumber : RequestBody,
        websiteUrl : RequestBody,
        landlineNumber : RequestBody,
        ashramId : RequestBody

    ) : AppResponse<User>{
        // Both docImage and logoImage are non-null Parts here, unlike the single-file variants, so
        // a caller that has only one of the two files must use requestRegisterWithDoc or
        // requestRegisterWithLogo instead. Of the multipart registrations, this is the one that
        // also sends ashramId, as the last value.
        return withContext(Dispatchers.IO)
            {networkRequest.requestRegisterWithDocNLogoAsync(userId,merchant_id,phoneNumber,email,password,phoneNumberOTP,
                firstName,lastName, rahebarId,rahebarMobile, gender,documentTypeId,documentIdNumber,address
                ,countryId,stateId,cityId,city_name,zipcode,PANCard,trustCode,institutionTypeId,shortCode,firebaseToken,
                deviceType,companyName, merchantTypeId, docImage,logoImage, title, admin_refer_id, gstNumber,
                websiteUrl, landlineNumber, ashramId ).await()}
    }


    /**
     * Social sign-in. All seven values are non-null Strings, and profileImage is sent as text, not
     * as an uploaded part. provider and providerId identify the external account and are passed
     * through unchanged.
     */
    suspend fun requestSocialLogin(
        profileImage : String,
        email : String,
        firstName : String,
        lastName : String,
        firebaseToken : String,
        provider : String,
        providerId : String
    ) : AppResponse<User>{
        // Forwards in declaration order and returns the same AppResponse<User> shape as the
        // password login, so callers can share the code that handles a signed-in user.
        return withContext(Dispatchers.IO)
            {networkRequest.requestSocialLoginAsync(profileImage,email,firstName
                ,lastName, firebaseToken,provider,providerId).await()}
    }

    /**
     * Visitor entry without credentials: only the token, the imei string and the OS version are
     * sent. The answer is still parsed as a User.
     */
    suspend fun requestSkipVisitor(
        firebaseToken: String,imei: String,osVersion: String
    ) : AppResponse<User>{
        // No argument may be null here, so the caller must supply a value such as an empty string
        // when something is unknown.
        return withContext(Dispatchers.IO)
            {networkRequest.requestSkipVisitorAsync(firebaseToken,imei,osVersion).await()}
    }


    /**
     * Fetches document types as CommonData. The same generic model is used for institution types,
     * merchant types, merchant titles and the checker user list further down.
     */
    suspend fun requestToGetDocumentType() : AppResponse<ArrayList<CommonData>>{
        return withContext(Dispatchers.IO)
            {networkRequest.requestToGetDocumentTypeAsync().await()}
    }
    /**
     * Takes no arguments. The elements are the roomDB Country entity, the same class the local
     * database package declares.
     */
    suspend fun requestToGetCountry() : AppResponse<ArrayList<Country>>{
        return withContext(Dispatchers.IO)
            {networkRequest.requestToGetCountryAsync().await()}
    }

    /**
     * Returns registration types as roomDB RegistrationType entities, the same element type as
     * requestGetRegisterTypeByHO.
     */
    suspend fun requestToGetRegisterType() : AppResponse<ArrayList<RegistrationType>>{
        return withContext(Dispatchers.IO)
            {networkRequest.requestToGetRegisterTypeAsync().await()}
    }

    /**
     * The public name mentions merchant, but the request it calls is
     * requestToGetRepAgentTypeAsync; the result is a list of MerchantRepType entities.
     */
    suspend fun requestToGetMerchantRepAgentType() : AppResponse<ArrayList<MerchantRepType>>{
        return withContext(Dispatchers.IO)
            {networkRequest.requestToGetRepAgentTypeAsync().await()}
    }

    /**
     * Networking service: suspend calls that fetch and add or edit agent
     * types, voucher types, voucher books and registration types by running
     * the matching requests from [NetworkRequest] on the IO dispatcher.
     */
    suspend fun requestToGetAgentTypeByHO(): AppResponse<ArrayList<AgentType>> {
        // Takes no hoId argument, so which head office is meant is left to the request itself.
        // Results are AgentType models.
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetAgentTypeByHOAsync().await()
        }
    }

    // voucherTypes
    suspend fun requestToGetVoucherTypeByHO(): AppResponse<ArrayList<VoucherTypeHO>> {
        // Voucher types for the head office, returned as VoucherTypeHO models.
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetVoucherTypeByHOAsync().await()
        }
    }

    // voucherBook
    suspend fun requestToGetVoucherBookByHO(): AppResponse<ArrayList<VoucherTypeHO>> {
        // Voucher books come back in the same VoucherTypeHO model as voucher types, so both lists
        // have the same fields.
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetVoucherBookByHOAsync().await()
        }
    }
    /**
     * Same element type as requestToGetRegisterType, obtained through the HO-scoped request.
     */
    suspend fun requestGetRegisterTypeByHO(): AppResponse<ArrayList<RegistrationType>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestRegisterTypesByHOAsync().await()
        }
    }

    /**
     * Adding is done through the two-argument form of the agent-type edit request, with no id;
     * requestEditAgentType below uses the three-argument form, which adds an id. status is an Int
     * sent without range checks.
     */
    suspend fun requestAddAgentType(title: String, status: Int ): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestEditAgentTypeAsync(title, status).await()
        }
    }

    /**
     * Creates a voucher type from a title and an Int status. The response is untyped (Any).
     */
    suspend fun requestAddVoucherType(title: String, status: Int): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestAddVoucherTypeAsync(title, status).await()
        }
    }

    /**
     * Like requestAddVoucherType, plus the isLedgerUpdate Int flag, sent as the third value.
     */
    suspend fun requestAddVoucherBook(title: String, status: Int, isLedgerUpdate: Int): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestAddVoucherBookAsync(title, status, isLedgerUpdate).await()
        }
    }

    /**
     * Adding a register type goes through the three-argument form of the register-type edit
     * request. requestEditRegisterType below appends the id as a fourth value.
     */
    suspend fun requestAddRegisterType(title: String, agentTypeId: Int, status: Int ): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestEditRegisterTypeAsync(title, agentTypeId, status).await()
        }
    }

    /**
     * Edit form of the agent-type request: title, status and the id of the row to change, in that
     * order.
     */
    suspend fun requestEditAgentType(title: String, status: Int, id: Int ): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestEditAgentTypeAsync(title, status,id).await()
        }
    }

    /**
     * Edit form for voucher types, with the id last; this matches the add call except for the
     * extra id.
     */
    suspend fun requestEditVoucherType(title: String, status: Int, id: Int ): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestEditVoucherTypeAsync(title, status, id).await()
        }
    }

    /**
     * Suspend wrappers that run edit, delete and fetch requests from the networking layer
     * on the IO dispatcher.
     */
    suspend fun requestEditVoucherBook(
        title: String,
        status: Int,
        isLedgerUpdate: Int,
        id: Int
    ): AppResponse<Any> {
        // Four values go across: title, status, the isLedgerUpdate flag and the id of the book
        // being edited.
        return withContext(Dispatchers.IO) {
            // Keeps the argument order of this method's own parameters, with the id last.
            networkRequest.requestEditVoucherBookAsync(
                title,
                status,
                isLedgerUpdate,
                id
            ).await()
        }
    }

    /**
     * The second value is named registerType here and agentTypeId in requestAddRegisterType. Both
     * sit in the same position of the same NetworkRequest call.
     */
    suspend fun requestEditRegisterType(
        title: String,
        registerType: Int,
        status: Int,
        id: Int
    ): AppResponse<Any> {
        // Adds the row id as the fourth argument, which is how this call differs from the add form
        // above.
        return withContext(Dispatchers.IO) {
            // Forwards title, registerType, status and id in that order.
            networkRequest.requestEditRegisterTypeAsync(
                title,
                registerType,
                status,
                id
            ).await()
        }
    }

    /**
     * Takes the id first and the action second but forwards them as action, then id. Callers must
     * pass the id first, and the delete wrappers below follow the same convention.
     */
    suspend fun requestDeleteAgentType(id: Int, action: String): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            // The action string is passed through as given; nothing here restricts it to a known
            // set of values.
            networkRequest.requestDeleteAgentTypeAsync(action, id).await()
        }
    }
    /**
     * Deletes a voucher type. The id and action are swapped on the way to the request, as in
     * requestDeleteAgentType.
     */
    suspend fun requestDeleteVoucherType(id: Int, action: String): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestDeleteVoucherTypeAsync(action, id).await()
        }
    }
    suspend fun requestDeleteVoucherBook(id: Int, action: String): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestDeleteVoucherTypeAsync(action, id).await()
        }
    }
    /**
     * Register-type delete, using the same swapped argument order as the other delete wrappers.
     */
    suspend fun requestDeleteRegisterType(id: Int, action: String): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestDeleteRegisterTypeAsync(action, id).await()
        }
    }

    /**
     * Institution types as CommonData items; the wrapper name and the request name differ only by
     * "Type" and the suffix.
     */
    suspend fun requestToGetInstitutionType(): AppResponse<ArrayList<CommonData>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetInstitutionAsync().await()
        }
    }

    /**
     * Despite the Async suffix, this is a suspend function that returns the awaited response, not
     * a Deferred. Callers invoke it directly inside a coroutine.
     */
    suspend fun requestToGetMerchantTypeAsync(): AppResponse<ArrayList<CommonData>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetMerchantTypeAsync().await()
        }
    }

    /**
     * The fiscal years are returned as a list of plain strings, with no model around them.
     */
    suspend fun requestToGetFiscalYear(): AppResponse<ArrayList<String>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetFiscalYear().await()
        }
    }

    /**
     * States for one country id. The id is an Int and is not checked here.
     */
    suspend fun requestToGetState(countryId: Int): AppResponse<ArrayList<State>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetStateAsync(countryId).await()
        }
    }

    /**
     * A city lookup needs both the country id and the state id, sent in that order.
     */
    suspend fun requestToGetCity(countryId: Int, stateId: Int): AppResponse<ArrayList<City>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetCityAsync(countryId, stateId).await()
        }
    }

    /**
     * Returns the Rahebar entities for a given agent type id.
     */
    suspend fun requestToGetRahebar(agentTypeId: Int): AppResponse<ArrayList<Rahebar>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetRahebarAsync(agentTypeId).await()
        }
    }

    /**
     * Receipt reasons as ReasonReceipt entities; no filter is sent.
     */
    suspend fun requestToGetReasons(): AppResponse<ArrayList<ReasonReceipt>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetReasonsAsync().await()
        }
    }

    /**
     * Statuses used for viewing transactions, as ViewTransactionStatus entities.
     */
    suspend fun requestToGetViewStatus(): AppResponse<ArrayList<ViewTransactionStatus>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetViewStatusAsync().await()
        }
    }

    /**
     * Transaction statuses as TransactionStatus entities; this is a separate request from the view
     * statuses above.
     */
    suspend fun requestToGetTransactionStatus(): AppResponse<ArrayList<TransactionStatus>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetTransactionStatusAsync().await()
        }
    }

    /**
     * Payment modes filtered by a non-null slug string that is forwarded unchanged.
     */
    suspend fun requestToGetPaymentMode(slug: String): AppResponse<ArrayList<PaymentMode>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetPaymentModeAsync(slug).await()
        }
    }

    /**
     * Logs out the given user id. The response data is untyped, so callers usually only look at
     * the envelope.
     */
    suspend fun requestLogout(userId: Int): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestLogoutAsync(userId).await()
        }
    }

    /**
     * The method is named for merchants, but each element is an HOBranchData model.
     */
    suspend fun requestGetMerchant(): AppResponse<ArrayList<HOBranchData>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestGetMerchantAsync().await()
        }
    }

    /**
     * Lists books as MyBook entities; no parameters are sent.
     */
    suspend fun requestGetMyBooks(): AppResponse<ArrayList<MyBook>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestGetMyBooksAsync().await()
        }
    }

    /**
     * Form-wise books as BookByForm entities.
     */
    suspend fun requestGetBookByForm(): AppResponse<ArrayList<BookByForm>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestGetBookByFormAsync().await()
        }
    }

    // Suspending request functions that await the network calls on the IO dispatcher.
    suspend fun requestGetBookAccess(book_name: RequestBody): AppResponse<ArrayList<MyBook>> = withContext(Dispatchers.IO) { networkRequest.requestGetBookAccessAsync(book_name).await() }
    /**
     * No return type is declared, so the return type is inferred from whatever
     * requestToCreateBranchAsync's deferred yields. Changing that signature silently changes this
     * one. It shares the BranchAddRequest model with requestToEditBranch.
     */
    suspend fun requestToCreateBranch(branchAddRequest: BranchAddRequest) = withContext(Dispatchers.IO){ networkRequest.requestToCreateBranchAsync(branchAddRequest).await() }
    /**
     * Builds a BranchAddRequest from individual fields and sends it through the edit request.
     * pincode is the only nullable field. The constructor arguments are positional, so their order
     * must follow the declaration of BranchAddRequest exactly, or values land in the wrong fields
     * without a compile error.
     */
    suspend fun requestToEditBranch( merchant_id: Int,
                                     id: String,
                                     name: String,
                                     address: String,
                                     city_name: String,
                                     rahebar_name: String,
                                     country_id: Int,
                                     state_id: Int,
                                     city_id: Int,
                                     pincode: String?,
                                     rahebar_id: Int,
                                     landline: String,
                                     rahebar_phone: String,
                                     enterprise_id: Int,
                                     status: Int,
                                     branchIncharge: String,
                                     branchContact: String): AppResponse<Any> = withContext(Dispatchers.IO) {
        // The two zero values are ids that an edit request leaves unset.
        val request = BranchAddRequest(merchant_id,
            id,
            name,
            address,
            city_name,
            rahebar_name,
            country_id,
            state_id,
            city_id,
            pincode,
            0,
            rahebar_id,
            landline,
            rahebar_phone,
            0,
            enterprise_id,
            status,
            branchIncharge,
            branchContact)
        // The request object is built inside the withContext block, so construction and the
        // network wait both run on the IO dispatcher.
        networkRequest.requestToEditBranchAsync(request).await()
    }

    /**
     * Fetches Gullak rows filtered by slug, parent merchant, a start value, a date string and the
     * getCheckerUpdate flag, all forwarded in declaration order.
     */
    suspend fun requestToGetTransaction(slug: String,
                                        parentMerchantId: Int,
                                        start: Int,
                                        date: String,
                                        getCheckerUpdate:Int) : AppResponse<ArrayList<Gullak>> = withContext(Dispatchers.IO){ networkRequest.requestToGetTransactionAsync(slug,parentMerchantId,start,date, getCheckerUpdate).await() }
    /**
     * Here parentMerchantId is a String, while most other calls type the merchant ids as Int, so
     * callers must convert before passing it.
     */
    suspend fun requestToGetCashBook(parentMerchantId: String, start: Int): AppResponse<ArrayList<CashBook>> = withContext(Dispatchers.IO){ networkRequest.requestToGetCashBookAsync(parentMerchantId,start).await() }
    /**
     * Returns every opening balance as OpeningBalance entities; no filter is sent.
     */
    suspend fun requestToGetOpeningBalance(): AppResponse<ArrayList<OpeningBalance>> = withContext(Dispatchers.IO){ networkRequest.requestToGetOpeningBalanceAsync().await() }

    /**
     * Adds a cash receipt as multipart. Every field is nullable, so a missing value can be passed
     * as null rather than as an empty body. docFile is a single optional part, and invoiceFileIb
     * an optional list of parts. The trailing comma after the last parameter is allowed by Kotlin
     * and has no effect.
     */
    suspend fun requestToAddCashReceipt(
        id: RequestBody?,
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        ho_id: RequestBody?,
        paymentModeId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        makerRemark: RequestBody?,
        accountHeadId: RequestBody?,
        drType: RequestBody?,
        crType: RequestBody?,
        docFile: MultipartBody.Part?,
        checkerRemark: RequestBody?,
        netAmountBal: RequestBody?,
        invoiceFileIb: List<MultipartBody.Part>?,
        reasonListId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?,
        rbRefundRemark: RequestBody?,
        rbOldDrHeadId: RequestBody?,
        rbOldDrHeadName: RequestBody?,
        rbOldCrHeadId: RequestBody?,
        rbOldCrHeadName: RequestBody?,
    ): AppResponse<User> = withContext(Dispatchers.IO) {
        // Forwards all values in exactly the declared order, from id through the four rb old head
        // fields.
        networkRequest.requestToAddCashReceiptAsync(
            id,
            slug,
            merchantId,
            parentMerchantId,
            amount,
            date,
            transactionStatus,
            ho_id,
            paymentModeId,
            drAccountHeadId,
            crAccountHeadId,
            makerRemark,
            accountHeadId,
            drType,
            crType,
            docFile,
            checkerRemark,
            netAmountBal,
            invoiceFileIb,
            reasonListId,
            amtTypeId,
            dopaAmtId,
            drCrAmtFlag,
            dopAmtJSONData,
            rbRefundRemark,
            rbOldDrHeadId,
            rbOldDrHeadName,
            rbOldCrHeadId,
            rbOldCrHeadName,
        ).await()
    }
    /**
     * Edit variant of the cash receipt. It carries imageFileUrl as a text body in addition to the
     * optional docFile part, so an existing image can be referred to by URL while a new one is
     * uploaded.
     */
    suspend fun requestToEditCashReceipt(
        id: RequestBody?,
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        ho_id: RequestBody?,
        imageFileUrl: RequestBody?,
        paymentModeId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        makerRemark: RequestBody?,
        accountHeadId: RequestBody?,
        drType: RequestBody?,
        crType: RequestBody?,
        checkerRemark: RequestBody?,
        netAmountBal: RequestBody?,
        docFile: MultipartBody.Part?,
        invoiceFileIb: List<MultipartBody.Part>?,
        reasonListId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?,
        rbRefundRemark: RequestBody?,
        rbOldDrHeadId: RequestBody?,
        rbOldDrHeadName: RequestBody?,
        rbOldCrHeadId: RequestBody?,
        rbOldCrHeadName: RequestBody?,

        ): AppResponse<User> = withContext(Dispatchers.IO) {
        // The forwarding order differs from the parameter order: accountHeadId, drType and crType
        // are sent before makerRemark. Any change to either signature must be checked value by
        // value, since all these are RequestBody and will compile in any order.
        networkRequest.requestToEditCashReceiptWithoutImageAsync(
            id,
            slug,
            merchantId,
            parentMerchantId,
            amount,
            date,
            transactionStatus,
            ho_id,
            imageFileUrl,
            paymentModeId,
            drAccountHeadId,
            crAccountHeadId,
            accountHeadId,
            drType,
            crType,
            makerRemark,
            checkerRemark,
            netAmountBal,
            docFile,
            invoiceFileIb,
            reasonListId,
            amtTypeId,
            dopaAmtId,
            drCrAmtFlag,
            dopAmtJSONData,
            rbRefundRemark,
            rbOldDrHeadId,
            rbOldDrHeadName,
            rbOldCrHeadId,
            rbOldCrHeadName,
        ).await()
    }

    /**
     * Adds an inter-branch transfer as multipart with one optional document part. Unlike the cash
     * receipt calls, the response data is untyped (Any).
     */
    suspend fun requestToAddInterBranchIB(

        order_id: RequestBody?,
        slug: RequestBody?,
        merchant_id: RequestBody?,
        sender_merchant_id: RequestBody?,
        status: RequestBody?,
        receiver_merchant_id: RequestBody?,
        rahebar_id: RequestBody?,
        remark: RequestBody?,
        total_amount: RequestBody?,
        date_of_transfer: RequestBody?,
        paymentModeId: RequestBody?,
        makerRemark: RequestBody?,
        accountHeadId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        docFile: MultipartBody.Part?,
        drType: RequestBody?,
        crType: RequestBody?

    ): AppResponse<Any> = withContext(Dispatchers.IO) {
        // Forwards every value in declared order, from order_id to crType; the trailing comma in
        // the call is harmless.
        networkRequest.requestToAddIBAsync(
            order_id,
            slug,
            merchant_id,
            sender_merchant_id,
            status,
            receiver_merchant_id,
            rahebar_id,
            remark,
            total_amount,
            date_of_transfer,
            paymentModeId,
            makerRemark,
            accountHeadId,
            drAccountHeadId,
            crAccountHeadId,
            docFile,
            drType,
            crType,

            ).await()
    }

    // Suspending functions that send inter-branch requests (edit IB, add MMM, edit MM)
    // on the IO dispatcher and return the awaited responses.
    suspend fun requestToEditInterBranchIB(
        order_id: Int,
        slug: String?,
        merchant_id: Int,
        sender_merchant_id: Int,
        status: Int,
        receiver_merchant_id: Int,
        rahebar_id: Int,
        remark: String?,
        total_amount: String?,
        date_of_transfer: String?,
        paymentModeId: Int,
        makerRemark: String?,
        accountHeadId: Int,
        drAccountHeadId: Int,
        crAccountHeadId: Int,
        imageFileUrl: String?,
        drType: String?,
        crType: String?
    ): AppResponse<Any> =
        withContext(Dispatchers.IO) {
            // This edit sends plain Ints and Strings instead of RequestBody values, and refers to
            // the image only by imageFileUrl, so no file is uploaded on this path.
            networkRequest.requestToEditIBWithoutImageAsync(
                order_id,
                slug,
                merchant_id,
                sender_merchant_id,
                status,
                receiver_merchant_id,
                rahebar_id,
                remark,
                total_amount,
                date_of_transfer,
                paymentModeId,
                makerRemark,
                accountHeadId,
                drAccountHeadId,
                crAccountHeadId,
                imageFileUrl,
                drType,
                crType
            ).await()
        }


    /**
     * Adds a money movement transfer. It has more fields than the IB variant: receiver_rahebar_id,
     * ibStatus, the net balance, invoice parts, reason and amount-type ids and the JSON body for
     * the date-of-payment amounts. The invoice list may contain null parts.
     */
    suspend fun requestToAddInterBranchMMM(
        order_id: RequestBody?,
        slug: RequestBody?,
        merchant_id: RequestBody?,
        status: RequestBody?,
        sender_merchant_id: RequestBody?,
        receiver_merchant_id: RequestBody?,
        rahebar_id: RequestBody?,
        remark: RequestBody?,
        total_amount: RequestBody?,
        date_of_transfer: RequestBody?,
        receiver_rahebar_id: RequestBody?,
        paymentModeId: RequestBody?,
        makerRemark: RequestBody?,
        accountHeadId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        docFile: MultipartBody.Part?,
        drType: RequestBody?,
        crType: RequestBody?,
        ibStatus: RequestBody?,
        netAmountBal: RequestBody?,
        invoiceFileIb: List<MultipartBody.Part?>?,
        reasonId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?
    ): AppResponse<User> =
        withContext(Dispatchers.IO) {
            // Arguments follow the declared order. rahebar_id and remark share a source line, but
            // they are still two separate positional values.
            networkRequest.requestToAddMMAsync(
                order_id,
                slug,
                merchant_id,
                status,
                sender_merchant_id,
                receiver_merchant_id,
                rahebar_id, remark,
                total_amount,
                date_of_transfer,
                receiver_rahebar_id,
                paymentModeId,
                makerRemark,
                accountHeadId,
                drAccountHeadId,
                crAccountHeadId,
                docFile,
                drType,
                crType,
                ibStatus,
                netAmountBal,
                invoiceFileIb,
                reasonId,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData,

                ).await()
        }

    /**
     * The MM edit sends both an imageFileUrl body and an optional docFile part, plus the four old
     * debit/credit head values, so the request carries the state before the edit alongside the new
     * one.
     */
    suspend fun requestToEditInterBranchMM(
        order_id: RequestBody?,
        slug: RequestBody?,
        merchant_id: RequestBody?,
        status: RequestBody?,
        sender_merchant_id: RequestBody?,
        receiver_merchant_id: RequestBody?,
        rahebar_id: RequestBody?,
        remark: RequestBody?,
        total_amount: RequestBody?,
        date_of_transfer: RequestBody?,
        receiver_rahebar_id: RequestBody?,
        paymentModeId: RequestBody?,
        makerRemark: RequestBody?,
        accountHeadId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        imageFileUrl: RequestBody?,
        drType: RequestBody?,
        crType: RequestBody?,
        ibStatus: RequestBody?,
        netAmountBal: RequestBody?,
        docFile: MultipartBody.Part?,
        invoiceFileIb: List<MultipartBody.Part?>?,
        reasonId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?,
        rbOldDrHeadId: RequestBody?,
        rbOldDrHeadName: RequestBody?,
        rbOldCrHeadId: RequestBody?,
        rbOldCrHeadName: RequestBody?
    ): AppResponse<User> =
        withContext(Dispatchers.IO) {
            // Forwards in declared order through rbOldCrHeadName. The response is parsed as a
            // User, the same as for the add call.
            networkRequest.requestToEditMMWithOutImageAsync(
                order_id,
                slug,
                merchant_id,
                status,
                sender_merchant_id,
                receiver_merchant_id,
                rahebar_id, remark,
                total_amount,
                date_of_transfer,
                receiver_rahebar_id,
                paymentModeId,
                makerRemark,
                accountHeadId,
                drAccountHeadId,
                crAccountHeadId,
                imageFileUrl,
                drType,
                crType,
                ibStatus,
                netAmountBal,
                docFile,
                invoiceFileIb,
                reasonId,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData,
                rbOldDrHeadId,
                rbOldDrHeadName,
                rbOldCrHeadId,
                rbOldCrHeadName,
            ).await()
        }

    /**
     * Suspend functions that submit cash deposit and gullak requests on the IO
     * dispatcher and return the awaited response.
     */
    suspend fun requestToAddCashDepositBank(
        id: RequestBody,
        slug: RequestBody,
        merchant_id: RequestBody,
        parent_merchant_id: RequestBody,
        deposit_date: RequestBody,
        amount: RequestBody,
        bankId: RequestBody,
        status: RequestBody,
        ho_id: RequestBody,
        paymentModeId: RequestBody,
        drAccountHeadId: RequestBody,
        crAccountHeadId: RequestBody,
        makerRemark: RequestBody,
        accountHeadId: RequestBody,
        docFile: MultipartBody.Part?,
        drType: RequestBody,
        crType: RequestBody,
        checkerRemark: RequestBody,
        netAmountBal: RequestBody,
        reasonId: RequestBody,
        amtTypeId: RequestBody,
        dopaAmtId: RequestBody,
        drCrAmtFlag: RequestBody,
        dopAmtJSONData: RequestBody
    ): AppResponse<User> {
        // Every text field is a non-null RequestBody, and only docFile may be null. A caller
        // without a value has to send an empty body rather than null.
        return withContext(Dispatchers.IO) {

            // The deferred is stored first and awaited on the next line. This is the same as
            // awaiting inline; the local only names the pending call.
            val networkCall =  networkRequest.requestToAddCashInDepositBankAsync(id, slug, merchant_id, parent_merchant_id, deposit_date, amount, bankId,  status, ho_id, paymentModeId, drAccountHeadId, crAccountHeadId, makerRemark, accountHeadId, docFile, drType, crType, checkerRemark, netAmountBal, reasonId, amtTypeId, dopaAmtId, drCrAmtFlag, dopAmtJSONData)

            // Suspends until the deposit request completes and returns its response as the value
            // of withContext.
            networkCall.await()
        }
    }

    suspend fun requestToEditCashDepositBank(
        id: Int,
        slug: String,
        merchant_id: Int,
        parent_merchant_id: Int,
        deposit_date: String,
        amount: String,
        bankId: Int,
        status: Int,
        ho_id: Int,
        paymentModeId: Int,
        drAccountHeadId: Int,
        crAccountHeadId: Int,
        makerRemark: String,
        accountHeadId: Int,
        imageFileUrl: String,
        drType: String,
        crType: String,
        checkerRemark: String,
        netAmountBal: String,
        reasonId: Int,
        amtTypeId: Int,
        dopaAmtId: Int,
        drCrAmtFlag: String,
        dopAmtJSONData: String,
        oldDrHeadId: Int,
        oldDrHeadName: String,
        oldCrHeadId: Int,
        oldCrHeadName: String
    ): AppResponse<User> {
        // Plain-typed edit of a bank deposit: the image is identified by imageFileUrl and the old
        // head ids and names describe the entry before the change.
        return withContext(Dispatchers.IO) {

            // The order differs from the parameters: accountHeadId is sent before makerRemark.
            // Everything else follows the declaration, with the four old head values at the end.
            val networkCall =  networkRequest.requestToEditCashInDepositBankWithOutImageAsync(id, slug, merchant_id, parent_merchant_id, deposit_date, amount, bankId,  status, ho_id, paymentModeId, drAccountHeadId, crAccountHeadId, accountHeadId, makerRemark, imageFileUrl, drType, crType, checkerRemark, netAmountBal, reasonId, amtTypeId, dopaAmtId, drCrAmtFlag, dopAmtJSONData, oldDrHeadId, oldDrHeadName, oldCrHeadId, oldCrHeadName)

            // The awaited response is the block's last expression and therefore the function's
            // result.
            networkCall.await()
        }
    }

    suspend fun requestToAddGullak(
        id: RequestBody,
        slug: RequestBody,
        merchantId: RequestBody,
        parentMerchantId: RequestBody,
        amount: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        ho_id: RequestBody,
        paymentModeId: RequestBody,
        drAccountHeadId: RequestBody,
        crAccountHeadId: RequestBody,
        makerRemark: RequestBody,
        accountHeadId: RequestBody,
        drType: RequestBody,
        crType: RequestBody,
        docFile: MultipartBody.Part?,
        checkerRemark: RequestBody,
        netAmountBal: RequestBody,
        invoiceFileIb: MutableList<MultipartBody.Part>?,
        reasonId: RequestBody,
        amtTypeId: RequestBody,
        dopaAmtId: RequestBody,
        drCrAmtFlag: RequestBody,
        dopAmtJSONData: RequestBody,
        rbRefundRemark: RequestBody
    ): AppResponse<User> {
        // All text fields are non-null RequestBody values. invoiceFileIb is a nullable
        // MutableList, so it may be left out as null.
        return withContext(Dispatchers.IO) {

            // Adding a gullak entry goes through the add-or-edit request, with rbRefundRemark as
            // the last value.
            val networkCall =  networkRequest.requestToAddOrEditGullakAsync(id, slug, merchantId, parentMerchantId, amount, date, transactionStatus, ho_id, paymentModeId, drAccountHeadId, crAccountHeadId, makerRemark, accountHeadId, drType, crType, docFile, checkerRemark, netAmountBal, invoiceFileIb, reasonId, amtTypeId, dopaAmtId, drCrAmtFlag, dopAmtJSONData, rbRefundRemark)

            // Returns the awaited AppResponse<User> unchanged.
            networkCall.await()
        }
    }

    // Suspending wrappers that run the network requests for gullak drafts and edits, DOP, supplier
    // and account head lookups on the IO dispatcher and return their awaited results.
    suspend fun requestToAddOrEditGullakDraftAsync(id: Int, slug: String?, merchantId: Int, parentMerchantId: Int, amount: String?, date: String?, transactionStatus: Int,
                                              ho_id: Int, paymentModeId: Int, drAccountHeadId: Int, crAccountHeadId: Int, makerRemark: String?,
                                              accountHeadId: Int,drType: String?,crType:String?,checkerRemark:String?,netAmountBal:String?, reasonId:Int
                                              ,amtTypeId:Int,dopaAmtId:Int,drCrAmtFlag:String?,dopAmtJSONData:String?): AppResponse<User> {

        // Draft save with plain types and no file parts. Every String parameter is nullable, while
        // every id is a non-null Int.
        return withContext(Dispatchers.IO) {
            // Forwards in declared order. The name ends in Async, but this wrapper suspends and
            // returns the response itself.
            networkRequest.requestToAddOrEditGullakDraftAsync(id, slug, merchantId, parentMerchantId, amount, date, transactionStatus,
                    ho_id, paymentModeId, drAccountHeadId, crAccountHeadId, makerRemark, accountHeadId,
                    drType,crType,checkerRemark,netAmountBal,reasonId,amtTypeId,dopaAmtId,drCrAmtFlag,dopAmtJSONData).await()
        }
    }

    /**
     * Multipart edit of a gullak entry. All values are nullable; imageFileUrl names an existing
     * image, while docFile and the invoice list can add new parts, and the rb old head fields
     * describe the entry before the edit.
     */
    suspend fun requestToEditGullak(id: RequestBody?, slug: RequestBody?, merchantId: RequestBody?, parentMerchantId: RequestBody?, amount: RequestBody?, date: RequestBody?, transactionStatus: RequestBody?,
                                              ho_id: RequestBody?, paymentModeId: RequestBody?, drAccountHeadId: RequestBody?, crAccountHeadId: RequestBody?, makerRemark: RequestBody?,
                                              accountHeadId: RequestBody?,drType: RequestBody?,crType:RequestBody?,imageFileUrl:RequestBody?,checkerRemark:RequestBody?,netAmountBal:RequestBody?,
                                    docFile: MultipartBody.Part?, invoiceFileIb: List<MultipartBody.Part?>?, reasonReceiptId: RequestBody?,amtTypeId: RequestBody?,
                                              dopaAmtId: RequestBody?, drCrAmtFlag: RequestBody?,dopAmtJSONData: RequestBody?, rbRefundRemark:RequestBody?, rbOldDrHeadId:RequestBody?,
                                    rbOldDrHeadName: RequestBody?, rbOldCrHeadId: RequestBody?, rbOldCrHeadName: RequestBody?): AppResponse<User> {

        // The values travel to the IO dispatcher unchanged; no part is rebuilt or filtered here.
        return withContext(Dispatchers.IO) {
            // accountHeadId, drType and crType are sent before makerRemark, a different position
            // from this method's parameter list; the remaining values follow the declaration.
            networkRequest.requestToEditGullakWithoutImageAsync(id, slug, merchantId, parentMerchantId, amount, date, transactionStatus,
                    ho_id, paymentModeId, drAccountHeadId, crAccountHeadId, accountHeadId,
                    drType,crType,makerRemark,imageFileUrl,checkerRemark,netAmountBal,docFile,invoiceFileIb,reasonReceiptId,
                    amtTypeId,dopaAmtId,drCrAmtFlag,dopAmtJSONData,rbRefundRemark,rbOldDrHeadId,rbOldDrHeadName,rbOldCrHeadId,rbOldCrHeadName).await()
        }
    }

    /**
     * Overload with a nullable slug. requestGetDOP(null) resolves to this one, while
     * requestGetDOP() with no argument resolves to the overload below.
     */
    suspend fun requestGetDOP(slug: String?): AppResponse<ArrayList<DOP>> {

        return withContext(Dispatchers.IO) {
            networkRequest.requestGetDOPAsync(slug).await()
        }
    }

    /**
     * No-argument form, which calls a separate no-argument request in NetworkRequest rather than
     * passing a default slug.
     */
    suspend fun requestGetDOP(): AppResponse<ArrayList<DOP>> {

        return withContext(Dispatchers.IO) {
            networkRequest.requestGetDOPAsync().await()
        }
    }

    /**
     * Suppliers as Supplier entities, with no filter.
     */
    suspend fun requestGetSupplier(): AppResponse<ArrayList<Supplier>> {

        return withContext(Dispatchers.IO) {
            networkRequest.requestGetSupplierAsync().await()
        }
    }

    /**
     * Account heads for one head office and merchant, both Int ids sent in that order.
     */
    suspend fun requestGetAccountHead(hoId:Int,merchantId:Int): AppResponse<ArrayList<AccountHead>> {

        return withContext(Dispatchers.IO) {
            networkRequest.requestGetAccountHeadAsync(hoId,merchantId).await()
        }
    }

    /**
     * Builds the assignment request from hoId and awaits it. The response elements are
     * AccountHeadCrDr entities.
     */
    suspend fun requestGetAccountHeadAssignment (hoId: Int, merchantId: Int): AppResponse<ArrayList<AccountHeadCrDr>>{
        return withContext(Dispatchers.IO) {
            // Holding the deferred in a local and awaiting it next behaves the same as awaiting
            // inline.
            val deferred = networkRequest.requestGetAccountHeadAssignmentAsync(hoId)
            deferred.await()
        }
    }

    /**
     * Date-of-payment variant of the assignment list for one hoId, returning AccountHeadCrDrDOP
     * entities.
     */
    suspend fun requestGetAccountHeadAssignmentDOP (hoId: Int): AppResponse<ArrayList<AccountHeadCrDrDOP>>{
        return withContext(Dispatchers.IO) {
            val deferred = networkRequest.requestGetAccountHeadAssignmentDOPAsync(hoId)
            deferred.await()
        }
    }

    /**
     * Parent branches of a head office as HOParentBranch entities.
     */
    suspend fun requestGetHOParent (hoId: Int): AppResponse<ArrayList<HOParentBranch>>{
        return withContext(Dispatchers.IO) {
            val deferred = networkRequest.requestGetHOParentAsync(hoId)
            deferred.await()
        }
    }


    /**
     * Deletes a gullak entry by slug and order id; the parameter is spelled oderId and forwarded
     * as given.
     */
    suspend fun requestToDeleteGullak(slug: String, oderId: Int):AppResponse<User> {
        return withContext(Dispatchers.IO) {
            val deferred = networkRequest.requestToDeleteGullakAsync(slug, oderId)
            deferred.await()
        }
    }

    /**
     * Older form of the petty cash with bill call. Single values are RequestBody, per-line values
     * are ArrayLists, and the images are mutable part lists. Nothing here checks that the lists
     * have matching sizes.
     */
    suspend fun requestToAddOrEditPettyCashWithBill(id:  RequestBody, slug: RequestBody, hoId: RequestBody, merchantId: RequestBody, parentMerchantId: RequestBody, status: RequestBody, userType: RequestBody, payerId: RequestBody,
                                                    payerName: RequestBody, payerPAN: RequestBody, date: RequestBody, totalAmount: RequestBody, reasonId: RequestBody, paymentModeId: RequestBody, makerRemarkId: RequestBody,
                                                    accountHeadId: ArrayList<Int>, itemListId: ArrayList<String>,
                                                    billNo: ArrayList<String>, amount: ArrayList<Float>, imageFileUrl: ArrayList<String>, imageFileType: ArrayList<Int>, billDate: ArrayList<String>, drAccountHead: ArrayList<Int>, crAccountHead: ArrayList<Int>,
                                                    docImageList: MutableList<MultipartBody.Part>, drTpye:  ArrayList<String>, crType: ArrayList<String>, checkerRemark: RequestBody, deleteAccountHeadId: RequestBody, rbNetAmountBal: RequestBody, invoiceFileIb: MutableList<MultipartBody.Part>, ibFileUrl: ArrayList<String>, oldAmount: ArrayList<Float>, amtTypeId: RequestBody, dopaAmtId: RequestBody, drCrAmtFlag: RequestBody, dopAmtJSONData: ArrayList<String>, isRegister: RequestBody,
    supplierTypeId: RequestBody, gst: RequestBody, billsDate: RequestBody, billsNo: RequestBody): AppResponse<User> {
        // The call is made inside the IO context, so it is created and awaited off the caller's
        // dispatcher.
        return withContext(Dispatchers.IO) {
            // The arguments are forwarded in a different order from the parameters, for example
            // payerId and payerName come before date and totalAmount, so the NetworkRequest
            // overload fixes the order, not this list.
            val deferred = networkRequest.requestToAddOrEditPettyCashWithBillAsync(id, slug, hoId, merchantId, parentMerchantId, status, payerId, payerName, date, totalAmount, reasonId, paymentModeId, makerRemarkId,
                accountHeadId, itemListId, billNo, amount, imageFileUrl, imageFileType, billDate, drAccountHead, crAccountHead,
                docImageList, drTpye, crType, checkerRemark, deleteAccountHeadId, rbNetAmountBal, invoiceFileIb, ibFileUrl, oldAmount, amtTypeId, dopaAmtId, drCrAmtFlag, dopAmtJSONData, isRegister,
                supplierTypeId, gst, billsDate, billsNo)
            // Returns the awaited response as the result of withContext.
            deferred.await()
        }
    }

    // Suspending calls that send petty cash add or edit requests, with and without bill
    // image URLs, and run each request on the IO dispatcher.
    suspend fun requestToAddOrEditPettyCashWithBillImageUrl(id: RequestBody,
                                          slug: RequestBody,
                                          hoId: RequestBody,
                                          merchantId: RequestBody,
                                          parentMerchantId: RequestBody,
                                          status: RequestBody,
                                          userType: RequestBody,
                                          payerId: RequestBody,
                                          payerName: RequestBody,
                                          payerPAN: RequestBody,
                                          date: RequestBody,
                                          totalAmount: RequestBody,
                                          reasonId: RequestBody,
                                          paymentModeId: RequestBody,
                                          makerRemarkId: RequestBody,
                                          accountHeadId:ArrayList<Int>,
                                          itemListId: ArrayList<String>,
                                          billNo: ArrayList<String>,
                                          amount: ArrayList<Float>,
                                          imageFileUrl: ArrayList<String> ,
                                          imageFileType: ArrayList<Int>,
                                          billDate: ArrayList<String>,
                                          drAccountHead: ArrayList<Int>,
                                          crAccountHead: ArrayList<Int>,
                                          drType: ArrayList<String>,
                                          crType: ArrayList<String>,
                                          checkerRemark: RequestBody,
                                          deleteAccountHeadId: RequestBody,
                                          rbNetAmountBal:RequestBody,
                                          docImageList: List<MultipartBody.Part>,
                                          invoiceFileIb:List<MultipartBody.Part>,
                                          ibFileUrl:ArrayList<String>,
                                          oldAmount:ArrayList<Float>,
                                          amtTypeId:RequestBody,
                                          dopaAmtId:RequestBody,
                                          drCrAmtFlag:RequestBody,
                                          dopAmtJSONData:ArrayList<String>,
                                          isRegister:RequestBody,
                                          supplierTypeId:RequestBody,
                                          gst:RequestBody,
                                          billsDate:RequestBody,
                                          billsNo:RequestBody): AppResponse<User> =
        withContext(Dispatchers.IO){
            // Sends the per-line lists, the image part lists, ibFileUrl and oldAmount as given. A
            // mismatch between list sizes is not detected here and reaches the request unchanged.
            networkRequest.requestToAddOrEditPettyCashWithBillImageUrlAsync(
                id,
                slug,
                hoId,
                merchantId,
                parentMerchantId,
                status,
                payerId,
                payerName,
                date,
                totalAmount,
                reasonId,
                paymentModeId,
                makerRemarkId,
                accountHeadId,
                itemListId,
                billNo,
                amount,
                imageFileUrl,
                imageFileType,
                billDate,
                drAccountHead,
                crAccountHead,
                drType,
                crType,
                checkerRemark,
                deleteAccountHeadId,
                rbNetAmountBal,
                docImageList,
                invoiceFileIb,
                ibFileUrl,
                oldAmount,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData,
                isRegister,
                supplierTypeId,
                gst,
                billsDate,
                billsNo
            ).await()
        }


    /**
     * Sends an add or edit request with bills and returns an untyped AppResponse<Any>. Compared
     * with the URL variant above, it sends no deleteAccountHeadId. Both methods keep the per-bill
     * lists (billNo, billDate) alongside the single values billsDate and billsNo.
     */
    suspend fun requestToAddOrEditPettyCashWithBill(id: RequestBody,
                                          slug: RequestBody,
                                          hoId: RequestBody,
                                          merchantId: RequestBody,
                                          parentMerchantId: RequestBody,
                                          status: RequestBody,
                                          userType: RequestBody,
                                          payerId: RequestBody,
                                          payerName: RequestBody,
                                          payerPAN: RequestBody,
                                          date: RequestBody,
                                          totalAmount: RequestBody,
                                          reasonId: RequestBody,
                                          paymentModeId: RequestBody,
                                          makerRemarkId: RequestBody,
                                          accountHeadId:ArrayList<Int>,
                                          itemListId: ArrayList<String>,
                                          billNo: ArrayList<String>,
                                          amount: ArrayList<Float>,
                                          imageFileUrl: ArrayList<String> ,
                                          imageFileType: ArrayList<Int>,
                                          billDate: ArrayList<String>,
                                          drAccountHead: ArrayList<Int>,
                                          crAccountHead: ArrayList<Int>,
                                          drType: ArrayList<String>,
                                          crType: ArrayList<String>,
                                          checkerRemark: RequestBody,
                                          rbNetAmountBal:RequestBody,
                                          docImageList: List<MultipartBody.Part>,
                                          invoiceFileIb:List<MultipartBody.Part>,
                                          ibFileUrl:ArrayList<String>,
                                          oldAmount:ArrayList<Float>,
                                          amtTypeId:RequestBody,
                                          dopaAmtId:RequestBody,
                                          drCrAmtFlag:RequestBody,
                                          dopAmtJSONData:ArrayList<String>,
                                          isRegister:RequestBody,
                                          supplierTypeId:RequestBody,
                                          gst:RequestBody,
                                          billsDate:RequestBody,
                                          billsNo:RequestBody): AppResponse<Any> =
        withContext(Dispatchers.IO){
            // This call resolves to a different overload of
            // requestToAddOrEditPettyCashWithBillAsync than the one in the first
            // requestToAddOrEditPettyCashWithBill, since the argument list differs, and its
            // response is typed Any instead of User.
            networkRequest.requestToAddOrEditPettyCashWithBillAsync(
                id,
                slug,
                hoId,
                merchantId,
                parentMerchantId,
                status,
                payerId,
                payerName,
                date,
                totalAmount,
                reasonId,
                paymentModeId,
                makerRemarkId,
                accountHeadId,
                itemListId,
                billNo,
                amount,
                imageFileUrl,
                imageFileType,
                billDate,
                drAccountHead,
                crAccountHead,
                drType,
                crType,
                checkerRemark,
                rbNetAmountBal,
                docImageList,
                invoiceFileIb,
                ibFileUrl,
                oldAmount,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData,
                isRegister,
                supplierTypeId,
                gst,
                billsDate,
                billsNo
            ).await()
        }

    /**
     * Thin wrapper over networkRequest. Each method switches to Dispatchers.IO before awaiting, so it
     * can be called from a main-thread coroutine. Any exception thrown by the await reaches the caller
     * unchanged, and so does cancellation.
     */
    // Submits a petty cash add/edit request on the IO dispatcher and awaits the response.
    suspend fun requestToAddOrEditPettyCash(
            id: RequestBody,
            slug: RequestBody,
            hoId: RequestBody,
            merchantId: RequestBody,
            parentMerchantId: RequestBody,
            status: RequestBody,
            date: RequestBody,
            totalAmount: RequestBody,
            reasonId: RequestBody,
            payerId: RequestBody,
            payerName: RequestBody,
            paymentModeId: RequestBody,
            makerRemarkId: RequestBody,
            accountHeadId: ArrayList<Int>,
            itemListId: ArrayList<String?>,
            amount: ArrayList<Float>,
            imageFileUrl: ArrayList<String>,
            imageFileType: ArrayList<Int>,
            drAccountHead: ArrayList<Int>,
            crAccountHead: ArrayList<Int>,
            billNo: ArrayList<String>,
            billDate: ArrayList<String>,
            docImageList: List<MultipartBody.Part>,
            drType: ArrayList<String>,
            crType: ArrayList<String>,
            checkerRemark: RequestBody,
            deleteAccountHeadId: RequestBody,
            rbNetAmountBal: RequestBody,
            invoiceFileIb: List<MultipartBody.Part>,
            ibFileUrl: ArrayList<String>,
            oldAmount: ArrayList<Float>,
            amtTypeId: RequestBody,
            dopaAmtId: RequestBody,
            drCrAmtFlag: RequestBody,
            dopAmtJSONData: ArrayList<String>,
            isRegister: RequestBody,
            supplierTypeId: RequestBody,
            gst: RequestBody,
    ): AppResponse<User> = withContext(Dispatchers.IO) {
        // return@withContext makes the awaited value the block's result explicitly; leaving it out
        // would give the same value, since it is the last expression.
        return@withContext networkRequest.requestToAddOrEditPettyCashAsync(
            id, slug, hoId, merchantId, parentMerchantId, status, date, totalAmount, reasonId, payerId, payerName, paymentModeId, makerRemarkId,
            accountHeadId, itemListId, amount, imageFileUrl, imageFileType, drAccountHead, crAccountHead, billNo, billDate,
            docImageList, drType, crType, checkerRemark, deleteAccountHeadId, rbNetAmountBal, invoiceFileIb, ibFileUrl, oldAmount,
            amtTypeId, dopaAmtId, drCrAmtFlag, dopAmtJSONData, isRegister, supplierTypeId, gst
        ).await()
    }

    // Same as requestToAddOrEditPettyCash, for requests that carry image URLs.
    suspend fun requestToAddOrEditPettyCashImageUrl(
            id: RequestBody,
            slug: RequestBody,
            hoId: RequestBody,
            merchantId: RequestBody,
            parentMerchantId: RequestBody,
            status: RequestBody,
            date: RequestBody,
            totalAmount: RequestBody,
            reasonId: RequestBody,
            payerId: RequestBody,
            payerName: RequestBody,
            paymentModeId: RequestBody,
            makerRemarkId: RequestBody,
            accountHeadId: ArrayList<Int>,
            itemListId: ArrayList<String?>,
            amount: ArrayList<Float>,
            imageFileUrl: ArrayList<String>,
            imageFileType: ArrayList<Int>,
            drAccountHead: ArrayList<Int>,
            crAccountHead: ArrayList<Int>,
            billNo: ArrayList<String>,
            billDate: ArrayList<String>,
            drType: ArrayList<String>,
            crType: ArrayList<String>,
            checkerRemark: RequestBody,
            deleteAccountHeadId: RequestBody,
            rbNetAmountBal: RequestBody,
            docImageList: List<MultipartBody.Part>,
            invoiceFileIb: List<MultipartBody.Part>,
            ibFileUrl: ArrayList<String>,
            oldAmount: ArrayList<Float>,
            amtTypeId: RequestBody, dopaAmtId: RequestBody,
            drCrAmtFlag: RequestBody, dopAmtJSONData: ArrayList<String>, isRegister: RequestBody,
            supplierTypeId: RequestBody, gst: RequestBody,
    ): AppResponse<User> = withContext(Dispatchers.IO) {
        // The image URL variant places docImageList after rbNetAmountBal, while
        // requestToAddOrEditPettyCash places it after billDate. The two NetworkRequest calls
        // therefore take the parts at different positions.
        return@withContext networkRequest.requestToAddOrEditPettyCashImageUrlAsync(
            id, slug, hoId, merchantId, parentMerchantId, status, date, totalAmount, reasonId, payerId, payerName, paymentModeId, makerRemarkId,
            accountHeadId, itemListId, amount, imageFileUrl, imageFileType, drAccountHead, crAccountHead, billNo, billDate,
            drType, crType, checkerRemark, deleteAccountHeadId, rbNetAmountBal, docImageList, invoiceFileIb, ibFileUrl, oldAmount,
            amtTypeId, dopaAmtId, drCrAmtFlag, dopAmtJSONData, isRegister, supplierTypeId, gst
        ).await()
    }

    /**
     * Fully nullable overload without paymentModeId and makerRemarkId. It returns
     * AppResponse<Any>, while the non-null version with those two fields returns
     * AppResponse<User>. Overload resolution depends on the argument count and on the itemListId
     * element type (String here, String? there).
     */
    suspend fun requestToAddOrEditPettyCash(
        id: RequestBody?,
        slug: RequestBody?,
        hoId: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        status: RequestBody?,
        date: RequestBody?,
        totalAmount: RequestBody?,
        reasonId: RequestBody?,
        payerId: RequestBody?,
        payerName: RequestBody?,
        accountHeadId: ArrayList<Int>?,
        itemListId: ArrayList<String>?,
        amount: ArrayList<Float>?,
        imageFileUrl: ArrayList<String>?,
        imageFileType: ArrayList<Int>?,
        drAccountHead: ArrayList<Int>?,
        crAccountHead: ArrayList<Int>?,
        billNo: ArrayList<String>?,
        billDate: ArrayList<String>?,
        drType: ArrayList<String>?,
        crType: ArrayList<String>?,
        checkerRemark: RequestBody?,
        deleteAccountHeadId: RequestBody?,
        rbNetAmountBal: RequestBody?,
        docImageList: List<MultipartBody.Part>?,
        invoiceFileIb: List<MultipartBody.Part>?,
        ibFileUrl: ArrayList<String>?,
        oldAmount: ArrayList<Float>?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: ArrayList<String>?,
        isRegister: RequestBody?,
        supplierTypeId: RequestBody?,
        gst: RequestBody?
    ): AppResponse<Any> = withContext(Dispatchers.IO){
        // Forwards in declaration order, so a caller can pass null for any value, including the
        // lists.
        networkRequest.requestToAddOrEditPettyCashAsync(
            id, slug,hoId, merchantId, parentMerchantId, status, date, totalAmount, reasonId, payerId, payerName, accountHeadId
            , itemListId, amount, imageFileUrl, imageFileType, drAccountHead, crAccountHead,
            billNo, billDate, drType, crType, checkerRemark,
            deleteAccountHeadId, rbNetAmountBal,
            docImageList, invoiceFileIb, ibFileUrl, oldAmount,
            amtTypeId, dopaAmtId, drCrAmtFlag, dopAmtJSONData, isRegister,
            supplierTypeId,gst
        ).await()
    }

    /**
     * The wrapper spells the operation correctly, but the NetworkRequest call is named
     * requestBranchChackBookStatusUpdateAsync. The response data is a list of Any.
     */
    suspend fun requestBranchCashBookStatusUpdate(merchant_id:Int, status: Int): AppResponse<ArrayList<Any>> = withContext(Dispatchers.IO){
        networkRequest.requestBranchChackBookStatusUpdateAsync(merchant_id, status).await()
    }


    /**
     * Plain-typed opening balance edit with no file. Amounts and dates are nullable Strings, while
     * flags and ids are Ints.
     */
    suspend fun requestEditOpeningBalance(cbStartFy: String?,
                                           cbStartMonth: String?, dailyCashLimit: String?, isCashBookactive: Int, effectiveDate: String?,
                                           rahebar_id: Int, merchant_id: Int, cash_balance: String?, displayNetBalance: Int, parent_branch: Int, approveOpeningBal: Int, dopId: Int, drAccountHeadId: Int, crAccountHeadId: Int, paymentModeId: Int, transactionStatusId: Int
    ): AppResponse<OpeningBalance> = withContext(Dispatchers.IO){
        // Forwards values in declared order and returns the updated OpeningBalance.
        networkRequest.requestEditOpeningBalanceAsync(cbStartFy, cbStartMonth, dailyCashLimit, isCashBookactive, effectiveDate, rahebar_id, merchant_id, cash_balance, displayNetBalance, parent_branch, approveOpeningBal,dopId, drAccountHeadId, crAccountHeadId, paymentModeId, transactionStatusId).await()
    }



    /**
     * Multipart overload of the same name. It has one more parameter, the optional docFile placed
     * after displayNetBalance, and every text field is a nullable RequestBody, so the argument
     * types decide which overload runs.
     */
    suspend fun requestEditOpeningBalance(cbStartFy: RequestBody?,
                                          cbStartMonth: RequestBody?,
                                          dailyCashLimit: RequestBody?,
                                          isCashBookactive: RequestBody?, effectiveDate: RequestBody?,
                                          rahebar_id: RequestBody?,
                                          merchant_id: RequestBody?,
                                          cash_balance: RequestBody?,
                                          displayNetBalance: RequestBody?, docFile: MultipartBody.Part?, parent_branch: RequestBody?, approveOpeningBal: RequestBody?, dopId: RequestBody?, drAccountHeadId: RequestBody?, crAccountHeadId: RequestBody?, paymentModeId: RequestBody?, transactionStatusId: RequestBody?
    ): AppResponse<OpeningBalance> = withContext(Dispatchers.IO){
        // Calls the multipart overload of requestEditOpeningBalanceAsync with docFile in tenth
        // position.
        networkRequest.requestEditOpeningBalanceAsync(cbStartFy, cbStartMonth, dailyCashLimit, isCashBookactive, effectiveDate, rahebar_id, merchant_id, cash_balance, displayNetBalance, docFile, parent_branch, approveOpeningBal,dopId, drAccountHeadId, crAccountHeadId, paymentModeId, transactionStatusId).await()
    }

    // Suspending helpers that send profile edit requests on the IO dispatcher and return the
    // server's user response.
    suspend fun requestEditPrifle(
        merchant_id: RequestBody,
        phoneNumber: RequestBody,
        email: RequestBody,
        phoneNumberOTP: RequestBody,
        firstName: RequestBody,
        lastName: RequestBody,
        gender: RequestBody,
        documentTypeId: RequestBody,
        documentIdNumber: RequestBody,
        address: RequestBody,
        countryId: RequestBody,
        stateId: RequestBody,
        cityId: RequestBody,
        city_name: RequestBody,
        zipcode: RequestBody,
        deviceType: RequestBody,
        title: RequestBody,
        isMpin: RequestBody,
        color: RequestBody,
        timeStamp: RequestBody,
        outsideOpen:RequestBody
    ): AppResponse<User> {
        // Text-only profile update with no image parts; every field, including isMpin, color,
        // timeStamp and outsideOpen, is a required RequestBody.
        return withContext(Dispatchers.IO) {
            // Forwards the values in declared order.
            networkRequest.requestEditProfileAsync(
                merchant_id,
                phoneNumber,
                email,
                phoneNumberOTP,
                firstName,
                lastName,
                gender,
                documentTypeId,
                documentIdNumber,
                address,
                countryId,
                stateId,
                cityId,
                city_name,
                zipcode,
                deviceType,
                title,
                isMpin,
                color,
                timeStamp,
                outsideOpen
            ).await()
        }
    }

    suspend fun requestEditProfileWithDocument(
        merchant_id: RequestBody,
        phoneNumber: RequestBody,
        email: RequestBody,
        phoneNumberOTP: RequestBody,
        firstName: RequestBody,
        lastName: RequestBody,
        gender: RequestBody,
        documentTypeId: RequestBody,
        documentIdNumber: RequestBody,
        address: RequestBody,
        countryId: RequestBody,
        stateId: RequestBody,
        cityId: RequestBody,
        city_name: RequestBody,
        zipcode: RequestBody,
        deviceType: RequestBody,
        docImage: MultipartBody.Part?,
        title: RequestBody,
        isMpin: RequestBody,
        color: RequestBody,
        timeStamp: RequestBody,
        outsideOpen: RequestBody
    ): AppResponse<User> {
        // Same fields as requestEditPrifle plus an optional docImage part after deviceType. The
        // NetworkRequest call has no Async suffix but is still awaited.
        return withContext(Dispatchers.IO) {
            networkRequest.requestEditProfileWithDocument(
                merchant_id,
                phoneNumber,
                email,
                phoneNumberOTP,
                firstName,
                lastName,
                gender,
                documentTypeId,
                documentIdNumber,
                address,
                countryId,
                stateId,
                cityId,
                city_name,
                zipcode,
                deviceType,
                docImage,
                title,
                isMpin,
                color,
                timeStamp,
                outsideOpen
            ).await()
        }
    }

    suspend fun requestEditProfileWithProfile(
        merchant_id: RequestBody,
        phoneNumber: RequestBody,
        email: RequestBody,
        phoneNumberOTP: RequestBody,
        firstName: RequestBody,
        lastName: RequestBody,
        gender: RequestBody,
        documentTypeId: RequestBody,
        documentIdNumber: RequestBody,
        address: RequestBody,
        countryId: RequestBody,
        stateId: RequestBody,
        cityId: RequestBody,
        city_name: RequestBody,
        zipcode: RequestBody,
        deviceType: RequestBody,
        profile_image: MultipartBody.Part?,
        title: RequestBody,
        isMpin: RequestBody,
        color: RequestBody,
        timeStamp: RequestBody,
        outsideOpen: RequestBody
    ): AppResponse<User> {
        // Uploads an optional profile_image part in the position where the document variant puts
        // docImage.
        return withContext(Dispatchers.IO) {
            networkRequest.requestEditProfileWithProfile(
                merchant_id,
                phoneNumber,
                email,
                phoneNumberOTP,
                firstName,
                lastName,
                gender,
                documentTypeId,
                documentIdNumber,
                address,
                countryId,
                stateId,
                cityId,
                city_name,
                zipcode,
                deviceType,
                profile_image,
                title,
                isMpin,
                color,
                timeStamp,
                outsideOpen
            ).await()
        }
    }

    suspend fun requestEditProfileWithProfileAndDoc(
        merchant_id: RequestBody,
        phoneNumber: RequestBody,
        email: RequestBody,
        phoneNumberOTP: RequestBody,
        firstName: RequestBody,
        lastName: RequestBody,
        gender: RequestBody,
        documentTypeId: RequestBody,
        documentIdNumber: RequestBody,
        address: RequestBody,
        countryId: RequestBody,
        stateId: RequestBody,
        cityId: RequestBody,
        city_name: RequestBody,
        zipcode: RequestBody,
        deviceType: RequestBody,
        docImage: MultipartBody.Part?,
        profile_image: MultipartBody.Part?,
        title: RequestBody,
        rbIsMpin: RequestBody,
        color: RequestBody,
        shoHideTimeStamp: RequestBody,
        outsideOpen:RequestBody
    ): AppResponse<User> {
        // Sends both optional image parts, docImage first and profile_image second. The last flags
        // are named rbIsMpin and shoHideTimeStamp here but occupy the same positions as isMpin and
        // timeStamp in the other profile calls.
        return withContext(Dispatchers.IO) {
            networkRequest.requestEditProfileWithProfileAndDoc(
                merchant_id,
                phoneNumber,
                email,
                phoneNumberOTP,
                firstName,
                lastName,
                gender,
                documentTypeId,
                documentIdNumber,
                address,
                countryId,
                stateId,
                cityId,
                city_name,
                zipcode,
                deviceType,
                docImage,
                profile_image,
                title,
                rbIsMpin,
                color,
                shoHideTimeStamp,
                outsideOpen
            ).await()
        }
    }

    // Suspend calls that send sync requests for Gullak and cash receipt data on the IO dispatcher.
    suspend fun requestToSyncGullak(
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        currentDate: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        ho_id: RequestBody?,
        docFile: MultipartBody.Part?,
        paymentModeId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        remark: RequestBody?,
        accountHeadId: RequestBody?,
        drType: RequestBody?,
        crType: RequestBody?,
        checkerRemark: RequestBody?,
        netAmountBal: RequestBody?,
        invoiceFileIb: List<MultipartBody.Part>?,
        reasonListId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?
    ): AppResponse<User> {
        // The first requestToSyncGullak overload takes docFile, a MultipartBody.Part?, as its
        // ninth value. Both overloads have the same number of all-nullable parameters, so a
        // literal null in that position is ambiguous and will not compile; the argument must be
        // typed.
        return withContext(Dispatchers.IO) {
            // Sends currentDate next to date, so the request carries both the current date and the
            // transaction date.
            networkRequest.requestToSyncDataGullakAsync(
                slug,
                merchantId,
                parentMerchantId,
                amount,
                currentDate,
                date,
                transactionStatus,
                ho_id,
                docFile,
                paymentModeId,
                drAccountHeadId,
                crAccountHeadId,
                remark,
                accountHeadId,
                drType,
                crType,
                checkerRemark,
                netAmountBal,
                invoiceFileIb,
                reasonListId,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData
            ).await()
        }
    }

    /**
     * Second requestToSyncGullak overload, identical except that the ninth value is imageFileUrl
     * as a RequestBody?. It is chosen when the image is already referred to by URL rather than
     * uploaded.
     */
    suspend fun requestToSyncGullak(
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        currentDate: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        ho_id: RequestBody?,
        imageFileUrl: RequestBody?,
        paymentModeId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        remark: RequestBody?,
        accountHeadId: RequestBody?,
        drType: RequestBody?,
        crType: RequestBody?,
        checkerRemark: RequestBody?,
        netAmountBal: RequestBody?,
        invoiceFileIb: List<MultipartBody.Part>?,
        reasonListId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?
    ): AppResponse<User> {
        return withContext(Dispatchers.IO) {
            // Calls the NetworkRequest overload that takes a text body in the image position.
            networkRequest.requestToSyncDataGullakAsync(
                slug,
                merchantId,
                parentMerchantId,
                amount,
                currentDate,
                date,
                transactionStatus,
                ho_id,
                imageFileUrl,
                paymentModeId,
                drAccountHeadId,
                crAccountHeadId,
                remark,
                accountHeadId,
                drType,
                crType,
                checkerRemark,
                netAmountBal,
                invoiceFileIb,
                reasonListId,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData
            ).await()
        }
    }

    /**
     * Cash receipt sync with an uploaded docFile. It has the same shape as the gullak sync but
     * goes to the cash receipt request.
     */
    suspend fun requestToSyncCashReceipt(
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        currentDate: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        ho_id: RequestBody?,
        docFile: MultipartBody.Part?,
        paymentModeId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        remark: RequestBody?,
        accountHeadId: RequestBody?,
        drType: RequestBody?,
        crType: RequestBody?,
        checkerRemark: RequestBody?,
        netAmountBal: RequestBody?,
        invoiceFileIb: List<MultipartBody.Part>?,
        reasonListId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?
    ): AppResponse<User> {
        return withContext(Dispatchers.IO) {
            // Forwards every value in declared order; the response is a User, as for the gullak
            // sync.
            networkRequest.requestToSyncDataCashReceiptAsync(
                slug,
                merchantId,
                parentMerchantId,
                amount,
                currentDate,
                date,
                transactionStatus,
                ho_id,
                docFile,
                paymentModeId,
                drAccountHeadId,
                crAccountHeadId,
                remark,
                accountHeadId,
                drType,
                crType,
                checkerRemark,
                netAmountBal,
                invoiceFileIb,
                reasonListId,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData
            ).await()
        }
    }

    // Suspend functions that send cash receipt, CDB and cash transfer IB sync requests on the IO dispatcher.
    suspend fun requestToSyncCashReceipt(
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        currentDate: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        ho_id: RequestBody?,
        imageFileUrl: RequestBody?,
        paymentModeId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        remark: RequestBody?,
        accountHeadId: RequestBody?,
        drType: RequestBody?,
        crType: RequestBody?,
        checkerRemark: RequestBody?,
        netAmountBal: RequestBody?,
        invoiceFileIb: List<MultipartBody.Part>?,
        reasonListId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?,
    ):AppResponse<User> = withContext(Dispatchers.IO)
    {
        // URL-based overload. Typing the ninth argument as RequestBody or MultipartBody.Part
        // selects between the two requestToSyncCashReceipt functions.
        val getOrderdata=networkRequest.requestToSyncDataCashReceiptAsync(
            slug,
            merchantId,
            parentMerchantId,
            amount,
            currentDate,
            date,
            transactionStatus,
            ho_id,
            imageFileUrl,
            paymentModeId,
            drAccountHeadId,
            crAccountHeadId,
            remark,
            accountHeadId,
            drType,
            crType,
            checkerRemark,
            netAmountBal,
            invoiceFileIb,
            reasonListId,
            amtTypeId,
            dopaAmtId,drCrAmtFlag,dopAmtJSONData
            ).await()
            // The local holds the already awaited response; as the last expression of the block it
            // becomes the function's value.
            getOrderdata
        }


    /**
     * Cash deposit sync with an uploaded document. bankId follows the file position, and unlike
     * the receipt syncs there is no invoice list.
     */
    suspend fun requestToSyncCDB(
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        currentDate: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        ho_id: RequestBody?,
        docFile: MultipartBody.Part?,
        bankId: RequestBody?,
        paymentModeId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        remark: RequestBody?,
        accountHeadId: RequestBody?,
        drType: RequestBody?,
        crType: RequestBody?,
        checkerRemark: RequestBody?,
        netAmountBal: RequestBody?,
        reasonId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?,
    ):AppResponse<User> = withContext(Dispatchers.IO)
    {
        // Forwards in declared order, with docFile ninth and bankId tenth.
        val getOrderdata=networkRequest.requestToSyncDataCDBAsync(
            slug,
            merchantId,
            parentMerchantId,
            amount,
            currentDate,
            date,
            transactionStatus,
            ho_id,
            docFile,
            bankId,
            paymentModeId,
            drAccountHeadId,
            crAccountHeadId,
            remark,
            accountHeadId,
            drType,
            crType,
            checkerRemark,
            netAmountBal,
            reasonId,
            amtTypeId,
            dopaAmtId,drCrAmtFlag,dopAmtJSONData
        ).await()
        // Returns the awaited value as the block result.
        getOrderdata
    }
    /**
     * URL variant of the deposit sync. Only the ninth parameter type differs from the overload
     * above, so a null literal there cannot pick between them.
     */
    suspend fun requestToSyncCDB(
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        currentDate: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        ho_id: RequestBody?,
        imageFileUrl: RequestBody?,
        bankId: RequestBody?,
        paymentModeId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        remark: RequestBody?,
        accountHeadId: RequestBody?,
        drType: RequestBody?,
        crType: RequestBody?,
        checkerRemark: RequestBody?,
        netAmountBal: RequestBody?,
        reasonId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?,
    ):AppResponse<User> = withContext(Dispatchers.IO)
    {
        // Same call with imageFileUrl in the file position.
        val getOrderdata=networkRequest.requestToSyncDataCDBAsync(
            slug,
            merchantId,
            parentMerchantId,
            amount,
            currentDate,
            date,
            transactionStatus,
            ho_id,
            imageFileUrl,
            bankId,
            paymentModeId,
            drAccountHeadId,
            crAccountHeadId,
            remark,
            accountHeadId,
            drType,
            crType,
            checkerRemark,
            netAmountBal,
            reasonId,
            amtTypeId,
            dopaAmtId,drCrAmtFlag,dopAmtJSONData
        ).await()
        // Value of the block and of the function.
        getOrderdata
    }
    /**
     * IB sync with an optional uploaded document. It takes all-nullable bodies, no invoice list
     * and no head or payment fields.
     */
    suspend fun requestToSyncCashTransferIB(
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        currentDate: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        rahebarId: RequestBody?,
        remark: RequestBody?,
        ho_id: RequestBody?,
        docFile: MultipartBody.Part?,
    ):AppResponse<User> = withContext(Dispatchers.IO)
    {
        // Forwards all values in declared order, with docFile last.
        val getOrderdata=networkRequest.requestToSyncDataCashTransferIBAsync(
            slug,
            merchantId,
            parentMerchantId,
            amount,
            currentDate,
            date,
            transactionStatus,
            rahebarId,
            remark,
            ho_id,
            docFile
        ).await()
        // The awaited response is returned as is.
        getOrderdata
    }

    /**
     * URL overload with non-null bodies. A null document can only match the overload above, whose
     * docFile is nullable.
     */
    suspend fun requestToSyncCashTransferIB(
        slug: RequestBody,
        merchantId: RequestBody,
        parentMerchantId: RequestBody,
        amount: RequestBody,
        currentDate: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        rahebarId: RequestBody,
        remark: RequestBody,
        ho_id: RequestBody,
        imageFileUrl: RequestBody
    ): AppResponse<User> {

        return withContext(Dispatchers.IO) {
            // Here the deferred is kept in a local and awaited afterwards; the effect is the same
            // as awaiting inline.
            val response = networkRequest.requestToSyncDataCashTransferIBAsync(
                slug,
                merchantId,
                parentMerchantId,
                amount,
                currentDate,
                date,
                transactionStatus,
                rahebarId,
                remark,
                ho_id,
                imageFileUrl
            )
            // Suspends until completion and returns the response.
            response.await()
        }

    }

    /**
     * MM sync referring to the image by imageFileUrl. Every value, including the invoice list, is
     * non-null.
     */
    suspend fun requestToSyncCashTransferMM(
        slug: RequestBody,
        merchantId: RequestBody,
        parentMerchantId: RequestBody,
        amount: RequestBody,
        currentDate: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        rahebarId: RequestBody,
        remark: RequestBody,
        receiverRahebarId: RequestBody,
        ho_id: RequestBody,
        imageFileUrl: RequestBody,
        paymentModeId: RequestBody,
        drAccountHeadId: RequestBody,
        crAccountHeadId: RequestBody,
        makerRemark: RequestBody,
        accountHeadId: RequestBody,
        drType: RequestBody,
        crType: RequestBody,
        ibStatus: RequestBody,
        netAmountBal: RequestBody,
        invoiceFileIb: List<MultipartBody.Part>,
        reasonId: RequestBody,
        amtTypeId: RequestBody,
        dopaAmtId: RequestBody,
        drCrAmtFlag: RequestBody,
        dopAmtJSONData: RequestBody
    ): AppResponse<User> {

        return withContext(Dispatchers.IO) {
            // Forwards in declared order, with receiverRahebarId between remark and ho_id.
            val response = networkRequest.requestToSyncDataCashTransferMMAsync(
                slug,
                merchantId,
                parentMerchantId,
                amount,
                currentDate,
                date,
                transactionStatus,
                rahebarId,
                remark,
                receiverRahebarId,
                ho_id,
                imageFileUrl,
                paymentModeId,
                drAccountHeadId,
                crAccountHeadId,
                makerRemark,
                accountHeadId,
                drType,
                crType,
                ibStatus,
                netAmountBal,
                invoiceFileIb,
                reasonId,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData
            )
            // Returns the awaited response.
            response.await()
        }

    }

    /**
     * Overload with two extra leading identifiers, order_id and sender_merchant_id, and an
     * optional docFile part instead of the URL. The last five bodies are nullable, so the argument
     * count picks this overload.
     */
    suspend fun requestToSyncCashTransferMM(
        order_id: RequestBody,
        slug: RequestBody,
        merchantId: RequestBody,
        sender_merchant_id: RequestBody,
        parentMerchantId: RequestBody,
        amount: RequestBody,
        currentDate: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        rahebarId: RequestBody,
        remark: RequestBody,
        receiverRahebarId: RequestBody,
        ho_id: RequestBody,
        docFile: MultipartBody.Part?,
        paymentModeId: RequestBody,
        drAccountHeadId: RequestBody,
        crAccountHeadId: RequestBody,
        makerRemark: RequestBody,
        accountHeadId: RequestBody,
        drType: RequestBody,
        crType: RequestBody,
        ibStatus: RequestBody,
        netAmountBal: RequestBody,
        invoiceFileIb: List<MultipartBody.Part>,
        reasonId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?
    ): AppResponse<User> {

        return withContext(Dispatchers.IO) {
            // Forwards order_id first and sender_merchant_id after merchantId, as declared.
            val response = networkRequest.requestToSyncDataCashTransferMMAsync(
                order_id,
                slug,
                merchantId,
                sender_merchant_id,
                parentMerchantId,
                amount,
                currentDate,
                date,
                transactionStatus,
                rahebarId,
                remark,
                receiverRahebarId,
                ho_id,
                docFile,
                paymentModeId,
                drAccountHeadId,
                crAccountHeadId,
                makerRemark,
                accountHeadId,
                drType,
                crType,
                ibStatus,
                netAmountBal,
                invoiceFileIb,
                reasonId,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData

            )
            // Returns the awaited response.
            response.await()
        }

    }

    // Suspending helpers that send the petty cash with bill sync request on the IO dispatcher
    // and return its response.
    suspend fun requestToSyncPettyCashWithBill(
        slug: RequestBody,
        merchantId: RequestBody,
        parentMerchantId: RequestBody,
        totalAmount: RequestBody,
        currentDate: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        reasonListId: RequestBody,
        ho_id: RequestBody,
        userType: RequestBody,
        payerId: RequestBody,
        payerName: RequestBody,
        payerPANCard: RequestBody,
        accountHeadId: ArrayList<Int>,
        itemListId: ArrayList<String>,
        billNo: ArrayList<String>,
        amount: ArrayList<Float>,
        imageFileUrl: ArrayList<String>,
        imageFileType: ArrayList<Int>,
        docImageList: List<MultipartBody.Part>,
        paymentModeId: RequestBody,
        makerRemarkId: RequestBody,
        drTpye: java.util.ArrayList<String>,
        crType: java.util.ArrayList<String>,
        drAccountHead: java.util.ArrayList<Int>,
        crAccountHead: java.util.ArrayList<Int>,
        checkerRemark: RequestBody,
        deleteAccountHeadId: RequestBody,
        rbNetAmountBal: RequestBody,
        invoiceFileIb: List<MultipartBody.Part>,
        oldAmount: ArrayList<Float>,
        amtTypeId: RequestBody,
        dopaAmtId: RequestBody,
        drCrAmtFlag: RequestBody,
        dopAmtJSONData: java.util.ArrayList<String>,
        isRegister: RequestBody,
        supplierTypeId: RequestBody,
        gst: RequestBody
    ): AppResponse<User> = withContext(Dispatchers.IO) {
        // Sends userType, payerPANCard and docImageList along with the per-line lists. The list
        // sizes are not compared here.
        networkRequest.requestToSyncDataCashTransferPettyCashWithBillAsync(
            slug, merchantId, parentMerchantId, totalAmount,currentDate, date, transactionStatus, reasonListId, ho_id, userType, payerId,
            payerName,payerPANCard, accountHeadId, itemListId, billNo, amount, imageFileUrl, imageFileType, docImageList,paymentModeId,makerRemarkId,drTpye,crType,
            drAccountHead,crAccountHead,checkerRemark,deleteAccountHeadId,rbNetAmountBal, invoiceFileIb, oldAmount, amtTypeId,dopaAmtId,drCrAmtFlag,dopAmtJSONData,isRegister,supplierTypeId
            ,gst
        ).await()
    }
    /**
     * Overload without docImageList, otherwise identical, so the argument count decides between
     * the two.
     */
    suspend fun requestToSyncPettyCashWithBill(
        slug: RequestBody,
        merchantId: RequestBody,
        parentMerchantId: RequestBody,
        totalAmount: RequestBody,
        currentDate: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        reasonListId: RequestBody,
        ho_id: RequestBody,
        userType: RequestBody,
        payerId: RequestBody,
        payerName: RequestBody,
        payerPANCard: RequestBody,
        accountHeadId: ArrayList<Int>,
        itemListId: ArrayList<String>,
        billNo: ArrayList<String>,
        amount: ArrayList<Float>,
        imageFileUrl: ArrayList<String>,
        imageFileType: ArrayList<Int>,
        paymentModeId: RequestBody,
        makerRemarkId: RequestBody,
        drTpye: java.util.ArrayList<String>,
        crType: java.util.ArrayList<String>,
        drAccountHead: java.util.ArrayList<Int>,
        crAccountHead: java.util.ArrayList<Int>,
        checkerRemark: RequestBody,
        deleteAccountHeadId: RequestBody,
        rbNetAmountBal: RequestBody,
        invoiceFileIb: List<MultipartBody.Part>,
        oldAmount: ArrayList<Float>,
        amtTypeId: RequestBody,
        dopaAmtId: RequestBody,
        drCrAmtFlag: RequestBody,
        dopAmtJSONData: java.util.ArrayList<String>,
        isRegister: RequestBody,
        supplierTypeId: RequestBody,
        gst: RequestBody
    ): AppResponse<User> = withContext(Dispatchers.IO) {
        // Calls the NetworkRequest overload without the image part list.
        networkRequest.requestToSyncDataCashTransferPettyCashWithBillAsync(
            slug, merchantId, parentMerchantId, totalAmount,currentDate, date, transactionStatus, reasonListId, ho_id, userType, payerId,
            payerName,payerPANCard, accountHeadId, itemListId, billNo, amount, imageFileUrl, imageFileType,paymentModeId,makerRemarkId,drTpye,crType,
            drAccountHead,crAccountHead,checkerRemark,deleteAccountHeadId,rbNetAmountBal, invoiceFileIb, oldAmount, amtTypeId,dopaAmtId,drCrAmtFlag,dopAmtJSONData,isRegister,supplierTypeId
            ,gst
        ).await()
    }

    // Suspend functions that run the network requests on the IO dispatcher and await their results.
    /**
     * This function request to sync petty cash api call
     */
    suspend fun requestToSyncPettyCash(
        slug: RequestBody,
        merchantId: RequestBody,
        parentMerchantId: RequestBody,
        totalAmount: RequestBody,
        currentDate: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        reasonListId: RequestBody,
        ho_id: RequestBody,
        accountHeadId: ArrayList<Int>,
        itemListId: ArrayList<String>,
        billNo: ArrayList<String>,
        amount: ArrayList<Float>,
        imageFileUrl: ArrayList<String>,
        imageFileType: ArrayList<Int>,
        docImageList: MutableList<MultipartBody.Part>,
        paymentModeId: RequestBody,
        makerRemarkId: RequestBody,
        drTpye: ArrayList<String>,
        crType: ArrayList<String>,
        drAccountHead: ArrayList<Int>,
        crAccountHead: ArrayList<Int>,
        checkerRemark: RequestBody,
        deleteAccountHeadId: RequestBody,
        rbNetAmountBal: RequestBody,
        invoiceFileIb: List<MultipartBody.Part>,
        oldAmount: ArrayList<Float>,
        amtTypeId: RequestBody,
        dopaAmtId: RequestBody,
        drCrAmtFlag:RequestBody,
        dopAmtJSONData:ArrayList<String>,
        isRegister:RequestBody,
        supplierTypeId:RequestBody,
        gst:RequestBody,
        payerId:RequestBody,
        payerName:RequestBody
    ): AppResponse<User> =
        withContext(Dispatchers.IO) {
            // Unlike the bill syncs, there is no userType or payerPANCard, and payerId and
            // payerName are sent last instead of near the start.
            networkRequest.requestToSyncDataCashTransferPettyCashAsync(
                slug,
                merchantId,
                parentMerchantId,
                totalAmount,
                currentDate,
                date,
                transactionStatus,
                reasonListId,
                ho_id,
                accountHeadId,
                itemListId,
                billNo,
                amount,
                imageFileUrl,
                imageFileType,
                docImageList,
                paymentModeId,
                makerRemarkId,
                drTpye,
                crType,
                drAccountHead,
                crAccountHead,
                checkerRemark,
                deleteAccountHeadId,
                rbNetAmountBal,
                invoiceFileIb,
                oldAmount,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData,
                isRegister,
                supplierTypeId,
                gst,
                payerId,
                payerName
            ).await()
        }

    /**
     * Image-less overload of the petty cash sync, with docImageList left out and everything else
     * unchanged.
     */
    suspend fun requestToSyncPettyCash(
        slug: RequestBody,
        merchantId: RequestBody,
        parentMerchantId: RequestBody,
        totalAmount: RequestBody,
        currentDate: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        reasonListId: RequestBody,
        ho_id: RequestBody,
        accountHeadId: ArrayList<Int>,
        itemListId: ArrayList<String>,
        billNo: ArrayList<String>,
        amount: ArrayList<Float>,
        imageFileUrl: ArrayList<String>,
        imageFileType: ArrayList<Int>,
        paymentModeId: RequestBody,
        makerRemarkId: RequestBody,
        drTpye: ArrayList<String>,
        crType: ArrayList<String>,
        drAccountHead: ArrayList<Int>,
        crAccountHead: ArrayList<Int>,
        checkerRemark: RequestBody,
        deleteAccountHeadId: RequestBody,
        rbNetAmountBal: RequestBody,
        invoiceFileIb: List<MultipartBody.Part>,
        oldAmount: ArrayList<Float>,
        amtTypeId: RequestBody,
        dopaAmtId: RequestBody,
        drCrAmtFlag:RequestBody,
        dopAmtJSONData:ArrayList<String>,
        isRegister:RequestBody,
        supplierTypeId:RequestBody,
        gst:RequestBody,
        payerId:RequestBody,
        payerName:RequestBody
    ): AppResponse<User> =
        withContext(Dispatchers.IO) {
            // Forwards values in declared order, ending with payerId and payerName.
            networkRequest.requestToSyncDataCashTransferPettyCashAsync(
                slug,
                merchantId,
                parentMerchantId,
                totalAmount,
                currentDate,
                date,
                transactionStatus,
                reasonListId,
                ho_id,
                accountHeadId,
                itemListId,
                billNo,
                amount,
                imageFileUrl,
                imageFileType,
                paymentModeId,
                makerRemarkId,
                drTpye,
                crType,
                drAccountHead,
                crAccountHead,
                checkerRemark,
                deleteAccountHeadId,
                rbNetAmountBal,
                invoiceFileIb,
                oldAmount,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData,
                isRegister,
                supplierTypeId,
                gst,
                payerId,
                payerName
            ).await()
        }

    /** Change Aliases*/
    suspend fun requestToChangeAliases(
        menuJsonArray: RequestBody,
        aliasIconList: List<MultipartBody.Part?>,
        restoreDefault: RequestBody?
    ): AppResponse<Any> =
        withContext(Dispatchers.IO) {
            // Sends the menu JSON body, a list of possibly null icon parts and a nullable restore
            // flag in that order.
            networkRequest.requestToChangeAliasesAsync(
                menuJsonArray,
                aliasIconList,
                restoreDefault
            ).await()
        }

    /** Profile */
    suspend fun requestToGetUserProfile(): AppResponse<Profile> {
        // Fetches the current profile; no id is sent, so whose profile is meant is left to the
        // request.
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetUserProfileAsync().await()
        }

    }

    // Suspend wrappers that run the requests of NetworkRequest on the IO dispatcher and return
    // their awaited results.
    suspend fun requestToActiveAccount(): AppResponse<String> {
        // No-argument overload; the merchantId overload below calls the same-named request with an
        // id.
        return withContext(Dispatchers.IO) { networkRequest.requestToActiveAccount().await() }
    }

    /**
     * yearMonth is a String and isDraft an Int flag. Both are forwarded with merchantId, and the
     * response is untyped.
     */
    suspend fun requestToGetOpeningBalanceOfMonth(
        yearMonth: String,
        merchantId: Int,
        isDraft: Int
    ): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            // The order yearMonth, merchantId, isDraft matches the parameters.
            networkRequest.requestToGetOpeningBalanceOfMonthAsync(
                yearMonth,
                merchantId,
                isDraft
            ).await()
        }
    }

    /**
     * Activation for a given merchant id; apart from the id, the same as the no-argument form.
     */
    suspend fun requestToActiveAccount(merchantId: Int): AppResponse<String> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToActiveAccount(merchantId).await()
        }
    }

    /**
     * Bank details for one head office as Bank entities.
     */
    suspend fun requestToGetBankDetails(hoId: Int): AppResponse<ArrayList<Bank>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetBankDetailsAsync(hoId).await()
        }
    }

    /**
     * Checks an account head limit for a date and an amount. The amount is passed as a String, so
     * any formatting must happen before the call.
     */
    suspend fun requestToCheckAccountHeadLimit(
        hoId: Int, merchantId: Int,
        date: String,
        accountHeadId: Int,
        amount: String,
        dopId: Int
    ): AppResponse<String> {
        return withContext(Dispatchers.IO) {
            // Forwards hoId, merchantId, date, accountHeadId, amount and dopId in declared order.
            networkRequest.requestToCheckAccountHeadLimit(
                hoId,
                merchantId,
                date,
                accountHeadId,
                amount,
                dopId
            ).await()
        }
    }

    /**
     * Same shape as the limit check, but sends old_amount to the delete-limit request.
     */
    suspend fun requestToDeleteAccountHeadLimit(
        hoId: Int, merchantId: Int,
        date: String,
        accountHeadId: Int,
        old_amount: String,
        dopId: Int
    ): AppResponse<String> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToDeleteAccountHeadLimit(
                hoId,
                merchantId,
                date,
                accountHeadId,
                old_amount,
                dopId
            ).await()
        }
    }

    /**
     * The Async suffix names a suspend wrapper that returns the awaited list of
     * CashBookOfflineOpenClose entities.
     */
    suspend fun requestToGetMerchantCashIoAsync(): AppResponse<ArrayList<CashBookOfflineOpenClose>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetMerchantCashIoAsync().await()
        }
    }

    /**
     * Closes a day book with seven text bodies, and the result is a list of OpenNextDay models.
     */
    suspend fun requestToCloseDayBook(
        merchantId: RequestBody,
        dayBookDate: RequestBody,
        dateCloseCashbook: RequestBody,
        openDateDayBook: RequestBody,
        isOpeningBalance: RequestBody,
        isParentSub: RequestBody,
        closeParentSubId: RequestBody
    ): AppResponse<ArrayList<OpenNextDay>> {
        return withContext(Dispatchers.IO) {
            // Forwards the values in declared order, with closeParentSubId last.
            networkRequest.requestToCloseDayBook(
                merchantId,
                dayBookDate,
                dateCloseCashbook,
                openDateDayBook,
                isOpeningBalance,
                isParentSub,
                closeParentSubId
            ).await()
        }
    }

    /**
     * Day-level cash in/out rows as MerchantDayCashIO entities.
     */
    suspend fun requestToGetMerchantCashDayIoAsync(): AppResponse<ArrayList<MerchantDayCashIO>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetMerchantCashDayIoAsync().await()
        }
    }

    // Suspend wrappers that run network requests on the IO dispatcher and return their awaited results.
    suspend fun requestToDeleteOpenDateDraftDataAsync(merchantId: RequestBody, dayBookDate: RequestBody, isParentSub: RequestBody): AppResponse<String> {
        // Removes draft data for a merchant and date, with the isParentSub body as the third
        // value.
        return withContext(Dispatchers.IO) {
            networkRequest.requestToDeleteOpenDateDraftDataAsync(merchantId, dayBookDate, isParentSub).await()
        }
    }

    /**
     * Users as UserList entities; nothing is sent.
     */
    suspend fun requestToGetUserList(): AppResponse<ArrayList<UserList>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetUserListAsync().await()
        }
    }

    /**
     * Three-argument form of the NetworkRequest user edit call. requestEditUser below uses a
     * fifteen-value overload of the same request name, so the two are told apart only by their
     * arguments.
     */
    suspend fun requestToEditUserAsync(adminId: Int, status: Int, requiredOtp:Int): AppResponse<String> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToEditUserAsync(adminId, status, requiredOtp).await()
        }
    }

    /**
     * Permissions of one user id as a UserPermissions model.
     */
    suspend fun requestToGetUserPermission(userId: Int): AppResponse<UserPermissions> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetUserPermissionAsync(userId).await()
        }
    }

    /**
     * Help content as a HelpData model, with no parameters.
     */
    suspend fun requestToGetHelpData(): AppResponse<HelpData> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetHelpDataAsync().await()
        }
    }

    /**
     * Sends the assembled MPIN as one RequestBody; building it is up to the caller.
     */
    suspend fun requestSetMpin(finalMpin: RequestBody): AppResponse<String> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestSetMpinAsync(finalMpin).await()
        }
    }

    /**
     * Merchant titles as CommonData items.
     */
    suspend fun requestToGetMerchantTitle(): AppResponse<ArrayList<CommonData>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetMerchantTitleAsync().await()
        }
    }

    /**
     * Sends a colour body and, like requestToCloseDayBook, receives a list of OpenNextDay models.
     */
    suspend fun requestToAmountColor(color: RequestBody): AppResponse<ArrayList<OpenNextDay>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToAmountColor(color).await()
        }
    }

    /**
     * The five bodies are sent by position: type, email, subject, message and phone.
     */
    suspend fun requestSendMailOrSms(send_type: RequestBody, email_id: RequestBody, subject: RequestBody, send_message: RequestBody, phone_no: RequestBody): AppResponse<String> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestSendMailOrSmsAsync(send_type, email_id, subject, send_message, phone_no).await()
        }
    }

    /**
     * Checker users as CommonData items.
     */
    suspend fun requestToGetCheckerUserList(): AppResponse<ArrayList<CommonData>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetCheckerUserListAsync().await()
        }
    }

    // Suspend wrappers that run the network requests on the IO dispatcher
    // and return their awaited responses.
    suspend fun requestToAssignBranch(
            checker_id: RequestBody,
            merchant_id: RequestBody,
            is_parent_sub: RequestBody
    ): AppResponse<String> {
        // Assigns a checker to a branch, forwarding checker_id, merchant_id and is_parent_sub in
        // that order.
        return withContext(Dispatchers.IO) {
            networkRequest.requestToAssignBranchAsync(checker_id, merchant_id, is_parent_sub).await()
        }
    }

    /**
     * The wrapper name lacks "Get", but the request it calls is
     * requestToGetTransactionLimitPerDayAsync; the result is a list of TransactionTypes.
     */
    suspend fun requestToTransactionLimitPerDayAsync(
            merchantId: RequestBody,
            date: RequestBody): AppResponse<ArrayList<TransactionTypes>> {
        return withContext(Dispatchers.IO) {
            // The local only names the awaited value; the next line makes it the value of the
            // withContext block.
            val networkResponse = networkRequest.requestToGetTransactionLimitPerDayAsync(merchantId, date).await()
            networkResponse
        }
    }



    /**
     * Counts of submitted data for a merchant and date, as SubmittedCount models.
     */
    suspend fun requestTogetSubmittedDataAsync(
            merchantId: RequestBody,
            date: RequestBody): AppResponse<ArrayList<SubmittedCount>> {
        return withContext(Dispatchers.IO) {
            val networkResponse = networkRequest.requestToGetSubmittedDataAsync(merchantId, date).await()
            networkResponse
        }
    }




    /**
     * Default data for an existing user id, as an AddUser model.
     */
    suspend fun requestGetUserDefaultData(userID: RequestBody): AppResponse<AddUser> {
        return withContext(Dispatchers.IO) {
            val networkResponse =
                    networkRequest.requestToGetUserDefaultDataAsync(userID).await()
            networkResponse
        }
    }

    /**
     * No-argument form that gets the defaults used when adding a user.
     */
    suspend fun requestAddUserDefaultData(): AppResponse<AddUser> {
        return withContext(Dispatchers.IO) {
            val networkResponse =
                    networkRequest.requestToAddUserDefaultDataAsync().await()
            networkResponse
        }
    }

    /**
     * Branch list for a given user id.
     */
    suspend fun requestGetBranchListData(userID: RequestBody): AppResponse<ArrayList<GetBranchList>> {
        return withContext(Dispatchers.IO) {
            val networkResponse =
                    networkRequest.requestToGetBranchListDataAsync(userID).await()
            networkResponse
        }
    }


    /**
     * Branch list for the add-user flow, without a user id.
     */
    suspend fun requestAddBranchListData(): AppResponse<ArrayList<GetBranchList>> {
        return withContext(Dispatchers.IO) {
            val networkResponse =
                    networkRequest.requestToAddBranchListDataAsync().await()
            networkResponse
        }
    }

    /**
     * Creates a user from sixteen bodies; the response is parsed as a list of GetBranchList. The
     * trailing comma after the last parameter is allowed.
     */
    suspend fun requestCreateUser(
            firstName: RequestBody,
            lastName: RequestBody,
            phoneNumber: RequestBody,
            email: RequestBody,
            password: RequestBody,
            selectedTransactionTypes: RequestBody,
            selecteddefaultAppMenu: RequestBody,
            branch_id: RequestBody,
            onlyShowYourTransaction: RequestBody,
            instruction: RequestBody,
            help: RequestBody,
            switchOTP: RequestBody,
            switchStatus: RequestBody,
            deviceId: RequestBody,
            deviceType: RequestBody,
            selectedTransactionStatus: RequestBody,
    ): AppResponse<ArrayList<GetBranchList>> {
        return withContext(Dispatchers.IO) {
            // Forwards all sixteen values in declared order, with selectedTransactionStatus last.
            val networkResponse = networkRequest.requestToCreateUserAsync(
                    firstName, lastName, phoneNumber, email, password,
                    selectedTransactionTypes, selecteddefaultAppMenu, branch_id,onlyShowYourTransaction,instruction,help,switchOTP,switchStatus,deviceId,deviceType,
                    selectedTransactionStatus
            ).await()
            networkResponse
        }
    }

    /** <----------------account head api -------------------> */
    suspend fun requestToGetAccountHead() = withContext(Dispatchers.IO) { networkRequest.requestToGetAccountHeadAsync().await() }


    /** <----------------Accounts Group api -------------------> */
    suspend fun requestToGetAccountGroup() = withContext(Dispatchers.IO) { networkRequest.requestToGetAccountGroupAsync().await() }
    /**
     * Like the other one-line account group calls, it declares no return type, so the type is
     * inferred from the NetworkRequest deferred. The six nullable bodies are sent in declared
     * order.
     */
    suspend fun requestToAddEditAccountGroupAsync(name: RequestBody?,status: RequestBody?,pId: RequestBody?,id: RequestBody?,rbLedgerRestrict: RequestBody?,rbIsLedgerOpening: RequestBody?) = withContext(Dispatchers.IO) { networkRequest.requestToAddEditAccountGroupAsync(name,status,pId,id,rbLedgerRestrict,rbIsLedgerOpening).await() }
    /**
     * Adds a sub group under pId. ledgerRestrict is third here, whereas the edit call above takes
     * it after the ids.
     */
    suspend fun requestToAddSubAccountGroupAsync(name: RequestBody?,status: RequestBody?,ledgerRestrict: RequestBody?,pId: RequestBody?,isLedgerOpening: RequestBody?) = withContext(Dispatchers.IO) { networkRequest.requestToAddSubAccountGroupAsync(name,status,ledgerRestrict,pId,isLedgerOpening).await() }
    /**
     * Edits a parent group by name, status, pId and the ledger restriction flag.
     */
    suspend fun requestToEditParentAccountGroupAsync(name: RequestBody?,status: RequestBody?,pId: RequestBody?,rbLedgerRestrict: RequestBody?) = withContext(Dispatchers.IO) { networkRequest.requestToEditParentAccountGroupAsync(name,status,pId,rbLedgerRestrict).await() }
    /**
     * Adds a top-level group with no parent id, only name, status and the restriction flag.
     */
    suspend fun requestToAddParentAccountGroupAsync(name: RequestBody?,status: RequestBody?,rbLedgerRestrict: RequestBody?) = withContext(Dispatchers.IO) { networkRequest.requestToAddParentAccountGroupAsync(name,status,rbLedgerRestrict).await() }


    /** <----------------Edit User api -------------------> */
    suspend fun requestEditUser(firstName: RequestBody?,lastName: RequestBody?,phoneNumber: RequestBody?,email: RequestBody?,selectedTransactionTypes: RequestBody?,selecteddefaultAppMenu: RequestBody?,branch_id: RequestBody?,onlyShowYourTransaction: RequestBody?,instruction: RequestBody?,help: RequestBody?,switchOTP: RequestBody?,switchStatus: RequestBody?,deviceId: RequestBody?,deviceType: RequestBody?,id: RequestBody?) = withContext(Dispatchers.IO) { networkRequest.requestToEditUserAsync(firstName,lastName,phoneNumber,email,selectedTransactionTypes,selecteddefaultAppMenu,branch_id,onlyShowYourTransaction,instruction,help,switchOTP,switchStatus,deviceId,deviceType,id).await() }

    // Suspend wrappers that run account, message, voucher and menu requests on the IO dispatcher.
    suspend fun requestToAddAccountHeadAsync(name: RequestBody, status : RequestBody,
                                             accountId : RequestBody,cashLimit : RequestBody,
                                             rbParentBranch :  RequestBody,
                                             rbIsPrefix: RequestBody,
                                             rbIsDefault: RequestBody,
                                             rbIsLedgerRestrict: RequestBody,
                                             rbAgentType: RequestBody,
                                             rbIsCheckLimit: RequestBody)
            : AppResponse<ArrayList<AccountHeadList>> {
        // Adds an account head from ten bodies, and the response is the updated list of
        // AccountHeadList entities.
        return withContext(Dispatchers.IO) {
            networkRequest.requestToAccountHeadAsync(name, status, accountId, cashLimit, rbParentBranch,
                rbIsPrefix, rbIsDefault, rbIsLedgerRestrict, rbAgentType, rbIsCheckLimit).await()
        }
    }

    /**
     * Edit form that adds the id body after cashLimit, in the same position NetworkRequest
     * receives it.
     */
    suspend fun requestToEditAccountHeadAsync(name: RequestBody, status : RequestBody,
                                              accountId : RequestBody,cashLimit : RequestBody,
                                              id : RequestBody,
                                              rbParentBranch : RequestBody, rbIsPrefix : RequestBody,
                                              rbIsDefault : RequestBody, rbIsLedgerRestrict : RequestBody,
                                              rbAgentType: RequestBody, rbIsCheckLimit: RequestBody)
            : AppResponse<ArrayList<AccountHeadList>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToEditAccountHeadAsync(name, status, accountId, cashLimit ,id,
                rbParentBranch, rbIsPrefix, rbIsDefault, rbIsLedgerRestrict, rbAgentType, rbIsCheckLimit).await()
        }
    }

    /**
     * Messages as Messages entities.
     */
    suspend fun requestToGetMessagesAsync(): AppResponse<ArrayList<Messages>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetMessagesAsync().await()
        }
    }

    /**
     * Marks the sync state of one transaction by order id; the response is untyped.
     */
    suspend fun requestToUpdateTrxSyncAsync(orderId: Int)
            : AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToUpdateTrxSyncAsync(orderId).await()
        }
    }

    /**
     * Request with no parameters and an untyped response, awaited like the rest.
     */
    suspend fun requestToCBOfflineAsync()
            : AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToCBOfflineAsync().await()
        }
    }

    /**
     * Voucher types for one head office, returned as VoucherType entities.
     */
    suspend fun requestToGetVoucherTypeWithDopAsync(hoId: Int)
            : AppResponse<ArrayList<VoucherType>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetVoucherTypeWithDopAsync(hoId).await()
        }
    }

    /**
     * Accounts as MyAccount entities.
     */
    suspend fun requestGetMyAccountList(): AppResponse<ArrayList<MyAccount>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestGetMyAccountListAsync().await()
        }
    }

    /**
     * Default menu as MenuData models.
     */
    suspend fun requestGetDefaultMenu(): AppResponse<ArrayList<MenuData>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestGetDefaultMenuAsync().await()
        }
    }

    /**
     * Suspending calls that run the network requests for users, groups, help, tags and suppliers
     * on the IO dispatcher.
     */
    suspend fun requestToAddUserInGroupAsync(
        from_user: Int,
        to_user: Int
    ): AppResponse<ArrayList<MyAccount>> = withContext(Dispatchers.IO) {
        // Sends from_user and to_user in that order; the response is a list of MyAccount.
        networkRequest.requestAddUserInGroupAsync(from_user, to_user).await()
    }

    /**
     * Help data scoped to one head office id.
     */
    suspend fun requestToGetEninHelpAsync(hoId: Int): AppResponse<HelpData> = withContext(Dispatchers.IO) {
        networkRequest.requestToGetEninHelpAsync(hoId).await()
    }

    /**
     * DOP tags as DOPTag entities.
     */
    suspend fun requestToGetDOPTagsAsync(): AppResponse<ArrayList<DOPTag>> = withContext(Dispatchers.IO) {
        networkRequest.requestToGetDOPTagsAsync().await()
    }

    /**
     * The values are reordered on the way out: contact fields come first, branchId and
     * registerType follow isSubscribed, and the files go as logo, PAN, GST and TAN. registerType
     * and repAgentType may be null, while the other bodies are required.
     */
    suspend fun requestAddSupplier(
        branchId: RequestBody,
        registerType: RequestBody?,
        contactName: RequestBody,
        contactEmail: RequestBody,
        contactPhone: RequestBody,
        fullAddress: RequestBody,
        website: RequestBody,
        panNumber: RequestBody,
        gstNumber: RequestBody,
        tanNumber: RequestBody,
        country: RequestBody,
        state: RequestBody,
        city: RequestBody,
        pinCode: RequestBody,
        isSubscribed: RequestBody,
        checkDuplicateName: RequestBody,
        isActive: RequestBody,
        panFile: MultipartBody.Part?,
        gstFile: MultipartBody.Part?,
        tanFile: MultipartBody.Part?,
        logoFile: MultipartBody.Part?,
        slug: RequestBody,
        repAgentType: RequestBody?
    ): AppResponse<AgentSupplier> = withContext(Dispatchers.IO) {
        // The order here is what NetworkRequest receives; changing it without changing that
        // signature would still compile, because most values are RequestBody.
        networkRequest.requestAddSuppliersAsync(
            contactName, contactEmail, contactPhone, fullAddress, country, state, city, pinCode,
            panNumber, gstNumber, website, isSubscribed, branchId, registerType, checkDuplicateName,
            tanNumber, logoFile, panFile, gstFile, tanFile, slug, repAgentType
        ).await()
    }

    /**
     * Edit version of the supplier call, with the id body placed in front and the rest following
     * the add order.
     */
    suspend fun requestEditSupplier(
        id: RequestBody,
        branchId: RequestBody,
        registerType: RequestBody?,
        contactName: RequestBody,
        contactEmail: RequestBody,
        contactPhone: RequestBody,
        fullAddress: RequestBody,
        website: RequestBody,
        panNumber: RequestBody,
        gstNumber: RequestBody,
        tanNumber: RequestBody,
        country: RequestBody,
        state: RequestBody,
        city: RequestBody,
        pinCode: RequestBody,
        isSubscribed: RequestBody,
        checkDuplicateName: RequestBody,
        isActive: RequestBody,
        panFile: MultipartBody.Part?,
        gstFile: MultipartBody.Part?,
        tanFile: MultipartBody.Part?,
        logoFile: MultipartBody.Part?,
        slug: RequestBody,
        repAgentType: RequestBody?
    ): AppResponse<AgentSupplier> = withContext(Dispatchers.IO) {
        // Sends id first, then the same sequence as requestAddSupplier.
        networkRequest.requestEditSuppliersAsync(
            id, contactName, contactEmail, contactPhone, fullAddress, country, state, city, pinCode,
            panNumber, gstNumber, website, isSubscribed, branchId, registerType, checkDuplicateName,
            tanNumber, logoFile, panFile, gstFile, tanFile, slug, repAgentType
        ).await()
    }

    /**
     * action defaults to "delete", so callers can pass only id and slug. The three values keep
     * their order.
     */
    suspend fun requestDeleteSupplier(
        id: Int,
        slug: String,
        action: String = "delete"
    ): AppResponse<Any> = withContext(Dispatchers.IO) {
        networkRequest.requestDeleteSuppliersAsync(id, slug, action).await()
    }

    /**
     * Agent supplier list with no filter.
     */
    suspend fun getAgentSupplierList(): AppResponse<ArrayList<AgentSupplier>> = withContext(Dispatchers.IO) {
        networkRequest.requestGetAgentSupplierListAsync().await()
    }

    // Suspending calls that await the network request helper's deferred results on the IO dispatcher.
    suspend fun getCustomerList(): AppResponse<ArrayList<AgentSupplier>> {
        // The explicit Deferred type on the local documents what the request returns; awaiting it
        // gives the customer list.
        return withContext(Dispatchers.IO) {
            val deferred: Deferred<AppResponse<ArrayList<AgentSupplier>>> =
                networkRequest.requestGetCustomerListAsync()
            deferred.await()
        }
    }

    /**
     * Partners come back in the same AgentSupplier model as customers and agent suppliers.
     */
    suspend fun getPartnersList(): AppResponse<ArrayList<AgentSupplier>> {
        return withContext(Dispatchers.IO) {
            val deferred: Deferred<AppResponse<ArrayList<AgentSupplier>>> =
                networkRequest.requestGetPartnerListAsync()
            deferred.await()
        }
    }

    /**
     * Ledger rows as LedgerIO entities.
     */
    suspend fun getLedgerIO(): AppResponse<ArrayList<LedgerIO>> {
        return withContext(Dispatchers.IO) {
            val deferred: Deferred<AppResponse<ArrayList<LedgerIO>>> = networkRequest.requestGetLedgerAsync()
            deferred.await()
        }
    }

    /**
     * Cash ledger by payment mode as PaymentModeCashLedger entities.
     */
    suspend fun getPaymentModeLedger(): AppResponse<ArrayList<PaymentModeCashLedger>> {
        return withContext(Dispatchers.IO) {
            val deferred: Deferred<AppResponse<ArrayList<PaymentModeCashLedger>>> = networkRequest.requestGetPaymentModeLedgerAsync()
            deferred.await()
        }
    }

    /**
     * Settings as Settings entities.
     */
    suspend fun requestToGetSettingsAsync(): AppResponse<ArrayList<Settings>> {
        return withContext(Dispatchers.IO) {
            val deferred: Deferred<AppResponse<ArrayList<Settings>>> = networkRequest.requestToGetSettingsAsync()
            deferred.await()
        }
    }

    /**
     * Sends the credit and debit totals as Doubles together with the filter ids and the fiscal
     * year name. The response is a TBDrCrTotal model.
     */
    suspend fun requestVerifyGrandTotal(
        creditTotal: Double,
        debitTotal: Double,
        parentMerchantId: Int,
        accountHeadID: Int,
        accountGroupId: Int,
        paymentModeId: Int,
        fromMonthId: Int,
        toMonthId: Int,
        fiscalYearName: String?,
        ): AppResponse<TBDrCrTotal> {
        return withContext(Dispatchers.IO) {
            // The forwarding order is credit, debit, parent merchant, payment mode, account head,
            // account group, fiscal year name, then the from and to month ids, which differs from
            // this method's own parameter order.
            val deferred: Deferred<AppResponse<TBDrCrTotal>> = networkRequest.requestVerifyGrandTotalAsync(
                creditTotal,
                debitTotal,
                parentMerchantId,
                paymentModeId,
                accountHeadID,
                accountGroupId,
                fiscalYearName,
                fromMonthId, toMonthId
            )
            deferred.await()
        }
    }

    /**
     * Enterprises as Enterprise entities.
     */
    suspend fun getEnterprise(): AppResponse<ArrayList<Enterprise>> {
        return withContext(Dispatchers.IO){
            val deferred: Deferred<AppResponse<ArrayList<Enterprise>>> = networkRequest.requestGetEnterpriseAsync()
            deferred.await()
        }
    }

    /**
     * The data type is HelpData?, so the response may carry no help data and callers must handle
     * null.
     */
    suspend fun requestGetHelpRegAsync(): AppResponse<HelpData?> {
        return withContext(Dispatchers.IO){
            val deferred: Deferred<AppResponse<HelpData?>> = networkRequest.requestGetHelpRegAsync()
            deferred.await()
        }
    }
    /**
     * Checks a branch id against a trust code, both nullable strings sent in that order.
     */
    suspend fun requestToCheckUniqueBranchAsync(branchId: String?,trustCode: String?): AppResponse<String> {
        return withContext(Dispatchers.IO){
            val deferred: Deferred<AppResponse<String>> = networkRequest.requestToCheckUniqueBranchAsync(branchId,trustCode)
            deferred.await()
        }
    }

    /**
     * Branches as MyBranch entities.
     */
    suspend fun requestGetMyBranchList(): AppResponse<ArrayList<MyBranch>> {
        return withContext(Dispatchers.IO){
            val deferred: Deferred<AppResponse<ArrayList<MyBranch>>> = networkRequest.requestGetMyBranchListAsync()
            deferred.await()
        }
    }
}
