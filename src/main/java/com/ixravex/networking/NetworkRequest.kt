/*
 * Declares the Retrofit service behind every backend call: each method names one relative endpoint
 * path, and its Deferred result yields the reply decoded into AppResponse around a model or
 * roomDB.entity type. A request is built from form fields, multipart parts, one @Body object, or
 * nothing at all. Many endpoints are declared several times, so callers can send with or without
 * file parts, with a text invoice_file instead of an upload, or with another field set. Only the
 * annotation strings reach the server, parameter order fixes multipart part order, and the
 * interface keeps no state between calls.
 */
package com.ixravex.networking

import com.ixravex.model.AddUser
import com.ixravex.model.AgentType
import com.ixravex.model.AppResponse
import com.ixravex.model.BranchAddRequest
import com.ixravex.model.CommonData
import com.ixravex.model.GetBranchList
import com.ixravex.model.HOBranchData
import com.ixravex.model.HelpData
import com.ixravex.model.MenuData
import com.ixravex.model.Merchant
import com.ixravex.model.OpenNextDay
import com.ixravex.model.Profile
import com.ixravex.model.SubmittedCount
import com.ixravex.model.TBDrCrTotal
import com.ixravex.model.TransactionTypes
import com.ixravex.model.UserPermissions
import com.ixravex.model.VoucherTypeHO
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.AgentSupplier
import com.ixravex.roomDB.entity.Bank
import com.ixravex.roomDB.entity.BookByForm
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.City
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.DOPTag
import com.ixravex.roomDB.entity.Enterprise
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOParentBranch
import com.ixravex.roomDB.entity.LedgerIO
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.roomDB.entity.MerchantRepType
import com.ixravex.roomDB.entity.Messages
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.MyBook
import com.ixravex.roomDB.entity.MyBranch
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.PaymentModeCashLedger
import com.ixravex.roomDB.entity.Rahebar
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.roomDB.entity.Settings
import com.ixravex.roomDB.entity.State
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.roomDB.entity.User
import com.ixravex.roomDB.entity.UserList
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.roomDB.entity.VoucherType

import java.util.ArrayList

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Retrofit implements this interface with a dynamic proxy, so each method needs exactly one
 * HTTP-method annotation and a supported annotation on every parameter. The Deferred return type
 * also needs a matching call adapter registered on the Retrofit instance; otherwise invoking a
 * method throws when Retrofit first parses it. Paths have no leading slash, so they resolve under
 * the base URL's own path when that path ends in a slash.
 */
interface NetworkRequest {

    /**
     * Posts the device details as form fields. The value passed as provider_id goes out under the
     * imei key. device_type falls back to "1" because Kotlin fills the default before Retrofit
     * sees the call. The reply carries a User, the same type the password login returns.
     */
    @FormUrlEncoded
    @POST("skip-visitor")
    fun requestSkipVisitorAsync(
        @Field("device_id") deviceId: String,
        @Field("imei") provider_id: String,
        @Field("os_version") osVersion: String,
        @Field("device_type") deviceType: String = "1"
    ): Deferred<AppResponse<User>>

    @FormUrlEncoded
    @POST("login")
    fun requestLoginAsync(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("device_id") deviceId: String?,
        @Field("device_type") deviceType: String = "1"
    ): Deferred<AppResponse<User>>

    /**
     * Every field here is non-null, so each key is always present in the form body. provider and
     * provider_id go out under their own keys, while the visitor call sends its provider_id
     * argument under imei. The reply decodes into a User like the password login.
     */
    @FormUrlEncoded
    @POST("social-login")
    fun requestSocialLoginAsync(
        @Field("profile_image") profile_image: String,
        @Field("email") email: String,
        @Field("fname") firstName: String,
        @Field("lname") lastName: String,
        @Field("device_id") deviceId: String,
        @Field("provider") provider: String,
        @Field("provider_id") provider_id: String,
        @Field("device_type") deviceType: String = "1"
    ): Deferred<AppResponse<User>>

    /**
     * The reply payload is a plain string. imeiNumber is sent as imei and phoneNumber as mobile,
     * and any null argument is left out of the body.
     */
    @FormUrlEncoded
    @POST("add-enin")
    fun requestToAddEninAsync(
        @Field("email") email: String?,
        @Field("mobile") phoneNumber: String?,
        @Field("pancard_trust_code") pancard_trust_code: String?,
        @Field("imei") imeiNumber: String?,
        @Field("device_id") deviceId: String?,
        @Field("device_type") deviceType: String = "1"
    ): Deferred<AppResponse<String>>

    /**
     * The wire keys differ from the Kotlin names: trustCode is sent as code, and the argument
     * called password is sent as name. Callers must therefore put the name value in that fourth
     * position. The reply decodes into a Merchant.
     */
    @FormUrlEncoded
    @POST("check-branch")
    fun requestToCheckBranchAsync(
        @Field("email") email: String?,
        @Field("mobile") phoneNumber: String?,
        @Field("code") trustCode: String?,
        @Field("name") password: String?,
        @Field("device_id") deviceId: String?,
        @Field("device_type") deviceType: String = "1"
    ): Deferred<AppResponse<Merchant>>

    /**
     * Posts two nullable form fields, branch_id and trust_code; a null one is omitted. The reply
     * payload is a string.
     */
    @FormUrlEncoded
    @POST("check-unique-branch")
    fun requestToCheckUniqueBranchAsync(
        @Field("branch_id") branchId: String?,
        @Field("trust_code") trustCode: String?
    ): Deferred<AppResponse<String>>


    /**
     * GET with no parameters, decoded into a list of RegistrationType, the same element type the
     * get-registration-type call returns.
     */
    @GET("get-register-type-by-ho")
    fun requestRegisterTypesByHOAsync(): Deferred<AppResponse<ArrayList<RegistrationType>>>


    /**
     * userId is an Int, so it is always sent as its decimal string; for example 17 becomes "17".
     * email and phone are dropped when null.
     */
    @FormUrlEncoded
    @POST("check-email")
    fun requestToCheckEmailAsync(
        @Field("email") email: String?,
        @Field("phone") phone: String?,
        @Field("user_id") userId: Int
    ): Deferred<AppResponse<Merchant>>

    /**
     * Form-encoded registration without files. It sends zipcode where the multipart register calls
     * send pincode, and it has no pancard, trust_code, company_name or merchant_type_id field.
     * deviceType defaults to "1", but it sits before title, admin_refer_id and ashramId. A caller
     * that skips it must therefore pass those later arguments by name.
     */
    @FormUrlEncoded
    @POST("register")
    fun requestRegisterAsync(
        @Field("user_id") userId: Int,
        @Field("merchant_id") merchantId: Int,
        @Field("mobile") phoneNumber: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("mobile1") phoneNumberOtp: String,
        @Field("fname") firstName: String,
        @Field("lname") lastName: String,
        @Field("rahebar_id") rahebarId: Int,
        @Field("rahebar_mobile") rahebarMobile: String,
        @Field("gender") gender: Int,
        @Field("document_id") documentTypeId: Int,
        @Field("govt_id_number") documentNumber: String,
        @Field("address") address: String,
        @Field("country_id") countryId: Int,
        @Field("state_id") stateId: Int,
        @Field("city_id") cityId: Int,
        @Field("city_name") city_name: String,
        @Field("zipcode") zipcode: String,
        @Field("institution_type_id") institutionTypeId: Int,
        @Field("receipt_number_prefix") shortCode: String,
        @Field("device_id") deviceId: String,
        @Field("device_type") deviceType: String = "1",
        @Field("title") title: Int,
        @Field("admin_refer_id") admin_refer_id: Int,
        @Field("ashram_id") ashramId: String
    ): Deferred<AppResponse<User>>

    /**
     * Multipart register with both a document image and a logo; the two file parts are non-null
     * here. Each file part's form name comes from how its MultipartBody.Part was built, not from
     * this interface. mobile1 is declared twice, for phoneNumberOtp and landlineNumber, so two
     * mobile1 parts are written in parameter order. It is the only multipart register call that
     * also sends ashram_id.
     */
    @Multipart
    @POST("register")
    fun requestRegisterWithDocNLogoAsync(
        @Part("user_id") userId: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("mobile") phoneNumber: RequestBody,
        @Part("email") email: RequestBody,
        @Part("password") password: RequestBody,
        @Part("mobile1") phoneNumberOtp: RequestBody,
        @Part("fname") firstName: RequestBody,
        @Part("lname") lastName: RequestBody,
        @Part("rahebar_id") rahebarId: RequestBody,
        @Part("rahebar_mobile") rahebarMobile: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("document_id") documentTypeId: RequestBody,
        @Part("govt_id_number") documentNumber: RequestBody,
        @Part("address") address: RequestBody,
        @Part("country_id") countryId: RequestBody,
        @Part("state_id") stateId: RequestBody,
        @Part("city_id") cityId: RequestBody,
        @Part("city_name") city_name: RequestBody,
        @Part("pincode") zipcode: RequestBody,
        @Part("pancard") pancard: RequestBody,
        @Part("trust_code") trustCode: RequestBody,
        @Part("institution_type_id") institutionTypeId: RequestBody,
        @Part("receipt_number_prefix") shortCode: RequestBody,
        @Part("device_id") deviceId: RequestBody,
        @Part("device_type") deviceType: RequestBody,
        @Part("company_name") companyName: RequestBody,
        @Part("merchant_type_id") merchantTypeId: RequestBody,
        @Part docImage: MultipartBody.Part,
        @Part logoImage: MultipartBody.Part,
        @Part("title") title: RequestBody,
        @Part("admin_refer_id") admin_refer_id: RequestBody,
        @Part("gst") gstNumber: RequestBody,
        @Part("website") websiteUrl: RequestBody,
        @Part("mobile1") landlineNumber: RequestBody,
        @Part("ashram_id") ashramId: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * Register with only a document part, which may be null; Retrofit then writes no file part at
     * all. This call has no pancard, trust_code or ashram_id part. It still writes two mobile1
     * parts: phoneNumberOtp first and landlineNumber near the end.
     */
    @Multipart
    @POST("register")
    fun requestRegisterWithDocAsync(
        @Part("user_id") userId: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("mobile") phoneNumber: RequestBody,
        @Part("email") email: RequestBody,
        @Part("password") password: RequestBody,
        @Part("mobile1") phoneNumberOtp: RequestBody,
        @Part("fname") firstName: RequestBody,
        @Part("lname") lastName: RequestBody,
        @Part("rahebar_id") rahebarId: RequestBody,
        @Part("rahebar_mobile") rahebarMobile: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("document_id") documentTypeId: RequestBody,
        @Part("govt_id_number") documentNumber: RequestBody,
        @Part("address") address: RequestBody,
        @Part("country_id") countryId: RequestBody,
        @Part("state_id") stateId: RequestBody,
        @Part("city_id") cityId: RequestBody,
        @Part("city_name") city_name: RequestBody,
        @Part("pincode") zipcode: RequestBody,
        @Part("institution_type_id") institutionTypeId: RequestBody,
        @Part("receipt_number_prefix") shortCode: RequestBody,
        @Part("device_id") deviceId: RequestBody,
        @Part("device_type") deviceType: RequestBody,
        @Part("company_name") companyName: RequestBody,
        @Part("merchant_type_id") merchantTypeId: RequestBody,
        @Part docImage: MultipartBody.Part?,
        @Part("title") title: RequestBody,
        @Part("admin_refer_id") admin_refer_id: RequestBody,
        @Part("gst") gstNumber: RequestBody,
        @Part("website") websiteUrl: RequestBody,
        @Part("mobile1") landlineNumber: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * Register with an optional logo part. It sends pancard and trust_code but has no document_id,
     * govt_id_number or ashram_id part. A null logoImage leaves the file out, and the duplicated
     * mobile1 name still produces two parts.
     */
    @Multipart
    @POST("register")
    fun requestRegisterWithLogoAsync(
        @Part("user_id") userId: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("mobile") phoneNumber: RequestBody,
        @Part("email") email: RequestBody,
        @Part("password") password: RequestBody,
        @Part("mobile1") phoneNumberOtp: RequestBody,
        @Part("fname") firstName: RequestBody,
        @Part("lname") lastName: RequestBody,
        @Part("rahebar_id") rahebarId: RequestBody,
        @Part("rahebar_mobile") rahebarMobile: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("address") address: RequestBody,
        @Part("country_id") countryId: RequestBody,
        @Part("state_id") stateId: RequestBody,
        @Part("city_id") cityId: RequestBody,
        @Part("city_name") city_name: RequestBody,
        @Part("pincode") zipcode: RequestBody,
        @Part("pancard") pancard: RequestBody,
        @Part("trust_code") trustCode: RequestBody,
        @Part("institution_type_id") institutionTypeId: RequestBody,
        @Part("receipt_number_prefix") shortCode: RequestBody,
        @Part("device_id") deviceId: RequestBody,
        @Part("device_type") deviceType: RequestBody,
        @Part("company_name") companyName: RequestBody,
        @Part("merchant_type_id") merchantTypeId: RequestBody,
        @Part logoImage: MultipartBody.Part?,
        @Part("title") title: RequestBody,
        @Part("admin_refer_id") admin_refer_id: RequestBody,
        @Part("gst") gstNumber: RequestBody,
        @Part("website") websiteUrl: RequestBody,
        @Part("mobile1") landlineNumber: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * POST with no arguments, so Retrofit sends an empty request body. Kotlin picks this overload
     * only when the call passes nothing.
     */
    @POST("send-active-account")
    fun requestToActiveAccount(): Deferred<AppResponse<String>>

    /**
     * On the wire this differs from the no-argument overload only by the merchant_id field and the
     * form content type.
     */
    @FormUrlEncoded
    @POST("send-active-account")
    fun requestToActiveAccount(
        @Field("merchant_id") merchantId: Int
    ): Deferred<AppResponse<String>>

    /**
     * A null trustCode is dropped, leaving an empty form body. The reply decodes into a Merchant.
     */
    @FormUrlEncoded
    @POST("check-trust-code")
    fun requestToCheckTrustCodeAsync(
        @Field("code") trustCode: String?
    ): Deferred<AppResponse<Merchant>>

    /**
     * Profile edit with no file part. All four edit-userprofile calls send the same text parts in
     * the same order. They differ only in whether a document part, a profile image part, or both
     * follow device_type. The address code goes out as zipcode, not pincode.
     */
    @Multipart
    @POST("edit-userprofile")
    fun requestEditProfileAsync(
        @Part("merchant_id") merchantId: RequestBody,
        @Part("mobile") phoneNumber: RequestBody,
        @Part("email") email: RequestBody,
        @Part("mobile1") phoneNumberOtp: RequestBody,
        @Part("fname") firstName: RequestBody,
        @Part("lname") lastName: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("document_id") documentTypeId: RequestBody,
        @Part("govt_id_number") documentIdNumber: RequestBody,
        @Part("address") address: RequestBody,
        @Part("country_id") countryId: RequestBody,
        @Part("state_id") stateId: RequestBody,
        @Part("city_id") cityId: RequestBody,
        @Part("city_name") city_name: RequestBody,
        @Part("zipcode") zipcode: RequestBody,
        @Part("device_type") deviceType: RequestBody,
        @Part("title") title: RequestBody,
        @Part("is_mpin") isMpin: RequestBody,
        @Part("amount_color") color: RequestBody,
        @Part("hide_show_timestamp") timestamp: RequestBody,
        @Part("is_outside") outsideOpen: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * Adds one optional document file part right after device_type. When docImage is null, this
     * request is identical on the wire to the plain edit.
     */
    @Multipart
    @POST("edit-userprofile")
    fun requestEditProfileWithDocument(
        @Part("merchant_id") merchantId: RequestBody,
        @Part("mobile") phoneNumber: RequestBody,
        @Part("email") email: RequestBody,
        @Part("mobile1") phoneNumberOtp: RequestBody,
        @Part("fname") firstName: RequestBody,
        @Part("lname") lastName: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("document_id") documentTypeId: RequestBody,
        @Part("govt_id_number") documentIdNumber: RequestBody,
        @Part("address") address: RequestBody,
        @Part("country_id") countryId: RequestBody,
        @Part("state_id") stateId: RequestBody,
        @Part("city_id") cityId: RequestBody,
        @Part("city_name") city_name: RequestBody,
        @Part("zipcode") zipcode: RequestBody,
        @Part("device_type") deviceType: RequestBody,
        @Part docImage: MultipartBody.Part?,
        @Part("title") title: RequestBody,
        @Part("is_mpin") isMpin: RequestBody,
        @Part("amount_color") color: RequestBody,
        @Part("hide_show_timestamp") timestamp: RequestBody,
        @Part("is_outside") outsideOpen: RequestBody
    ): Deferred<AppResponse<User>>


    /**
     * Puts an optional profile image part after device_type in place of the document. Its form
     * name is whatever the caller set when building the part.
     */
    @Multipart
    @POST("edit-userprofile")
    fun requestEditProfileWithProfile(
        @Part("merchant_id") merchantId: RequestBody,
        @Part("mobile") phoneNumber: RequestBody,
        @Part("email") email: RequestBody,
        @Part("mobile1") phoneNumberOtp: RequestBody,
        @Part("fname") firstName: RequestBody,
        @Part("lname") lastName: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("document_id") documentTypeId: RequestBody,
        @Part("govt_id_number") documentIdNumber: RequestBody,
        @Part("address") address: RequestBody,
        @Part("country_id") countryId: RequestBody,
        @Part("state_id") stateId: RequestBody,
        @Part("city_id") cityId: RequestBody,
        @Part("city_name") city_name: RequestBody,
        @Part("zipcode") zipcode: RequestBody,
        @Part("device_type") deviceType: RequestBody,
        @Part profile_image: MultipartBody.Part?,
        @Part("title") title: RequestBody,
        @Part("is_mpin") isMpin: RequestBody,
        @Part("amount_color") color: RequestBody,
        @Part("hide_show_timestamp") timestamp: RequestBody,
        @Part("is_outside") outsideOpen: RequestBody
    ): Deferred<AppResponse<User>>


    /**
     * Carries both file parts, document first and then profile image, each skipped on its own when
     * null. With both null it matches the plain edit.
     */
    @Multipart
    @POST("edit-userprofile")
    fun requestEditProfileWithProfileAndDoc(
        @Part("merchant_id") merchantId: RequestBody,
        @Part("mobile") phoneNumber: RequestBody,
        @Part("email") email: RequestBody,
        @Part("mobile1") phoneNumberOtp: RequestBody,
        @Part("fname") firstName: RequestBody,
        @Part("lname") lastName: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("document_id") documentTypeId: RequestBody,
        @Part("govt_id_number") documentIdNumber: RequestBody,
        @Part("address") address: RequestBody,
        @Part("country_id") countryId: RequestBody,
        @Part("state_id") stateId: RequestBody,
        @Part("city_id") cityId: RequestBody,
        @Part("city_name") city_name: RequestBody,
        @Part("zipcode") zipcode: RequestBody,
        @Part("device_type") deviceType: RequestBody,
        @Part docImage: MultipartBody.Part?,
        @Part profile_image: MultipartBody.Part?,
        @Part("title") title: RequestBody,
        @Part("is_mpin") isMpin: RequestBody,
        @Part("amount_color") color: RequestBody,
        @Part("hide_show_timestamp") timestamp: RequestBody,
        @Part("is_outside") outsideOpen: RequestBody
    ): Deferred<AppResponse<User>>

    @POST("send-email-sms")
    @Multipart
    fun requestSendMailOrSmsAsync(
        @Part("send_type") send_type: RequestBody,
        @Part("email_id") email_id: RequestBody,
        @Part("subject") subject: RequestBody,
        @Part("send_message") send_message: RequestBody,
        @Part("phone_no") phone_no: RequestBody
    ): Deferred<AppResponse<String>>

    /**
     * GET whose payload is a single HelpData object rather than a list.
     */
    @GET("get-help")
    fun requestToGetHelpDataAsync(): Deferred<AppResponse<HelpData>>

    /**
     * Fetches HelpData for the ho_id form field, where get-help sends no parameters.
     */
    @FormUrlEncoded
    @POST("get-help-enin")
    fun requestToGetEninHelpAsync(
        @Field("ho_id") ho_id: Int
    ): Deferred<AppResponse<HelpData>>

    /**
     * Returns CommonData rows. The title, institution-type and merchant-type calls below decode
     * into the same type, differing only in path.
     */
    @GET("get-document")
    fun requestToGetDocumentTypeAsync(): Deferred<AppResponse<ArrayList<CommonData>>>

    /**
     * CommonData list from get-merchant-title, with no request parameters.
     */
    @GET("get-merchant-title")
    fun requestToGetMerchantTitleAsync(): Deferred<AppResponse<ArrayList<CommonData>>>

    /**
     * CommonData list from get-institution-type, with no request parameters.
     */
    @GET("get-institution-type")
    fun requestToGetInstitutionAsync(): Deferred<AppResponse<ArrayList<CommonData>>>

    /**
     * CommonData list from get-merchant-type, with no request parameters.
     */
    @GET("get-merchant-type")
    fun requestToGetMerchantTypeAsync(): Deferred<AppResponse<ArrayList<CommonData>>>

    /**
     * Decodes into MerchantRepType rows rather than CommonData.
     */
    @GET("get-merchant-agent-type")
    fun requestToGetRepAgentTypeAsync(): Deferred<AppResponse<ArrayList<MerchantRepType>>>

    /**
     * Same RegistrationType element type as the by-ho call, fetched from a different path.
     */
    @GET("get-registration-type")
    fun requestToGetRegisterTypeAsync(): Deferred<AppResponse<ArrayList<RegistrationType>>>

    /**
     * Posts only the email. The payload type is Any, so nothing in it is decoded into a model
     * class.
     */
    @FormUrlEncoded
    @POST("forgot-password")
    fun requestForgotPasswordAsync(
        @Field("email") email: String?
    ): Deferred<AppResponse<Any>>

    /**
     * Sends the email and the entered code under forgot_otp. The resent-password call sends these
     * two keys plus password.
     */
    @FormUrlEncoded
    @POST("otp-verification")
    fun requestForgotPasswordOtpAsync(
        @Field("email") email: String?,
        @Field("forgot_otp") finalOtp: String?
    ): Deferred<AppResponse<Any>>

    /**
     * Posts email, forgot_otp and password together; each null value is omitted from the form.
     */
    @FormUrlEncoded
    @POST("resent-password")
    fun requestResetPasswordAsync(
        @Field("email") email: String?,
        @Field("forgot_otp") finalOtp: String?,
        @Field("password") password: String?
    ): Deferred<AppResponse<Any>>

    /**
     * The second argument, named email in Kotlin, is sent as login_otp, so it carries the code,
     * not an address. userId is an Int and always present.
     */
    @FormUrlEncoded
    @POST("check-login-otp")
    fun requestToCheckOTPAsync(
        @Field("user_id") userId: Int,
        @Field("login_otp") email: String?
    ): Deferred<AppResponse<Merchant>>

    /**
     * Posts only user_id; the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("logout")
    fun requestLogoutAsync(
        @Field("user_id") userId: Int
    ): Deferred<AppResponse<Any>>

    /**
     * Posts user_id and decodes a Merchant, the same reply type as the login-OTP check.
     */
    @FormUrlEncoded
    @POST("otp-resend")
    fun requestToResendOTPAsync(
        @Field("user_id") userId: Int
    ): Deferred<AppResponse<Merchant>>

    /**
     * Multipart with a single mpin part. Its content type is whatever the caller gave the
     * RequestBody.
     */
    @Multipart
    @POST("set-mpin")
    fun requestSetMpinAsync(
        @Part("mpin") finalMpin: RequestBody
    ): Deferred<AppResponse<String>>

    /**
     * Sends book_name as one part and decodes MyBook rows, the same element type get-my-books
     * returns.
     */
    @Multipart
    @POST("book-access-request")
    fun requestGetBookAccessAsync(
        @Part("book_name") name: RequestBody
    ): Deferred<AppResponse<ArrayList<MyBook>>>

    /**
     * GET list of MyBook rows.
     */
    @GET("get-my-books")
    fun requestGetMyBooksAsync(): Deferred<AppResponse<ArrayList<MyBook>>>

    /**
     * GET list of BookByForm rows.
     */
    @GET("get-book-by-form")
    fun requestGetBookByFormAsync(): Deferred<AppResponse<ArrayList<BookByForm>>>

    /**
     * Both ids are Ints, so they are always sent, as decimal strings.
     */
    @FormUrlEncoded
    @POST("get-account-head")
    fun requestGetAccountHeadAsync(
        @Field("ho_id") hoId: Int,
        @Field("merchant_id") merchantId: Int
    ): Deferred<AppResponse<ArrayList<AccountHead>>>

    /**
     * Same path and form field as the next method; only the element type differs. The same reply
     * is read as AccountHeadCrDr here and as AccountHeadCrDrDOP there, depending on which method
     * the caller invokes.
     */
    @FormUrlEncoded
    @POST("get-account-assignments-cr-dr")
    fun requestGetAccountHeadAssignmentAsync(
        @Field("ho_id") hoId: Int
    ): Deferred<AppResponse<ArrayList<AccountHeadCrDr>>>

    /**
     * Decodes the get-account-assignments-cr-dr reply into AccountHeadCrDrDOP. The request is byte
     * for byte the same as the previous method's.
     */
    @FormUrlEncoded
    @POST("get-account-assignments-cr-dr")
    fun requestGetAccountHeadAssignmentDOPAsync(
        @Field("ho_id") hoId: Int
    ): Deferred<AppResponse<ArrayList<AccountHeadCrDrDOP>>>

    /**
     * Posts ho_id and decodes HOParentBranch rows.
     */
    @FormUrlEncoded
    @POST("get-ho-parent")
    fun requestGetHOParentAsync(
        @Field("ho_id") hoId: Int
    ): Deferred<AppResponse<ArrayList<HOParentBranch>>>

    /**
     * Posts ho_id and decodes Bank rows.
     */
    @FormUrlEncoded
    @POST("get-bank-details")
    fun requestToGetBankDetailsAsync(
        @Field("ho_id") hoId: Int
    ): Deferred<AppResponse<ArrayList<Bank>>>

    /**
     * GET whose payload is one Profile object.
     */
    @GET("get-profile")
    fun requestToGetUserProfileAsync(): Deferred<AppResponse<Profile>>

    /**
     * GET list of UserList rows, with no parameters.
     */
    @GET("get-user-list")
    fun requestToGetUserListAsync(): Deferred<AppResponse<ArrayList<UserList>>>


    /**
     * id fills the {id} segment after toString, so 42 requests get-user-permission/42. The reply
     * is one UserPermissions object.
     */
    @GET("get-user-permission/{id}")
    fun requestToGetUserPermissionAsync(
        @Path("id") id: Int
    ): Deferred<AppResponse<UserPermissions>>

    /**
     * parentMerchantId is a String here while most calls take merchant ids as Int; on the wire
     * both are plain text form values. start is an Int and always sent.
     */
    @FormUrlEncoded
    @POST("get-cashbook")
    fun requestToGetCashBookAsync(
        @Field("parent_merchant_id") parentMerchantId: String,
        @Field("start") start: Int
    ): Deferred<AppResponse<ArrayList<CashBook>>>

    /**
     * The Kotlin parameter id is sent under the slug key.
     */
    @FormUrlEncoded
    @POST("get-payment-mode")
    fun requestToGetPaymentModeAsync(
        @Field("slug") id: String
    ): Deferred<AppResponse<ArrayList<PaymentMode>>>

    /**
     * GET list of AccountGroupList rows.
     */
    @GET("get-account-group")
    fun requestToGetAccountGroupAsync(): Deferred<AppResponse<ArrayList<AccountGroupList>>>

    /**
     * GET list of AccountHeadList rows, the same type the add and edit account-head calls return.
     */
    @GET("get-account-head-by-ho")
    fun requestToGetAccountHeadAsync(): Deferred<AppResponse<ArrayList<AccountHeadList>>>

    /**
     * The id argument goes out as slug, and all five fields are non-null, so each is always in the
     * form. transactionFormDate is passed through untouched, so its format is whatever the caller
     * builds. The rows decode into Gullak.
     */
    @FormUrlEncoded
    @POST("get-transaction-listing")
    fun requestToGetTransactionAsync(
        @Field("slug") id: String,
        @Field("parent_merchant_id") parentMerchantId: Int,
        @Field("start") start: Int,
        @Field("trx_form_date") transactionFormDate: String,
        @Field("get_checker_update") getCheckerUpdate: Int
    ): Deferred<AppResponse<ArrayList<Gullak>>>

    /**
     * The id argument becomes the country_id form value; the reply is a State list.
     */
    @FormUrlEncoded
    @POST("get-state")
    fun requestToGetStateAsync(
        @Field("country_id") id: Int
    ): Deferred<AppResponse<ArrayList<State>>>

    /**
     * GET country list with no parameters.
     */
    @GET("get-country")
    fun requestToGetCountryAsync(): Deferred<AppResponse<ArrayList<Country>>>

    /**
     * Sends both country_id and state_id as decimal strings; neither can be left out.
     */
    @FormUrlEncoded
    @POST("get-city")
    fun requestToGetCityAsync(
        @Field("country_id") countryId: Int,
        @Field("state_id") stateId: Int
    ): Deferred<AppResponse<ArrayList<City>>>

    /**
     * GET list of Settings rows.
     */
    @GET("get-settings")
    fun requestToGetSettingsAsync(): Deferred<AppResponse<ArrayList<Settings>>>

    /**
     * POST with no parameters, so the body is empty; the reply is a TransactionStatus list.
     */
    @POST("get-payment-status")
    fun requestToGetTransactionStatusAsync(): Deferred<AppResponse<ArrayList<TransactionStatus>>>

    /**
     * GET list of ReasonReceipt rows.
     */
    @GET("get-reason-of-receipt")
    fun requestToGetReasonsAsync(): Deferred<AppResponse<ArrayList<ReasonReceipt>>>

    /**
     * GET list of Messages rows.
     */
    @GET("get-messages")
    fun requestToGetMessagesAsync(): Deferred<AppResponse<ArrayList<Messages>>>

    /**
     * agentTypeId is sent as agent_types_id; the reply is a Rahebar list.
     */
    @FormUrlEncoded
    @POST("get-rahebar")
    fun requestToGetRahebarAsync(
        @Field("agent_types_id") agentTypeId: Int
    ): Deferred<AppResponse<ArrayList<Rahebar>>>

    /**
     * Form-encoded call on the CDB path. It references the stored file through the invoice_file
     * text field instead of an upload. It also sends the old_dr_head and old_cr_head id and name
     * fields, which the multipart CDB call does not. All 28 parameters are non-null, so every key
     * is always present. amount is a String, so its decimal formatting is the caller's.
     */
    @FormUrlEncoded
    @POST("CDB")
    fun requestToEditCashInDepositBankWithOutImageAsync(
        @Field("order_id") order_id: Int,
        @Field("slug") slug: String,
        @Field("merchant_id") merchant_id: Int,
        @Field("parent_merchant_id") parent_merchant_id: Int,
        @Field("deposit_date") deposit_date: String,
        @Field("amount") amount: String,
        @Field("bank_id") bankId: Int,
        @Field("status") status: Int,
        @Field("ho_id") hoId: Int,
        @Field("payment_mode") paymentModeId: Int,
        @Field("dr_account_head") drAccountHead: Int,
        @Field("cr_account_head") crAccountHead: Int,
        @Field("account_head_id") accountHead: Int,
        @Field("remark_maker") remarkMaker: String,
        @Field("invoice_file") imageFileUrl: String,
        @Field("dr_type") drType: String,
        @Field("cr_type") crType: String,
        @Field("remark") checkerRemark: String,
        @Field("net_amount_balance") netAmountBal: String,
        @Field("reason_list_id") reasonId: Int,
        @Field("amt_type_id") amtTypeId: Int,
        @Field("dop_amt_id") dopaAmtId: Int,
        @Field("dr_cr_amt_flag") drCrAmtFlag: String,
        @Field("dop_amt_json_data") dopAmtJSONData: String,
        @Field("old_dr_head_id") oldDrHeadId:Int,
        @Field("old_dr_head_name") oldDrHeadName: String,
        @Field("old_cr_head_id") oldCrHeadId: Int,
        @Field("old_cr_head_name") oldCrHeadName: String
    ): Deferred<AppResponse<User>>


    /**
     * Multipart CDB call with an optional docImage part; a null docImage sends no file. Every text
     * part is a required RequestBody, and the old head fields of the form-encoded call are not
     * part of this request.
     */
    @Multipart
    @POST("CDB")
    fun requestToAddCashInDepositBankAsync(
        @Part("order_id") order_id: RequestBody,
        @Part("slug") slug: RequestBody,
        @Part("merchant_id") merchant_id: RequestBody,
        @Part("parent_merchant_id") parent_merchant_id: RequestBody,
        @Part("deposit_date") deposit_date: RequestBody,
        @Part("amount") amount: RequestBody,
        @Part("bank_id") bankId: RequestBody,
        @Part("status") status: RequestBody,
        @Part("ho_id") hoId: RequestBody,
        @Part("payment_mode") paymentModeId: RequestBody,
        @Part("dr_account_head") drAccountHead: RequestBody,
        @Part("cr_account_head") crAccountHead: RequestBody,
        @Part("remark_maker") remarkMaker: RequestBody,
        @Part("account_head_id") accountHead: RequestBody,
        @Part docImage: MultipartBody.Part?,
        @Part("dr_type") drType: RequestBody,
        @Part("cr_type") crType: RequestBody,
        @Part("remark") checkerRemark: RequestBody,
        @Part("net_amount_balance") netAmountBal: RequestBody,
        @Part("reason_list_id") reasonId: RequestBody,
        @Part("amt_type_id") amtTypeId: RequestBody,
        @Part("dop_amt_id") dopaAmtId: RequestBody,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody,
        @Part("dop_amt_json_data") dopAmtJSONData: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * CrcptG call taking one docImage part plus an invoiceFileIB list. Retrofit writes each list
     * element as its own part in list order, and a null list adds nothing. The amount goes out
     * under cash_receipt_amount, unlike the CrcptO calls that use amount, and refund_remark is
     * included.
     */
    @Multipart
    @POST("CrcptG")
    fun requestToAddOrEditGullakAsync(
        @Part("order_id") id: RequestBody,
        @Part("slug") slug: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("parent_merchant_id") parentMerchantId: RequestBody,
        @Part("cash_receipt_amount") amount: RequestBody,
        @Part("receipt_date") date: RequestBody,
        @Part("status") status: RequestBody,
        @Part("ho_id") hoId: RequestBody,
        @Part("payment_mode") paymentModeId: RequestBody,
        @Part("dr_account_head") drAccountHead: RequestBody,
        @Part("cr_account_head") crAccountHead: RequestBody,
        @Part("remark_maker") remarkMaker: RequestBody,
        @Part("account_head_id") accountHead: RequestBody,
        @Part("dr_type") drType: RequestBody,
        @Part("cr_type") crType: RequestBody,
        @Part docImage: MultipartBody.Part?,
        @Part("remark") checkerRemark: RequestBody,
        @Part("net_amount_balance") netAmountBal: RequestBody,
        @Part invoiceFileIB: MutableList<MultipartBody.Part>?,
        @Part("reason_list_id") reason_receipt_id: RequestBody,
        @Part("amt_type_id") amtTypeId: RequestBody,
        @Part("dop_amt_id") dopaAmtId: RequestBody,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody,
        @Part("dop_amt_json_data") dopAmtJSONData: RequestBody,
        @Part("refund_remark") rbRefundRemark: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * Form-encoded CrcptG call with no file parts and no refund_remark. Null String fields are
     * left out, but Int fields are always sent, so the caller must pick an Int even when no value
     * applies.
     */
    @FormUrlEncoded
    @POST("CrcptG")
    fun requestToAddOrEditGullakDraftAsync(
        @Field("order_id") id: Int,
        @Field("slug") slug: String?,
        @Field("merchant_id") merchantId: Int,
        @Field("parent_merchant_id") parentMerchantId: Int,
        @Field("cash_receipt_amount") amount: String?,
        @Field("receipt_date") date: String?,
        @Field("status") status: Int,
        @Field("ho_id") hoId: Int,
        @Field("payment_mode") paymentModeId: Int,
        @Field("dr_account_head") drAccountHead: Int,
        @Field("cr_account_head") crAccountHead: Int,
        @Field("remark_maker") remarkMaker: String?,
        @Field("account_head_id") accountHead: Int,
        @Field("dr_type") drType: String?,
        @Field("cr_type") crType: String?,
        @Field("remark") checkerRemark: String?,
        @Field("net_amount_balance") netAmountBal: String?,
        @Field("reason_list_id") reason_receipt_id: Int,
        @Field("amt_type_id") amtTypeId: Int,
        @Field("dop_amt_id") dopaAmtId: Int,
        @Field("dr_cr_amt_flag") drCrAmtFlag: String?,
        @Field("dop_amt_json_data") dopAmtJSONData: String?
    ): Deferred<AppResponse<User>>

    /**
     * CrcptO call in which every argument is nullable, and each null text or file part is skipped.
     * OkHttp refuses to build a multipart body with no parts, so at least one argument must be
     * non-null. It carries the old_dr_head and old_cr_head id and name parts along with
     * refund_remark.
     */
    @Multipart
    @POST("CrcptO")
    fun requestToAddCashReceiptAsync(
        @Part("order_id") id: RequestBody?,
        @Part("slug") slug: RequestBody?,
        @Part("merchant_id") merchantId: RequestBody?,
        @Part("parent_merchant_id") parentMerchantId: RequestBody?,
        @Part("amount") amount: RequestBody?,
        @Part("receipt_date") date: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("ho_id") hoId: RequestBody?,
        @Part("payment_mode") paymentModeId: RequestBody?,
        @Part("dr_account_head") drAccountHead: RequestBody?,
        @Part("cr_account_head") crAccountHead: RequestBody?,
        @Part("remark_maker") remarkMaker: RequestBody?,
        @Part("account_head_id") accountHead: RequestBody?,
        @Part("dr_type") drType: RequestBody?,
        @Part("cr_type") crType: RequestBody?,
        @Part docImage: MultipartBody.Part?,
        @Part("remark") checkerRemark: RequestBody?,
        @Part("net_amount_balance") netAmountBal: RequestBody?,
        @Part invoiceFileIB: List<MultipartBody.Part>?,
        @Part("reason_list_id") reason_list_id: RequestBody?,
        @Part("amt_type_id") amtTypeId: RequestBody?,
        @Part("dop_amt_id") dopaAmtId: RequestBody?,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody?,
        @Part("dop_amt_json_data") dopAmtJSONData: RequestBody?,
        @Part("refund_remark") rbRefundRemark: RequestBody?,
        @Part("old_dr_head_id") rbOldDrHeadId: RequestBody?,
        @Part("old_dr_head_name") rbOldDrHeadName: RequestBody?,
        @Part("old_cr_head_id") rbOldCrHeadId: RequestBody?,
        @Part("old_cr_head_name") rbOldCrHeadName: RequestBody?
    ): Deferred<AppResponse<User>>

    /**
     * Same CrcptO path with an invoice_file text part after ho_id for an already stored file.
     * docImage and the invoiceFileIB list may still add uploads. Part order follows parameter
     * order, so it differs from the add call even where the names match.
     */
    @Multipart
    @POST("CrcptO")
    fun requestToEditCashReceiptWithoutImageAsync(
        @Part("order_id") id: RequestBody?,
        @Part("slug") slug: RequestBody?,
        @Part("merchant_id") merchantId: RequestBody?,
        @Part("parent_merchant_id") parentMerchantId: RequestBody?,
        @Part("amount") amount: RequestBody?,
        @Part("receipt_date") date: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("ho_id") hoId: RequestBody?,
        @Part("invoice_file") imageFileUrl: RequestBody?,
        @Part("payment_mode") paymentModeId: RequestBody?,
        @Part("dr_account_head") drAccountHead: RequestBody?,
        @Part("cr_account_head") crAccountHead: RequestBody?,
        @Part("account_head_id") accountHead: RequestBody?,
        @Part("dr_type") drType: RequestBody?,
        @Part("cr_type") crType: RequestBody?,
        @Part("remark_maker") remarkMaker: RequestBody?,
        @Part("remark") checkerRemark: RequestBody?,
        @Part("net_amount_balance") netAmountBal: RequestBody?,
        @Part docImage: MultipartBody.Part?,
        @Part invoiceFileIB: List<MultipartBody.Part>?,
        @Part("reason_list_id") reason_list_id: RequestBody?,
        @Part("amt_type_id") amtTypeId: RequestBody?,
        @Part("dop_amt_id") dopaAmtId: RequestBody?,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody?,
        @Part("dop_amt_json_data") dopAmtJSONData: RequestBody?,
        @Part("refund_remark") rbRefundRemark: RequestBody?,
        @Part("old_dr_head_id") rbOldDrHeadId: RequestBody?,
        @Part("old_dr_head_name") rbOldDrHeadName: RequestBody?,
        @Part("old_cr_head_id") rbOldCrHeadId: RequestBody?,
        @Part("old_cr_head_name") rbOldCrHeadName: RequestBody?
    ): Deferred<AppResponse<User>>

    /**
     * CrcptG call with the invoice_file text part and the old head fields. The invoiceFileIB list
     * may itself hold nulls, and Retrofit writes nothing for a null element or a null list.
     */
    @Multipart
    @POST("CrcptG")
    fun requestToEditGullakWithoutImageAsync(
        @Part("order_id") id: RequestBody?,
        @Part("slug") slug: RequestBody?,
        @Part("merchant_id") merchantId: RequestBody?,
        @Part("parent_merchant_id") parentMerchantId: RequestBody?,
        @Part("cash_receipt_amount") amount: RequestBody?,
        @Part("receipt_date") date: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("ho_id") hoId: RequestBody?,
        @Part("payment_mode") paymentModeId: RequestBody?,
        @Part("dr_account_head") drAccountHead: RequestBody?,
        @Part("cr_account_head") crAccountHead: RequestBody?,
        @Part("account_head_id") accountHead: RequestBody?,
        @Part("dr_type") drType: RequestBody?,
        @Part("cr_type") crType: RequestBody?,
        @Part("remark_maker") remarkMaker: RequestBody?,
        @Part("invoice_file") imageFileUrl: RequestBody?,
        @Part("remark") checkerRemark: RequestBody?,
        @Part("net_amount_balance") netAmountBal: RequestBody?,
        @Part docImage: MultipartBody.Part?,
        @Part invoiceFileIB: List<MultipartBody.Part?>?,
        @Part("reason_list_id") reason_receipt_id: RequestBody?,
        @Part("amt_type_id") amtTypeId: RequestBody?,
        @Part("dop_amt_id") dopaAmtId: RequestBody?,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody?,
        @Part("dop_amt_json_data") dopAmtJSONData: RequestBody?,
        @Part("refund_remark") rbRefundRemark: RequestBody?,
        @Part("old_dr_head_id") rbOldDrHeadId: RequestBody?,
        @Part("old_dr_head_name") rbOldDrHeadName: RequestBody?,
        @Part("old_cr_head_id") rbOldCrHeadId: RequestBody?,
        @Part("old_cr_head_name") rbOldCrHeadName: RequestBody?
    ): Deferred<AppResponse<User>>

    /**
     * Form-encoded Ctfr-IB call with an untyped payload; the stored file is referenced by the
     * invoice_file text field. Int ids such as receiver_merchant_id and rahebar_id are always
     * sent, while null strings are dropped.
     */
    @FormUrlEncoded
    @POST("Ctfr-IB")
    fun requestToEditIBWithoutImageAsync(
        @Field("order_id") order_id: Int,
        @Field("slug") slug: String?,
        @Field("merchant_id") merchant_id: Int,
        @Field("sender_merchant_id") sender_merchant_id: Int,
        @Field("status") status: Int,
        @Field("receiver_merchant_id") receiver_merchant_id: Int,
        @Field("rahebar_id") rahebar_id: Int,
        @Field("remark") remark: String?,
        @Field("total_amount") total_amount: String?,
        @Field("date_of_transfer") date_of_transfer: String?,
        @Field("payment_mode") paymentModeId: Int,
        @Field("remark_maker") remarkMaker: String?,
        @Field("account_head_id") accountHead: Int,
        @Field("dr_account_head") drAccountHead: Int,
        @Field("cr_account_head") crAccountHead: Int,
        @Field("invoice_file") imageFileUrl: String?,
        @Field("dr_type") drType: String?,
        @Field("cr_type") crType: String?
    ): Deferred<AppResponse<Any>>

    /**
     * Multipart Ctfr-IB call whose fields match the form-encoded one, except that the file is
     * uploaded as docImage instead of named in invoice_file. If every argument were null the body
     * would have no parts, and OkHttp would throw while building it.
     */
    @Multipart
    @POST("Ctfr-IB")
    fun requestToAddIBAsync(
        @Part("order_id") order_id: RequestBody?,
        @Part("slug") slug: RequestBody?,
        @Part("merchant_id") merchant_id: RequestBody?,
        @Part("sender_merchant_id") sender_merchant_id: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("receiver_merchant_id") receiver_merchant_id: RequestBody?,
        @Part("rahebar_id") rahebar_id: RequestBody?,
        @Part("remark") remark: RequestBody?,
        @Part("total_amount") total_amount: RequestBody?,
        @Part("date_of_transfer") date_of_transfer: RequestBody?,
        @Part("payment_mode") paymentModeId: RequestBody?,
        @Part("remark_maker") remarkMaker: RequestBody?,
        @Part("account_head_id") accountHead: RequestBody?,
        @Part("dr_account_head") drAccountHead: RequestBody?,
        @Part("cr_account_head") crAccountHead: RequestBody?,
        @Part docImage: MultipartBody.Part?,
        @Part("dr_type") drType: RequestBody?,
        @Part("cr_type") crType: RequestBody?
    ): Deferred<AppResponse<Any>>


    /**
     * Ctfr-MM call that sends sender and receiver merchant ids plus receiver_rahebar_id and
     * ib_status. It also takes one docImage part and an invoiceFileIB list whose null elements are
     * skipped. Unlike the Ctfr-IB calls, it decodes a User payload.
     */
    @Multipart
    @POST("Ctfr-MM")
    fun requestToAddMMAsync(
        @Part("order_id") order_id: RequestBody?,
        @Part("slug") slug: RequestBody?,
        @Part("merchant_id") merchant_id: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("sender_merchant_id") sender_merchant_id: RequestBody?,
        @Part("receiver_merchant_id") receiver_merchant_id: RequestBody?,
        @Part("rahebar_id") rahebar_id: RequestBody?,
        @Part("remark") remark: RequestBody?,
        @Part("total_amount") total_amount: RequestBody?,
        @Part("date_of_transfer") date_of_transfer: RequestBody?,
        @Part("receiver_rahebar_id") receiver_rahebar_id: RequestBody?,
        @Part("payment_mode") paymentModeId: RequestBody?,
        @Part("remark_maker") remarkMaker: RequestBody?,
        @Part("account_head_id") accountHead: RequestBody?,
        @Part("dr_account_head") drAccountHead: RequestBody?,
        @Part("cr_account_head") crAccountHead: RequestBody?,
        @Part docImage: MultipartBody.Part?,
        @Part("dr_type") drType: RequestBody?,
        @Part("cr_type") crType: RequestBody?,
        @Part("ib_status") ibStatus: RequestBody?,
        @Part("net_amount_balance") netAmountBal: RequestBody?,
        @Part invoiceFileIB: List<MultipartBody.Part?>?,
        @Part("reason_list_id") reasonId: RequestBody?,
        @Part("amt_type_id") amtTypeId: RequestBody?,
        @Part("dop_amt_id") dopaAmtId: RequestBody?,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody?,
        @Part("dop_amt_json_data") dopAmtJSONData: RequestBody?
    ): Deferred<AppResponse<User>>

    /**
     * Ctfr-MM call that adds an invoice_file text part and the four old head parts to the add
     * call's set. It also moves docImage after net_amount_balance, and the server receives the
     * parts in that parameter order.
     */
    @Multipart
    @POST("Ctfr-MM")
    fun requestToEditMMWithOutImageAsync(
        @Part("order_id") order_id: RequestBody?,
        @Part("slug") slug: RequestBody?,
        @Part("merchant_id") merchant_id: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("sender_merchant_id") sender_merchant_id: RequestBody?,
        @Part("receiver_merchant_id") receiver_merchant_id: RequestBody?,
        @Part("rahebar_id") rahebar_id: RequestBody?,
        @Part("remark") remark: RequestBody?,
        @Part("total_amount") total_amount: RequestBody?,
        @Part("date_of_transfer") date_of_transfer: RequestBody?,
        @Part("receiver_rahebar_id") receiver_rahebar_id: RequestBody?,
        @Part("payment_mode") paymentModeId: RequestBody?,
        @Part("remark_maker") remarkMaker: RequestBody?,
        @Part("account_head_id") accountHead: RequestBody?,
        @Part("dr_account_head") drAccountHead: RequestBody?,
        @Part("cr_account_head") crAccountHead: RequestBody?,
        @Part("invoice_file") imageFileUrl: RequestBody?,
        @Part("dr_type") drType: RequestBody?,
        @Part("cr_type") crType: RequestBody?,
        @Part("ib_status") ibStatus: RequestBody?,
        @Part("net_amount_balance") netAmountBal: RequestBody?,
        @Part docImage: MultipartBody.Part?,
        @Part invoiceFileIB: List<MultipartBody.Part?>?,
        @Part("reason_list_id") reasonId: RequestBody?,
        @Part("amt_type_id") amtTypeId: RequestBody?,
        @Part("dop_amt_id") dopaAmtId: RequestBody?,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody?,
        @Part("dop_amt_json_data") dopAmtJSONData: RequestBody?,
        @Part("old_dr_head_id") rbOldDrHeadId: RequestBody?,
        @Part("old_dr_head_name") rbOldDrHeadName: RequestBody?,
        @Part("old_cr_head_id") rbOldCrHeadId: RequestBody?,
        @Part("old_cr_head_name") rbOldCrHeadName: RequestBody?
    ): Deferred<AppResponse<User>>

    /**
     * With-bill petty-cash call without delete_account_head_id, decoding an untyped payload. For
     * every ArrayList under a name ending in [], Retrofit converts each element with the
     * registered request-body converter. It writes one part per element under that shared name, in
     * list order, so one row's values are linked across lists only by position. bills_date and
     * bills_no are single values, separate from the per-row bill_date[] and bill_no[].
     */
    @Multipart
    @POST("CexpPV")
    fun requestToAddOrEditPettyCashWithBillAsync(
        @Part("order_id") id: RequestBody,
        @Part("slug") slug: RequestBody,
        @Part("ho_id") hoId: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("parent_merchant_id") parentMerchantId: RequestBody,
        @Part("status") status: RequestBody,
        @Part("petty_cash_suppliers_id") payerId: RequestBody,
        @Part("petty_cash_suppliers_name") payerName: RequestBody,
        @Part("expense_date") date: RequestBody,
        @Part("total_amount") totalAmount: RequestBody,
        @Part("reason_list_id") reasonId: RequestBody,
        @Part("payment_mode") paymentModeId: RequestBody,
        @Part("remark_maker") makerRemark: RequestBody,
        @Part("account_head_id[]") accountHeadId: ArrayList<Int>,
        @Part("item_list_id[]") itemListId: ArrayList<String>,
        @Part("bill_no[]") billNo: ArrayList<String>,
        @Part("amount[]") amount: ArrayList<Float>,
        @Part("invoice_file[]") docImageUrlList: ArrayList<String>,
        @Part("invoice_file_type[]") invoiceFileType: ArrayList<Int>,
        @Part("bill_date[]") billDate: ArrayList<String>,
        @Part("dr_account_head[]") drAccountHead: ArrayList<Int>,
        @Part("cr_account_head[]") crAccountHead: ArrayList<Int>,
        @Part("dr_type[]") drType: ArrayList<String>,
        @Part("cr_type[]") crType: ArrayList<String>,
        @Part("remark") checkerRemark: RequestBody,
        @Part("net_amount_balance") netAmountBal: RequestBody,
        @Part docImageListEdit: List<MultipartBody.Part>,
        @Part invoiceFileIB: List<MultipartBody.Part>,
        @Part("invoice_file_ib[]") ibUrlList: ArrayList<String>,
        @Part("old_amount[]") oldAmountArray: ArrayList<Float>,
        @Part("amt_type_id") amtTypeId: RequestBody,
        @Part("dop_amt_id") dopaAmtId: RequestBody,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody,
        @Part("dop_amt_json_data[]") dopAmtJSONData: ArrayList<String>,
        @Part("is_registered") isRegister: RequestBody,
        @Part("supplier_type_id") suplierTypeId: RequestBody,
        @Part("gst") gst: RequestBody,
        @Part("bills_date") billsDate: RequestBody,
        @Part("bills_no") billsNo: RequestBody
    ): Deferred<AppResponse<Any>>

    /**
     * This has the same fields as the with-bill overload that takes deleteAccountHeadId. Its
     * docImageListEdit file parts are written after net_amount_balance instead of among the row
     * arrays.
     */
    @Multipart
    @POST("CexpPV")
    fun requestToAddOrEditPettyCashWithBillImageUrlAsync(
        @Part("order_id") id: RequestBody,
        @Part("slug") slug: RequestBody,
        @Part("ho_id") hoId: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("parent_merchant_id") parentMerchantId: RequestBody,
        @Part("status") status: RequestBody,
        @Part("petty_cash_suppliers_id") payerId: RequestBody,
        @Part("petty_cash_suppliers_name") payerName: RequestBody,
        @Part("expense_date") date: RequestBody,
        @Part("total_amount") totalAmount: RequestBody,
        @Part("reason_list_id") reasonId: RequestBody,
        @Part("payment_mode") paymentModeId: RequestBody,
        @Part("remark_maker") makerRemark: RequestBody,
        @Part("account_head_id[]") accountHeadId: ArrayList<Int>,
        @Part("item_list_id[]") itemListId: ArrayList<String>,
        @Part("bill_no[]") billNo: ArrayList<String>,
        @Part("amount[]") amount: ArrayList<Float>,
        @Part("invoice_file[]") docImageList: ArrayList<String>,
        @Part("invoice_file_type[]") invoiceFileType: ArrayList<Int>,
        @Part("bill_date[]") billDate: ArrayList<String>,
        @Part("dr_account_head[]") drAccountHead: ArrayList<Int>,
        @Part("cr_account_head[]") crAccountHead: ArrayList<Int>,
        @Part("dr_type[]") drType: ArrayList<String>,
        @Part("cr_type[]") crType: ArrayList<String>,
        @Part("remark") checkerRemark: RequestBody,
        @Part("delete_account_head_id") deleteAccountHeadId: RequestBody,
        @Part("net_amount_balance") netAmountBal: RequestBody,
        @Part docImageListEdit: List<MultipartBody.Part>,
        @Part invoiceFileIB: List<MultipartBody.Part>,
        @Part("invoice_file_ib[]") ibUrlList: ArrayList<String>,
        @Part("old_amount[]") oldAmountArray: ArrayList<Float>,
        @Part("amt_type_id") amtTypeId: RequestBody,
        @Part("dop_amt_id") dopaAmtId: RequestBody,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody,
        @Part("dop_amt_json_data[]") dopAmtJSONData: ArrayList<String>,
        @Part("is_registered") isRegister: RequestBody,
        @Part("supplier_type_id") suplierTypeId: RequestBody,
        @Part("gst") gst: RequestBody,
        @Part("bills_date") billsDate: RequestBody,
        @Part("bills_no") billsNo: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * Overload of the with-bill call that adds delete_account_head_id and returns a User payload;
     * Kotlin selects it by that extra argument. Its docImageList file parts sit right after the
     * cr_account_head[] parts and before dr_type[].
     */
    @Multipart
    @POST("CexpPV")
    fun requestToAddOrEditPettyCashWithBillAsync(
        @Part("order_id") id: RequestBody,
        @Part("slug") slug: RequestBody,
        @Part("ho_id") hoId: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("parent_merchant_id") parentMerchantId: RequestBody,
        @Part("status") status: RequestBody,
        @Part("petty_cash_suppliers_id") payerId: RequestBody,
        @Part("petty_cash_suppliers_name") payerName: RequestBody,
        @Part("expense_date") date: RequestBody,
        @Part("total_amount") totalAmount: RequestBody,
        @Part("reason_list_id") reasonId: RequestBody,
        @Part("payment_mode") paymentModeId: RequestBody,
        @Part("remark_maker") makerRemark: RequestBody,
        @Part("account_head_id[]") accountHeadId: ArrayList<Int>,
        @Part("item_list_id[]") itemListId: ArrayList<String>,
        @Part("bill_no[]") billNo: ArrayList<String>,
        @Part("amount[]") amount: ArrayList<Float>,
        @Part("invoice_file[]") docImageUrlList: ArrayList<String>,
        @Part("invoice_file_type[]") invoiceFileType: ArrayList<Int>,
        @Part("bill_date[]") billDate: ArrayList<String>,
        @Part("dr_account_head[]") drAccountHead: ArrayList<Int>,
        @Part("cr_account_head[]") crAccountHead: ArrayList<Int>,
        @Part docImageList: MutableList<MultipartBody.Part>,
        @Part("dr_type[]") drType: ArrayList<String>,
        @Part("cr_type[]") crType: ArrayList<String>,
        @Part("remark") checkerRemark: RequestBody,
        @Part("delete_account_head_id") deleteAccountHeadId: RequestBody,
        @Part("net_amount_balance") netAmountBal: RequestBody,
        @Part invoiceFileIB: MutableList<MultipartBody.Part>,
        @Part("invoice_file_ib[]") ibUrlList: ArrayList<String>,
        @Part("old_amount[]") oldAmountArray: ArrayList<Float>,
        @Part("amt_type_id") amtTypeId: RequestBody,
        @Part("dop_amt_id") dopaAmtId: RequestBody,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody,
        @Part("dop_amt_json_data[]") dopAmtJSONData: ArrayList<String>,
        @Part("is_registered") isRegister: RequestBody,
        @Part("supplier_type_id") suplierTypeId: RequestBody,
        @Part("gst") gst: RequestBody,
        @Part("bills_date") billsDate: RequestBody,
        @Part("bills_no") billsNo: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * All-nullable CexpPV overload with no payment_mode, remark_maker, bills_date or bills_no
     * part. Every null RequestBody and every null list is skipped, and an all-null call would
     * leave a body with no parts, which OkHttp rejects. Its payload is untyped, unlike the
     * non-null overload below.
     */
    @Multipart
    @POST("CexpPV")
    fun requestToAddOrEditPettyCashAsync(
        @Part("order_id") id: RequestBody?,
        @Part("slug") slug: RequestBody?,
        @Part("ho_id") hoId: RequestBody?,
        @Part("merchant_id") merchantId: RequestBody?,
        @Part("parent_merchant_id") parentMerchantId: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("expense_date") date: RequestBody?,
        @Part("total_amount") totalAmount: RequestBody?,
        @Part("reason_list_id") reasonId: RequestBody?,
        @Part("petty_cash_suppliers_id") payerId: RequestBody?,
        @Part("petty_cash_suppliers_name") payerName: RequestBody?,
        @Part("account_head_id[]") accountHeadId: ArrayList<Int>?,
        @Part("item_list_id[]") itemListId: ArrayList<String>?,
        @Part("amount[]") amount: ArrayList<Float>?,
        @Part("invoice_file[]") docImageUrlList: ArrayList<String>?,
        @Part("invoice_file_type[]") invoiceFileType: ArrayList<Int>?,
        @Part("dr_account_head[]") drAccountHead: ArrayList<Int>?,
        @Part("cr_account_head[]") crAccountHead: ArrayList<Int>?,
        @Part("bill_no[]") billNo: ArrayList<String>?,
        @Part("bill_date[]") billDate: ArrayList<String>?,
        @Part("dr_type[]") drType: ArrayList<String>?,
        @Part("cr_type[]") crType: ArrayList<String>?,
        @Part("remark") checkerRemark: RequestBody?,
        @Part("delete_account_head_id") deleteAccountHeadId: RequestBody?,
        @Part("net_amount_balance") netAmountBal: RequestBody?,
        @Part docImageListEdit: List<MultipartBody.Part>?,
        @Part invoiceFileIB: List<MultipartBody.Part>?,
        @Part("invoice_file_ib[]") ibUrlList: ArrayList<String>?,
        @Part("old_amount[]") oldAmountArray: ArrayList<Float>?,
        @Part("amt_type_id") amtTypeId: RequestBody?,
        @Part("dop_amt_id") dopaAmtId: RequestBody?,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody?,
        @Part("dop_amt_json_data[]") dopAmtJSONData: ArrayList<String>?,
        @Part("is_registered") isRegister: RequestBody?,
        @Part("supplier_type_id") suplierTypeId: RequestBody?,
        @Part("gst") gst: RequestBody?
    ): Deferred<AppResponse<Any>>

    /**
     * Non-null CexpPV overload that adds payment_mode and remark_maker, places docImageList after
     * bill_date[], and decodes a User payload. item_list_id[] accepts null elements, and Retrofit
     * writes no part for those. That list can therefore reach the server shorter than the other
     * per-row lists.
     */
    @Multipart
    @POST("CexpPV")
    fun requestToAddOrEditPettyCashAsync(
        @Part("order_id") id: RequestBody,
        @Part("slug") slug: RequestBody,
        @Part("ho_id") hoId: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("parent_merchant_id") parentMerchantId: RequestBody,
        @Part("status") status: RequestBody,
        @Part("expense_date") date: RequestBody,
        @Part("total_amount") totalAmount: RequestBody,
        @Part("reason_list_id") reasonId: RequestBody,
        @Part("petty_cash_suppliers_id") payerId: RequestBody,
        @Part("petty_cash_suppliers_name") payerName: RequestBody,
        @Part("payment_mode") paymentModeId: RequestBody,
        @Part("remark_maker") makerRemark: RequestBody,
        @Part("account_head_id[]") accountHeadId: ArrayList<Int>,
        @Part("item_list_id[]") itemListId: ArrayList<String?>,
        @Part("amount[]") amount: ArrayList<Float>,
        @Part("invoice_file[]") docImageUrlList: ArrayList<String>,
        @Part("invoice_file_type[]") invoiceFileType: ArrayList<Int>,
        @Part("dr_account_head[]") drAccountHead: ArrayList<Int>,
        @Part("cr_account_head[]") crAccountHead: ArrayList<Int>,
        @Part("bill_no[]") billNo: ArrayList<String>,
        @Part("bill_date[]") billDate: ArrayList<String>,
        @Part docImageList: List<MultipartBody.Part>,
        @Part("dr_type[]") drType: ArrayList<String>,
        @Part("cr_type[]") crType: ArrayList<String>,
        @Part("remark") checkerRemark: RequestBody,
        @Part("delete_account_head_id") deleteAccountHeadId: RequestBody,
        @Part("net_amount_balance") netAmountBal: RequestBody,
        @Part invoiceFileIB: List<MultipartBody.Part>,
        @Part("invoice_file_ib[]") ibUrlList: ArrayList<String>,
        @Part("old_amount[]") oldAmountArray: ArrayList<Float>,
        @Part("amt_type_id") amtTypeId: RequestBody,
        @Part("dop_amt_id") dopaAmtId: RequestBody,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody,
        @Part("dop_amt_json_data[]") dopAmtJSONData: ArrayList<String>,
        @Part("is_registered") isRegister: RequestBody,
        @Part("supplier_type_id") suplierTypeId: RequestBody,
        @Part("gst") gst: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * Same parts as the non-null overload above, except the uploaded files come as
     * docImageListEdit after net_amount_balance instead of docImageList among the row lists.
     */
    @Multipart
    @POST("CexpPV")
    fun requestToAddOrEditPettyCashImageUrlAsync(
        @Part("order_id") id: RequestBody,
        @Part("slug") slug: RequestBody,
        @Part("ho_id") hoId: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("parent_merchant_id") parentMerchantId: RequestBody,
        @Part("status") status: RequestBody,
        @Part("expense_date") date: RequestBody,
        @Part("total_amount") totalAmount: RequestBody,
        @Part("reason_list_id") reasonId: RequestBody,
        @Part("petty_cash_suppliers_id") payerId: RequestBody,
        @Part("petty_cash_suppliers_name") payerName: RequestBody,
        @Part("payment_mode") paymentModeId: RequestBody,
        @Part("remark_maker") makerRemark: RequestBody,
        @Part("account_head_id[]") accountHeadId: ArrayList<Int>,
        @Part("item_list_id[]") itemListId: ArrayList<String?>,
        @Part("amount[]") amount: ArrayList<Float>,
        @Part("invoice_file[]") docImageUrlList: ArrayList<String>,
        @Part("invoice_file_type[]") invoiceFileType: ArrayList<Int>,
        @Part("dr_account_head[]") drAccountHead: ArrayList<Int>,
        @Part("cr_account_head[]") crAccountHead: ArrayList<Int>,
        @Part("bill_no[]") billNo: ArrayList<String>,
        @Part("bill_date[]") billDate: ArrayList<String>,
        @Part("dr_type[]") drType: ArrayList<String>,
        @Part("cr_type[]") crType: ArrayList<String>,
        @Part("remark") checkerRemark: RequestBody,
        @Part("delete_account_head_id") deleteAccountHeadId: RequestBody,
        @Part("net_amount_balance") netAmountBal: RequestBody,
        @Part docImageListEdit: List<MultipartBody.Part>,
        @Part invoiceFileIB: List<MultipartBody.Part>,
        @Part("invoice_file_ib[]") ibUrlList: ArrayList<String>,
        @Part("old_amount[]") oldAmountArray: ArrayList<Float>,
        @Part("amt_type_id") amtTypeId: RequestBody,
        @Part("dop_amt_id") dopaAmtId: RequestBody,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody,
        @Part("dop_amt_json_data[]") dopAmtJSONData: ArrayList<String>,
        @Part("is_registered") isRegister: RequestBody,
        @Part("supplier_type_id") suplierTypeId: RequestBody,
        @Part("gst") gst: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * GET whose payload is a plain list of strings.
     */
    @GET("get-fiscal-year")
    fun requestToGetFiscalYear(): Deferred<AppResponse<ArrayList<String>>>

    /**
     * GET list of OpeningBalance rows.
     */
    @GET("get-opening-balance")
    fun requestToGetOpeningBalanceAsync(): Deferred<AppResponse<ArrayList<OpeningBalance>>>

    /**
     * Multipart opening-balance edit with an optional docImage. All text parts are nullable and
     * dropped when null. The reply decodes into one OpeningBalance.
     */
    @Multipart
    @POST("edit-opening-balance")
    fun requestEditOpeningBalanceAsync(
        @Part("CB_Start_FY") cbStartFy: RequestBody?,
        @Part("CB_Start_month") cbStartMonth: RequestBody?,
        @Part("daily_cash_expense_limit") dailyCashLimit: RequestBody?,
        @Part("cash_book_active") isCashBookactive: RequestBody?,
        @Part("effective_date") effectiveDate: RequestBody?,
        @Part("rahebar_id") rahebar_id: RequestBody?,
        @Part("merchant_id") merchantId: RequestBody?,
        @Part("cash_balance") cash_balance: RequestBody?,
        @Part("display_net_balance") displayNetBalance: RequestBody?,
        @Part docImage: MultipartBody.Part?,
        @Part("is_parent_sub") parent_branch: RequestBody?,
        @Part("is_approve_opening_balance") isApproveOpeningBalance: RequestBody?,
        @Part("reason_list_id") dopId: RequestBody?,
        @Part("dr_account_head") drAccountHeadId: RequestBody?,
        @Part("cr_account_head") crAccountHeadId: RequestBody?,
        @Part("payment_mode") paymentModeId: RequestBody?,
        @Part("status") status: RequestBody?
    ): Deferred<AppResponse<OpeningBalance>>

    /**
     * Form-encoded overload of the same edit, with no file. The Int flags and ids are always sent,
     * while the four String values are omitted when null. Kotlin tells the overloads apart by
     * argument types: RequestBody there, String and Int here.
     */
    @FormUrlEncoded
    @POST("edit-opening-balance")
    fun requestEditOpeningBalanceAsync(

        @Field("CB_Start_FY") cbStartFy: String?,
        @Field("CB_Start_month") cbStartMonth: String?,
        @Field("daily_cash_expense_limit") dailyCashLimit: String?,
        @Field("cash_book_active") isCashBookactive: Int,
        @Field("effective_date") effectiveDate: String?,
        @Field("rahebar_id") rahebar_id: Int,
        @Field("merchant_id") merchantId: Int,
        @Field("cash_balance") cash_balance: String?,
        @Field("display_net_balance") displayNetBalance: Int,
        @Field("is_parent_sub") parent_branch: Int,
        @Field("is_approve_opening_balance") approveOpeningBal: Int,
        @Field("reason_list_id") dopId: Int,
        @Field("dr_account_head") drAccountHeadId: Int,
        @Field("cr_account_head") crAccountHeadId: Int,
        @Field("payment_mode") paymentModeId: Int,
        @Field("status") status: Int
    ): Deferred<AppResponse<OpeningBalance>>

    /**
     * yearMonth is sent unchanged as year_month; merchant_id and is_draft are Ints and always
     * present.
     */
    @FormUrlEncoded
    @POST("show-opening-balance")
    fun requestToGetOpeningBalanceOfMonthAsync(
        @Field("year_month") yearMonth: String,
        @Field("merchant_id") merchantId: Int,
        @Field("is_draft") isDraft: Int
    ): Deferred<AppResponse<Any>>


    /**
     * menu_array is one text part built by the caller. Each non-null part in aliasIconList is
     * written in list order, and a null restoreDefault omits restore_default.
     */
    @Multipart
    @POST("add-mobile-menu")
    fun requestToChangeAliasesAsync(
        @Part("menu_array") menuJsonArray: RequestBody,
        @Part aliasIconList: List<MultipartBody.Part?>,
        @Part("restore_default") restoreDefault: RequestBody?
    ): Deferred<AppResponse<Any>>

    /**
     * GET list of MenuData with no parameters.
     */
    @GET("get-default-menu")
    fun requestGetDefaultMenuAsync(): Deferred<AppResponse<ArrayList<MenuData>>>


    /**
     * Kotlin names do not match the wire names: firstName is sent as name, lastName as status,
     * phoneNumber as account_group_id and email as cash_limit. Callers must pass the values in
     * those positions. This overload includes an id part, which requestToAccountHeadAsync leaves
     * out.
     */
    @Multipart
    @POST("add-edit-account-head")
    fun requestToEditAccountHeadAsync(
        @Part("name") firstName: RequestBody,
        @Part("status") lastName: RequestBody,
        @Part("account_group_id") phoneNumber: RequestBody,
        @Part("cash_limit") email: RequestBody,
        @Part("id") id: RequestBody,
        @Part("parent_merchant_id") rbParentBranch: RequestBody,
        @Part("is_prefix") rbIsPrefix: RequestBody,
        @Part("is_default") rbIsDefault: RequestBody,
        @Part("is_ledger_restrictions") isLedgerRestrict: RequestBody,
        @Part("agent_types") rbAgentType: RequestBody,
        @Part("is_check_limit") rbIsCheckLimit: RequestBody
    ): Deferred<AppResponse<ArrayList<AccountHeadList>>>


    /**
     * Same fields as the id overload above minus id, with the same mismatched Kotlin names for
     * name, status, account_group_id and cash_limit.
     */
    @Multipart
    @POST("add-edit-account-head")
    fun requestToAccountHeadAsync(
        @Part("name") firstName: RequestBody,
        @Part("status") lastName: RequestBody,
        @Part("account_group_id") phoneNumber: RequestBody,
        @Part("cash_limit") email: RequestBody,
        @Part("parent_merchant_id") rbParentBranch: RequestBody,
        @Part("is_prefix") rbIsPrefix: RequestBody,
        @Part("is_default") rbIsDefault: RequestBody,
        @Part("is_ledger_restrictions") isLedgerRestrict: RequestBody,
        @Part("agent_types") rbAgentType: RequestBody,
        @Part("is_check_limit") rbIsCheckLimit: RequestBody

    ): Deferred<AppResponse<ArrayList<AccountHeadList>>>


    /**
     * POST with no parameters, so the body is empty. The overload below adds a user_id part.
     */
    @POST("get-branch-list")
    fun requestToAddBranchListDataAsync(): Deferred<AppResponse<ArrayList<GetBranchList>>>

    /**
     * The merchant_id argument is sent as the user_id part.
     */
    @Multipart
    @POST("get-branch-list")
    fun requestToGetBranchListDataAsync(
        @Part("user_id") merchant_id: RequestBody
    ): Deferred<AppResponse<ArrayList<GetBranchList>>>

    /**
     * GET list of MyAccount rows.
     */
    @GET("get-my-account-list")
    fun requestGetMyAccountListAsync(): Deferred<AppResponse<ArrayList<MyAccount>>>


    /**
     * GET list of HOBranchData objects.
     */
    @GET("get-merchant")
    fun requestGetMerchantAsync(): Deferred<AppResponse<ArrayList<HOBranchData>>>


    /**
     * The whole BranchAddRequest becomes the request body through the registered converter, so
     * this call is neither form-encoded nor multipart.
     */
    @POST("create-branch")
    fun requestToCreateBranchAsync(
        @Body branchAddRequest: BranchAddRequest
    ): Deferred<AppResponse<Any>>

    /**
     * Posts the same BranchAddRequest body type as create-branch, to edit-branch.
     */
    @POST("edit-branch")
    fun requestToEditBranchAsync(
        @Body branchAddRequest: BranchAddRequest
    ): Deferred<AppResponse<Any>>


    /**
     * Declares a nullable HelpData payload, unlike get-help, so callers must handle a null value.
     */
    @GET("get-help-reg")
    fun requestGetHelpRegAsync(): Deferred<AppResponse<HelpData?>>

    /**
     * GET list of Enterprise rows.
     */
    @GET("get-enterprise-area")
    fun requestGetEnterpriseAsync(): Deferred<AppResponse<ArrayList<Enterprise>>>


    /**
     * GET list of CashBookOfflineOpenClose rows.
     */
    @GET("get-merchant-cash-io")
    fun requestToGetMerchantCashIoAsync(): Deferred<AppResponse<ArrayList<CashBookOfflineOpenClose>>>


    /**
     * POST with no arguments and an empty body; the payload is untyped.
     */
    @POST("cb-offline-request")
    fun requestToCBOfflineAsync(): Deferred<AppResponse<Any>>


    /**
     * Multipart user creation in which every part is required, including password and
     * transaction_id_status; the edit overload on this path has neither. branch_id is sent as
     * parent_sub_branch. The reply decodes as GetBranchList rows.
     */
    @Multipart
    @POST("create-user")
    fun requestToCreateUserAsync(
        @Part("fname") firstName: RequestBody,
        @Part("lname") lastName: RequestBody,
        @Part("mobile") phoneNumber: RequestBody,
        @Part("email") email: RequestBody,
        @Part("password") password: RequestBody,
        @Part("transaction_id") selectedTransactionTypes: RequestBody,
        @Part("default_app_menu") selecteddefaultAppMenu: RequestBody,
        @Part("parent_sub_branch") branch_id: RequestBody,
        @Part("is_show_only_my_data") onlyShowYourTransaction: RequestBody,
        @Part("instruction_help") instruction: RequestBody,
        @Part("help") help: RequestBody,
        @Part("required_otp") switchOTP: RequestBody,
        @Part("status") switchStatus: RequestBody,
        @Part("device_id") deviceId: RequestBody,
        @Part("device_type") deviceType: RequestBody,
        @Part("transaction_id_status") selectedTransactionStatus: RequestBody
    ): Deferred<AppResponse<ArrayList<GetBranchList>>>

    /**
     * POST with no parameters and an empty body; the overload below adds user_id.
     */
    @POST("get-permission-use-by-create-user")
    fun requestToAddUserDefaultDataAsync(): Deferred<AppResponse<AddUser>>

    /**
     * merchant_id is sent as the user_id part; the reply is one AddUser object.
     */
    @Multipart
    @POST("get-permission-use-by-create-user")
    fun requestToGetUserDefaultDataAsync(
        @Part("user_id") merchant_id: RequestBody
    ): Deferred<AppResponse<AddUser>>

    /**
     * Sends a single amount_color part; the payload decodes as OpenNextDay rows.
     */
    @Multipart
    @POST("amount_color")
    fun requestToAmountColor(
        @Part("amount_color") color: RequestBody
    ): Deferred<AppResponse<ArrayList<OpenNextDay>>>

    /**
     * Sends seven required text parts, including day_book_date, date_close_cashbook and
     * open_date_day_book. Like the amount-color call, the reply decodes as OpenNextDay rows.
     */
    @Multipart
    @POST("day-book-close")
    fun requestToCloseDayBook(
        @Part("merchant_id") merchantId: RequestBody,
        @Part("day_book_date") dayBookDate: RequestBody,
        @Part("date_close_cashbook") dateCloseCashbook: RequestBody,
        @Part("open_date_day_book") openDateDayBook: RequestBody,
        @Part("is_opening_balance") isOpeningBalance: RequestBody,
        @Part("is_parent_sub") isParentSub: RequestBody,
        @Part("close_parent_sub_id") closeParentSubId: RequestBody
    ): Deferred<AppResponse<ArrayList<OpenNextDay>>>

    /**
     * The second argument, named checker_id in Kotlin, is sent as day_book_date.
     */
    @Multipart
    @POST("get-transaction-limit-per-day")
    fun requestToGetTransactionLimitPerDayAsync(
        @Part("merchant_id") merchant_id: RequestBody,
        @Part("day_book_date") checker_id: RequestBody
    ): Deferred<AppResponse<ArrayList<TransactionTypes>>>

    /**
     * As in the per-day limit call, checker_id is the Kotlin name for the day_book_date part. The
     * reply decodes into SubmittedCount rows.
     */
    @Multipart
    @POST("get-tr-count-by-branch")
    fun requestToGetSubmittedDataAsync(
        @Part("merchant_id") merchant_id: RequestBody,
        @Part("day_book_date") checker_id: RequestBody
    ): Deferred<AppResponse<ArrayList<SubmittedCount>>>

    /**
     * Sends three required parts, merchant_id, day_book_date and is_parent_sub; the payload is a
     * string.
     */
    @Multipart
    @POST("delete-draft-close-data")
    fun requestToDeleteOpenDateDraftDataAsync(
        @Part("merchant_id") merchantId: RequestBody,
        @Part("day_book_date") dayBookDate: RequestBody,
        @Part("is_parent_sub") isParentSub: RequestBody
    ): Deferred<AppResponse<String>>


    /**
     * GET list of MerchantDayCashIO rows.
     */
    @GET("get-merchant-cash-day-io")
    fun requestToGetMerchantCashDayIoAsync(): Deferred<AppResponse<ArrayList<MerchantDayCashIO>>>

    /**
     * Posts checker_id, merchant_id and is_parent_sub as required parts; the payload is a string.
     */
    @Multipart
    @POST("assing-branch-checker")
    fun requestToAssignBranchAsync(
        @Part("checker_id") checker_id: RequestBody,
        @Part("merchant_id") merchant_id: RequestBody,
        @Part("is_parent_sub") is_parent_sub: RequestBody
    ): Deferred<AppResponse<String>>

    /**
     * GET list of CommonData rows from get-checker-user-list.
     */
    @GET("get-checker-user-list")
    fun requestToGetCheckerUserListAsync(): Deferred<AppResponse<ArrayList<CommonData>>>

    /**
     * Same create-user path as the add call, with an id part and all arguments nullable. Null
     * parts are skipped, and there is no password or transaction_id_status part.
     */
    @Multipart
    @POST("create-user")
    fun requestToEditUserAsync(
        @Part("fname") firstName: RequestBody?,
        @Part("lname") lastName: RequestBody?,
        @Part("mobile") phoneNumber: RequestBody?,
        @Part("email") email: RequestBody?,
        @Part("transaction_id") selectedTransactionTypes: RequestBody?,
        @Part("default_app_menu") selecteddefaultAppMenu: RequestBody?,
        @Part("parent_sub_branch") branch_id: RequestBody?,
        @Part("is_show_only_my_data") onlyShowYourTransaction: RequestBody?,
        @Part("instruction_help") instruction: RequestBody?,
        @Part("help") help: RequestBody?,
        @Part("required_otp") switchOTP: RequestBody?,
        @Part("status") switchStatus: RequestBody?,
        @Part("device_id") deviceId: RequestBody?,
        @Part("device_type") deviceType: RequestBody?,
        @Part("id") id: RequestBody?
    ): Deferred<AppResponse<ArrayList<GetBranchList>>>

    /**
     * Form-encoded overload that posts to edit-user with three Int fields, always sent. Kotlin
     * picks it over the multipart overload by its Int parameter types.
     */
    @FormUrlEncoded
    @POST("edit-user")
    fun requestToEditUserAsync(
        @Field("admin_id") adminId: Int,
        @Field("status") status: Int,
        @Field("required_otp") requiredOtp: Int
    ): Deferred<AppResponse<String>>

    /**
     * GET list of MyBranch rows.
     */
    @GET("get-my-branch-list")
    fun requestGetMyBranchListAsync(): Deferred<AppResponse<ArrayList<MyBranch>>>

    /**
     * Fetches DOP rows without a slug; the overload below adds a path segment.
     */
    @GET("get-dop")
    fun requestGetDOPAsync(): Deferred<AppResponse<ArrayList<DOP>>>

    /**
     * slug fills the {slug} segment and is URL-encoded, so a space becomes %20. A null slug makes
     * Retrofit throw IllegalArgumentException while building the request, because path values must
     * not be null.
     */
    @GET("get-dop/{slug}")
    fun requestGetDOPAsync(@Path("slug") slug: String?): Deferred<AppResponse<ArrayList<DOP>>>

    /**
     * GET list of VoucherTypeHO rows.
     */
    @GET("get-voucher-type-by-ho")
    fun requestToGetVoucherTypeByHOAsync(): Deferred<AppResponse<ArrayList<VoucherTypeHO>>>

    /**
     * Decodes into VoucherTypeHO like get-voucher-type-by-ho, but from the voucher-book path.
     */
    @GET("get-voucher-book-by-ho")
    fun requestToGetVoucherBookByHOAsync(): Deferred<AppResponse<ArrayList<VoucherTypeHO>>>

    /**
     * Posts ho_id and decodes VoucherType rows.
     */
    @FormUrlEncoded
    @POST("get-voucher-types-with-dop")
    fun requestToGetVoucherTypeWithDopAsync(@Field("ho_id") ho_id: Int): Deferred<AppResponse<ArrayList<VoucherType>>>

    /**
     * GET list of AgentType objects.
     */
    @GET("get-agent-type-by-ho")
    fun requestToGetAgentTypeByHOAsync(): Deferred<AppResponse<ArrayList<AgentType>>>

    /**
     * GET list of DOPTag rows.
     */
    @GET("get-dop-tags")
    fun requestToGetDOPTagsAsync(): Deferred<AppResponse<ArrayList<DOPTag>>>


    /**
     * add-edit-account-group is declared four times. This call sends only name, status and
     * is_ledger_restrictions, and drops each null part.
     */
    @Multipart
    @POST("add-edit-account-group")
    fun requestToAddParentAccountGroupAsync(
        @Part("name") name: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("is_ledger_restrictions") ledgerRestrict: RequestBody?
    ): Deferred<AppResponse<ArrayList<GetBranchList>>>

    /**
     * Adds parent_account_group_id and is_ledger_opening to the parent-group parts, still without
     * an id part.
     */
    @Multipart
    @POST("add-edit-account-group")
    fun requestToAddSubAccountGroupAsync(
        @Part("name") name: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("is_ledger_restrictions") ledgerRestrict: RequestBody?,
        @Part("parent_account_group_id") pId: RequestBody?,
        @Part("is_ledger_opening") rbIsLedgerOpening: RequestBody?
    ): Deferred<AppResponse<ArrayList<GetBranchList>>>

    /**
     * Sends id together with parent_account_group_id and is_ledger_opening; any null part is left
     * out of the body.
     */
    @Multipart
    @POST("add-edit-account-group")
    fun requestToAddEditAccountGroupAsync(
        @Part("name") name: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("parent_account_group_id") pId: RequestBody?,
        @Part("id") id: RequestBody?,
        @Part("is_ledger_restrictions") ledgerRestrict: RequestBody?,
        @Part("is_ledger_opening") rbIsLedgerOpening: RequestBody?
    ): Deferred<AppResponse<ArrayList<GetBranchList>>>


    /**
     * The pId argument is sent as the id part, not as parent_account_group_id. This call has no
     * is_ledger_opening part.
     */
    @Multipart
    @POST("add-edit-account-group")
    fun requestToEditParentAccountGroupAsync(
        @Part("name") name: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("id") pId: RequestBody?,
        @Part("is_ledger_restrictions") ledgerRestrict: RequestBody?
    ): Deferred<AppResponse<ArrayList<GetBranchList>>>

    /**
     * Posts only order_id; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("update-trx-sync")
    fun requestToUpdateTrxSyncAsync(
        @Field("order_id") order_id: Int
    ): Deferred<AppResponse<Any>>


    /**
     * GET list of ViewTransactionStatus rows.
     */
    @GET("view-status")
    fun requestToGetViewStatusAsync(): Deferred<AppResponse<ArrayList<ViewTransactionStatus>>>

    @POST("delete-gullak")
    @FormUrlEncoded
    fun requestToDeleteGullakAsync(
        @Field("slug") slug: String,
        @Field("order_id") orderId: Int
    ): Deferred<AppResponse<User>>

    @Multipart
    @POST("add-user-in-group")
    fun requestAddUserInGroupAsync(
        @Part("from_user") from_user: Int,
        @Part("to_user") to_user: Int
    ): Deferred<AppResponse<ArrayList<MyAccount>>>

    /**
     * Sends the amount under old_amount. The check call below uses the same keys but sends amount
     * instead.
     */
    @FormUrlEncoded
    @POST("delete-account-head-limit")
    fun requestToDeleteAccountHeadLimit(
        @Field("ho_id") hoId: Int,
        @Field("merchant_id") merchantId: Int,
        @Field("date") date: String,
        @Field("account_head_id") accountHeadId: Int,
        @Field("old_amount") amount: String,
        @Field("dop_id") dop: Int
    ): Deferred<AppResponse<String>>

    /**
     * Same six form keys as the delete call, with amount in place of old_amount; the payload is a
     * string.
     */
    @FormUrlEncoded
    @POST("check-account-head-limit")
    fun requestToCheckAccountHeadLimit(
        @Field("ho_id") hoId: Int,
        @Field("merchant_id") merchantId: Int,
        @Field("date") date: String,
        @Field("account_head_id") accountHeadId: Int,
        @Field("amount") amount: String,
        @Field("dop_id") dop: Int
    ): Deferred<AppResponse<String>>

    /**
     * The two Double totals become form values through Double.toString under the default string
     * conversion, so 1500.5 is sent as "1500.5" and 12345678.0 as "1.2345678E7". fiscalYear is
     * dropped when null, while every Int is always present. The reply is one TBDrCrTotal.
     */
    @FormUrlEncoded
    @POST("trial-balance-dr-cr-total")
    fun requestVerifyGrandTotalAsync(
        @Field("total_grand_cr") crAmount: Double,
        @Field("total_grand_dr") drAmount: Double,
        @Field("merchant_id") merchant_id: Int,
        @Field("payment_mode_id") paymentModeId: Int,
        @Field("account_head_id") accountHeadId: Int,
        @Field("account_group_id") accountGroupId: Int,
        @Field("fiscal_year") fiscalYear: String?,
        @Field("from_month") fromMonth: Int,
        @Field("to_month") toMonth: Int
    ): Deferred<AppResponse<TBDrCrTotal>>

    /**
     * Supplier add with four optional file parts, logo, pan_image, gst_image and tan_image, each
     * skipped when null. supplier_type_id and agent_types_id are nullable text parts; every other
     * text part is required.
     */
    @Multipart
    @POST("add-customer-supplier")
    fun requestAddSuppliersAsync(
        @Part("name") name: RequestBody,
        @Part("email") email: RequestBody,
        @Part("mobile") mobile: RequestBody,
        @Part("address") address: RequestBody,
        @Part("country_id") country_id: RequestBody,
        @Part("state_id") state_id: RequestBody,
        @Part("city_id") city_id: RequestBody,
        @Part("pincode") pincode: RequestBody,
        @Part("pancard") pancard: RequestBody,
        @Part("gst") gst: RequestBody,
        @Part("website") website: RequestBody,
        @Part("is_subscribe") isSubscribe: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("supplier_type_id") supplier_type_id: RequestBody?,
        @Part("check_duplicate_name") check_duplicate_name: RequestBody,
        @Part("tan") tan: RequestBody,
        @Part logo: MultipartBody.Part?,
        @Part pan_image: MultipartBody.Part?,
        @Part gst_image: MultipartBody.Part?,
        @Part tan_image: MultipartBody.Part?,
        @Part("agent_types_slug") slugType: RequestBody,
        @Part("agent_types_id") repAgentTypeId: RequestBody?
    ): Deferred<AppResponse<AgentSupplier>>

    /**
     * Same parts as the add call with an id part first; the reply is one AgentSupplier.
     */
    @Multipart
    @POST("add-customer-supplier")
    fun requestEditSuppliersAsync(
        @Part("id") id: RequestBody,
        @Part("name") name: RequestBody,
        @Part("email") email: RequestBody,
        @Part("mobile") mobile: RequestBody,
        @Part("address") address: RequestBody,
        @Part("country_id") country_id: RequestBody,
        @Part("state_id") state_id: RequestBody,
        @Part("city_id") city_id: RequestBody,
        @Part("pincode") pincode: RequestBody,
        @Part("pancard") pancard: RequestBody,
        @Part("gst") gst: RequestBody,
        @Part("website") website: RequestBody,
        @Part("is_subscribe") isSubscribe: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("supplier_type_id") supplier_type_id: RequestBody?,
        @Part("check_duplicate_name") check_duplicate_name: RequestBody,
        @Part("tan") tan: RequestBody,
        @Part logo: MultipartBody.Part?,
        @Part pan_image: MultipartBody.Part?,
        @Part gst_image: MultipartBody.Part?,
        @Part tan_image: MultipartBody.Part?,
        @Part("agent_types_slug") slugType: RequestBody,
        @Part("agent_types_id") repAgentType: RequestBody?
    ): Deferred<AppResponse<AgentSupplier>>

    /**
     * Form-encoded post to the same add-customer-supplier path carrying only id, agent_types_slug
     * and action, with the action string chosen by the caller.
     */
    @FormUrlEncoded
    @POST("add-customer-supplier")
    fun requestDeleteSuppliersAsync(
        @Field("id") id: Int,
        @Field("agent_types_slug") slugType: String,
        @Field("action") action: String
    ): Deferred<AppResponse<Any>>

    /**
     * Fixed path ending in suppliers, decoded into AgentSupplier rows.
     */
    @GET("get-agent-supplier-list/suppliers")
    fun requestGetAgentSupplierListAsync(): Deferred<AppResponse<ArrayList<AgentSupplier>>>

    /**
     * Fixed path ending in customer, decoded into the same AgentSupplier rows.
     */
    @GET("get-agent-supplier-list/customer")
    fun requestGetCustomerListAsync(): Deferred<AppResponse<ArrayList<AgentSupplier>>>

    /**
     * Fixed path ending in partners, decoded into the same AgentSupplier rows.
     */
    @GET("get-agent-supplier-list/partners")
    fun requestGetPartnerListAsync(): Deferred<AppResponse<ArrayList<AgentSupplier>>>

    /**
     * Decodes into Supplier rows, a different type from the AgentSupplier lists above.
     */
    @GET("get-supplier-list")
    fun requestGetSupplierAsync(): Deferred<AppResponse<ArrayList<Supplier>>>

    /**
     * voucher-type-add-edit-delete serves book and type adds, edits and deletes. This add sends
     * name, status and is_ledger_update; the edit below adds id.
     */
    @FormUrlEncoded
    @POST("voucher-type-add-edit-delete")
    fun requestAddVoucherBookAsync(
        @Field("name") title: String,
        @Field("status") status: Int,
        @Field("is_ledger_update") isLedgerUpdate: Int
    ): Deferred<AppResponse<Any>>

    /**
     * Sends the book add's three fields plus id.
     */
    @FormUrlEncoded
    @POST("voucher-type-add-edit-delete")
    fun requestEditVoucherBookAsync(
        @Field("name") title: String,
        @Field("status") status: Int,
        @Field("is_ledger_update") isLedgerUpdate: Int,
        @Field("id") id: Int
    ): Deferred<AppResponse<Any>>

    /**
     * Sends name and status without is_ledger_update; that missing key is the only difference in
     * form keys from the book add.
     */
    @FormUrlEncoded
    @POST("voucher-type-add-edit-delete")
    fun requestAddVoucherTypeAsync(
        @Field("name") title: String,
        @Field("status") status: Int
    ): Deferred<AppResponse<Any>>

    /**
     * Sends name, status and id.
     */
    @FormUrlEncoded
    @POST("voucher-type-add-edit-delete")
    fun requestEditVoucherTypeAsync(
        @Field("name") title: String,
        @Field("status") status: Int,
        @Field("id") id: Int
    ): Deferred<AppResponse<Any>>

    /**
     * Posts action and id; the action value comes from the caller.
     */
    @FormUrlEncoded
    @POST("voucher-type-add-edit-delete")
    fun requestDeleteVoucherTypeAsync(
        @Field("action") action: String,
        @Field("id") id: Int
    ): Deferred<AppResponse<Any>>

    /**
     * This overload has no id and sends the text under title, while the overload with id sends it
     * under name.
     */
    @FormUrlEncoded
    @POST("agent-type-add-edit-delete")
    fun requestEditAgentTypeAsync(
        @Field("title") title: String,
        @Field("status") status: Int
    ): Deferred<AppResponse<Any>>

    /**
     * Has an id field and sends the title argument under name; Kotlin selects it by the third
     * argument.
     */
    @FormUrlEncoded
    @POST("agent-type-add-edit-delete")
    fun requestEditAgentTypeAsync(
        @Field("name") title: String,
        @Field("status") status: Int,
        @Field("id") id: Int
    ): Deferred<AppResponse<Any>>

    /**
     * Posts action and id to agent-type-add-edit-delete.
     */
    @FormUrlEncoded
    @POST("agent-type-add-edit-delete")
    fun requestDeleteAgentTypeAsync(
        @Field("action") action: String,
        @Field("id") id: Int
    ): Deferred<AppResponse<Any>>

    /**
     * Without an id the text goes out as name, the reverse of the agent-type pair. registerTypeId
     * is sent as agent_type_id.
     */
    @FormUrlEncoded
    @POST("register-type-add-edit-delete")
    fun requestEditRegisterTypeAsync(
        @Field("name") title: String,
        @Field("agent_type_id") registerTypeId: Int,
        @Field("status") status: Int
    ): Deferred<AppResponse<Any>>

    /**
     * With an id the text goes out as title, alongside agent_type_id and status.
     */
    @FormUrlEncoded
    @POST("register-type-add-edit-delete")
    fun requestEditRegisterTypeAsync(
        @Field("title") title: String,
        @Field("agent_type_id") registerTypeId: Int,
        @Field("status") status: Int,
        @Field("id") id: Int
    ): Deferred<AppResponse<Any>>

    /**
     * Posts action and id to register-type-add-edit-delete.
     */
    @FormUrlEncoded
    @POST("register-type-add-edit-delete")
    fun requestDeleteRegisterTypeAsync(
        @Field("action") action: String,
        @Field("id") id: Int
    ): Deferred<AppResponse<Any>>

    /**
     * Both fields are Ints and always sent; the payload is a list of untyped elements.
     */
    @FormUrlEncoded
    @POST("cash-book-status-change")
    fun requestBranchChackBookStatusUpdateAsync(
        @Field("merchant_id") merchantId: Int,
        @Field("status") status: Int
    ): Deferred<AppResponse<ArrayList<Any>>>

    /**
     * POST with no parameters and an empty body, decoded into LedgerIO rows.
     */
    @POST("get-ledger-io")
    fun requestGetLedgerAsync(): Deferred<AppResponse<ArrayList<LedgerIO>>>

    /**
     * POST with an empty body, decoded into PaymentModeCashLedger rows.
     */
    @POST("get-payment-mode-ledger")
    fun requestGetPaymentModeLedgerAsync(): Deferred<AppResponse<ArrayList<PaymentModeCashLedger>>>

    /**
     * Draft sync with an uploaded docImage part; currentDate is sent as date and the date argument
     * as deposit_date. This overload and the next differ only in the ninth argument: a
     * MultipartBody.Part here, a RequestBody invoice_file there. A bare null in that position is
     * therefore ambiguous to Kotlin and needs a typed value.
     */
    @Multipart
    @POST("add-draft-form-data")
    fun requestToSyncDataCDBAsync(
        @Part("slug") slug: RequestBody?,
        @Part("merchant_id") merchantId: RequestBody?,
        @Part("parent_merchant_id") parentMerchantId: RequestBody?,
        @Part("amount") amount: RequestBody?,
        @Part("date") currentDate: RequestBody?,
        @Part("deposit_date") date: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("ho_id") hoId: RequestBody?,
        @Part docImage: MultipartBody.Part?,
        @Part("bank_id") bankId: RequestBody?,
        @Part("payment_mode") paymentModeId: RequestBody?,
        @Part("dr_account_head") drAccountHead: RequestBody?,
        @Part("cr_account_head") crAccountHead: RequestBody?,
        @Part("remark_maker") remarkMaker: RequestBody?,
        @Part("account_head_id") accountHead: RequestBody?,
        @Part("dr_type") drType: RequestBody?,
        @Part("cr_type") crType: RequestBody?,
        @Part("remark") checkerRemark: RequestBody?,
        @Part("net_amount_balance") netAmountBal: RequestBody?,
        @Part("reason_list_id") reasonId: RequestBody?,
        @Part("amt_type_id") amtTypeId: RequestBody?,
        @Part("dop_amt_id") dopaAmtId: RequestBody?,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody?,
        @Part("dop_amt_json_data") dopAmtJSONData: RequestBody?
    ): Deferred<AppResponse<User>>

    /**
     * Same draft parts with invoice_file as text in place of the upload; null parts are skipped as
     * in the overload above.
     */
    @Multipart
    @POST("add-draft-form-data")
    fun requestToSyncDataCDBAsync(
        @Part("slug") slug: RequestBody?,
        @Part("merchant_id") merchantId: RequestBody?,
        @Part("parent_merchant_id") parentMerchantId: RequestBody?,
        @Part("amount") amount: RequestBody?,
        @Part("date") currentDate: RequestBody?,
        @Part("deposit_date") date: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("ho_id") hoId: RequestBody?,
        @Part("invoice_file") imageFileUrl: RequestBody?,
        @Part("bank_id") bankId: RequestBody?,
        @Part("payment_mode") paymentModeId: RequestBody?,
        @Part("dr_account_head") drAccountHead: RequestBody?,
        @Part("cr_account_head") crAccountHead: RequestBody?,
        @Part("remark_maker") remarkMaker: RequestBody?,
        @Part("account_head_id") accountHead: RequestBody?,
        @Part("dr_type") drType: RequestBody?,
        @Part("cr_type") crType: RequestBody?,
        @Part("remark") checkerRemark: RequestBody?,
        @Part("net_amount_balance") netAmountBal: RequestBody?,
        @Part("reason_list_id") reasonId: RequestBody?,
        @Part("amt_type_id") amtTypeId: RequestBody?,
        @Part("dop_amt_id") dopaAmtId: RequestBody?,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody?,
        @Part("dop_amt_json_data") dopAmtJSONData: RequestBody?
    ): Deferred<AppResponse<User>>

    /**
     * Receipt draft sync sending amount and receipt_date, an optional docImage, and an
     * invoiceFileIB list written element by element.
     */
    @Multipart
    @POST("add-draft-form-data")
    fun requestToSyncDataCashReceiptAsync(
        @Part("slug") slug: RequestBody?,
        @Part("merchant_id") merchantId: RequestBody?,
        @Part("parent_merchant_id") parentMerchantId: RequestBody?,
        @Part("amount") amount: RequestBody?,
        @Part("date") currentDate: RequestBody?,
        @Part("receipt_date") date: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("ho_id") hoId: RequestBody?,
        @Part docImage: MultipartBody.Part?,
        @Part("payment_mode") paymentModeId: RequestBody?,
        @Part("dr_account_head") drAccountHead: RequestBody?,
        @Part("cr_account_head") crAccountHead: RequestBody?,
        @Part("remark_maker") remarkMaker: RequestBody?,
        @Part("account_head_id") accountHead: RequestBody?,
        @Part("dr_type") drType: RequestBody?,
        @Part("cr_type") crType: RequestBody?,
        @Part("remark") checkerRemark: RequestBody?,
        @Part("net_amount_balance") netAmountBal: RequestBody?,
        @Part invoiceFileIB: List<MultipartBody.Part>?,
        @Part("reason_list_id") reason_list_id: RequestBody?,
        @Part("amt_type_id") amtTypeId: RequestBody?,
        @Part("dop_amt_id") dopaAmtId: RequestBody?,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody?,
        @Part("dop_amt_json_data") dopAmtJSONData: RequestBody?
    ): Deferred<AppResponse<User>>

    /**
     * Same parts as the receipt draft above, but with invoice_file as text where docImage was. The
     * invoiceFileIB list is still uploaded.
     */
    @Multipart
    @POST("add-draft-form-data")
    fun requestToSyncDataCashReceiptAsync(
        @Part("slug") slug: RequestBody?,
        @Part("merchant_id") merchantId: RequestBody?,
        @Part("parent_merchant_id") parentMerchantId: RequestBody?,
        @Part("amount") amount: RequestBody?,
        @Part("date") currentDate: RequestBody?,
        @Part("receipt_date") date: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("ho_id") hoId: RequestBody?,
        @Part("invoice_file") imageFileUrl: RequestBody?,
        @Part("payment_mode") paymentModeId: RequestBody?,
        @Part("dr_account_head") drAccountHead: RequestBody?,
        @Part("cr_account_head") crAccountHead: RequestBody?,
        @Part("remark_maker") remarkMaker: RequestBody?,
        @Part("account_head_id") accountHead: RequestBody?,
        @Part("dr_type") drType: RequestBody?,
        @Part("cr_type") crType: RequestBody?,
        @Part("remark") checkerRemark: RequestBody?,
        @Part("net_amount_balance") netAmountBal: RequestBody?,
        @Part invoiceFileIB: List<MultipartBody.Part>?,
        @Part("reason_list_id") reason_list_id: RequestBody?,
        @Part("amt_type_id") amtTypeId: RequestBody?,
        @Part("dop_amt_id") dopaAmtId: RequestBody?,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody?,
        @Part("dop_amt_json_data") dopAmtJSONData: RequestBody?
    ): Deferred<AppResponse<User>>

    /**
     * Draft sync whose merchantId argument is sent as sender_merchant_id and parentMerchantId as
     * receiver_merchant_id. It carries only eleven parts, the last an optional docImage upload.
     */
    @Multipart
    @POST("add-draft-form-data")
    fun requestToSyncDataCashTransferIBAsync(
        @Part("slug") slug: RequestBody?,
        @Part("sender_merchant_id") merchantId: RequestBody?,
        @Part("receiver_merchant_id") parentMerchantId: RequestBody?,
        @Part("total_amount") amount: RequestBody?,
        @Part("date") currentDate: RequestBody?,
        @Part("date_of_transfer") date: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("rahebar_id") rahebarId: RequestBody?,
        @Part("remark") remark: RequestBody?,
        @Part("ho_id") hoId: RequestBody?,
        @Part docImage: MultipartBody.Part?
    ): Deferred<AppResponse<User>>

    /**
     * Non-null overload with invoice_file text in place of the upload, using the same sender and
     * receiver keys. Kotlin chooses between the two by the type of the last argument.
     */
    @Multipart
    @POST("add-draft-form-data")
    fun requestToSyncDataCashTransferIBAsync(
        @Part("slug") slug: RequestBody,
        @Part("sender_merchant_id") merchantId: RequestBody,
        @Part("receiver_merchant_id") parentMerchantId: RequestBody,
        @Part("total_amount") amount: RequestBody,
        @Part("date") currentDate: RequestBody,
        @Part("date_of_transfer") date: RequestBody,
        @Part("status") status: RequestBody,
        @Part("rahebar_id") rahebarId: RequestBody,
        @Part("remark") remark: RequestBody,
        @Part("ho_id") hoId: RequestBody,
        @Part("invoice_file") imageFileUrl: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * Sends order_id, merchant_id and sender_merchant_id as separate parts, with parentMerchantId
     * going out as receiver_merchant_id. docImage and the fields from reasonId through
     * dopAmtJSONData may be null and are then skipped. invoiceFileIB is a required list but may be
     * empty.
     */
    @Multipart
    @POST("add-draft-form-data")
    fun requestToSyncDataCashTransferMMAsync(
        @Part("order_id") order_id: RequestBody,
        @Part("slug") slug: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("sender_merchant_id") sender_merchant_id: RequestBody,
        @Part("receiver_merchant_id") parentMerchantId: RequestBody,
        @Part("total_amount") amount: RequestBody,
        @Part("date") currentDate: RequestBody,
        @Part("date_of_transfer") date: RequestBody,
        @Part("status") status: RequestBody,
        @Part("rahebar_id") rahebarId: RequestBody,
        @Part("remark") remark: RequestBody,
        @Part("receiver_rahebar_id") receiverRahebarId: RequestBody,
        @Part("ho_id") hoId: RequestBody,
        @Part docImage: MultipartBody.Part?,
        @Part("payment_mode") paymentModeId: RequestBody,
        @Part("dr_account_head") drAccountHead: RequestBody,
        @Part("cr_account_head") crAccountHead: RequestBody,
        @Part("remark_maker") remarkMaker: RequestBody,
        @Part("account_head_id") accountHead: RequestBody,
        @Part("dr_type") drType: RequestBody,
        @Part("cr_type") crType: RequestBody,
        @Part("ib_status") ibStatus: RequestBody,
        @Part("net_amount_balance") netAmountBal: RequestBody,
        @Part invoiceFileIB: List<MultipartBody.Part>,
        @Part("reason_list_id") reasonId: RequestBody?,
        @Part("amt_type_id") amtTypeId: RequestBody?,
        @Part("dop_amt_id") dopaAmtId: RequestBody?,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody?,
        @Part("dop_amt_json_data") dopAmtJSONData: RequestBody?
    ): Deferred<AppResponse<User>>

    /**
     * Overload without order_id or sender_merchant_id, carrying invoice_file text in place of
     * docImage; every part is required.
     */
    @Multipart
    @POST("add-draft-form-data")
    fun requestToSyncDataCashTransferMMAsync(
        @Part("slug") slug: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("receiver_merchant_id") parentMerchantId: RequestBody,
        @Part("total_amount") amount: RequestBody,
        @Part("date") currentDate: RequestBody,
        @Part("date_of_transfer") date: RequestBody,
        @Part("status") status: RequestBody,
        @Part("rahebar_id") rahebarId: RequestBody,
        @Part("remark") remark: RequestBody,
        @Part("receiver_rahebar_id") receiverRahebarId: RequestBody,
        @Part("ho_id") hoId: RequestBody,
        @Part("invoice_file") imageFileUrl: RequestBody,
        @Part("payment_mode") paymentModeId: RequestBody,
        @Part("dr_account_head") drAccountHead: RequestBody,
        @Part("cr_account_head") crAccountHead: RequestBody,
        @Part("remark_maker") remarkMaker: RequestBody,
        @Part("account_head_id") accountHead: RequestBody,
        @Part("dr_type") drType: RequestBody,
        @Part("cr_type") crType: RequestBody,
        @Part("ib_status") ibStatus: RequestBody,
        @Part("net_amount_balance") netAmountBal: RequestBody,
        @Part invoiceFileIB: List<MultipartBody.Part>,
        @Part("reason_list_id") reasonId: RequestBody,
        @Part("amt_type_id") amtTypeId: RequestBody,
        @Part("dop_amt_id") dopaAmtId: RequestBody,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody,
        @Part("dop_amt_json_data") dopAmtJSONData: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * Petty-cash draft sync with a docImageList upload right after the invoice_file_type[] parts.
     * Per-row lists expand to one part per element, as in the CexpPV calls, and the supplier id
     * and name come last.
     */
    @Multipart
    @POST("add-draft-form-data")
    fun requestToSyncDataCashTransferPettyCashAsync(
        @Part("slug") slug: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("parent_merchant_id") parentMerchantId: RequestBody,
        @Part("total_amount") totalAmount: RequestBody,
        @Part("date") currentDate: RequestBody,
        @Part("expense_date") expense_date: RequestBody,
        @Part("status") status: RequestBody,
        @Part("reason_list_id") reasonListId: RequestBody,
        @Part("ho_id") hoId: RequestBody,
        @Part("account_head_id[]") accountHeadId: ArrayList<Int>,
        @Part("item_list_id[]") itemListId: ArrayList<String>,
        @Part("bill_no[]") billNo: ArrayList<String>,
        @Part("amount[]") amount: ArrayList<Float>,
        @Part("invoice_file[]") imageFileUrl: ArrayList<String>,
        @Part("invoice_file_type[]") imageFileType: ArrayList<Int>,
        @Part docImageList: MutableList<MultipartBody.Part>,
        @Part("payment_mode") paymentModeId: RequestBody,
        @Part("remark_maker") makerRemark: RequestBody,
        @Part("dr_type[]") drType: ArrayList<String>,
        @Part("cr_type[]") crType: ArrayList<String>,
        @Part("dr_account_head[]") drAccountHead: ArrayList<Int>,
        @Part("cr_account_head[]") crAccountHead: ArrayList<Int>,
        @Part("remark") checkerRemark: RequestBody,
        @Part("delete_account_head_id") deleteAccountHeadId: RequestBody,
        @Part("net_amount_balance") netAmountBal: RequestBody,
        @Part invoiceFileIB: List<MultipartBody.Part>,
        @Part("old_amount[]") oldAmountArray: ArrayList<Float>,
        @Part("amt_type_id") amtTypeId: RequestBody,
        @Part("dop_amt_id") dopaAmtId: RequestBody,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody,
        @Part("dop_amt_json_data[]") dopAmtJSONData: ArrayList<String>,
        @Part("is_registered") isRegister: RequestBody,
        @Part("supplier_type_id") suplierTypeId: RequestBody,
        @Part("gst") gst: RequestBody,
        @Part("petty_cash_suppliers_id") payerId: RequestBody,
        @Part("petty_cash_suppliers_name") payerName: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * Same draft parts as above without docImageList; Kotlin picks it by the shorter argument
     * list.
     */
    @Multipart
    @POST("add-draft-form-data")
    fun requestToSyncDataCashTransferPettyCashAsync(
        @Part("slug") slug: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("parent_merchant_id") parentMerchantId: RequestBody,
        @Part("total_amount") totalAmount: RequestBody,
        @Part("date") currentDate: RequestBody,
        @Part("expense_date") expense_date: RequestBody,
        @Part("status") status: RequestBody,
        @Part("reason_list_id") reasonListId: RequestBody,
        @Part("ho_id") hoId: RequestBody,
        @Part("account_head_id[]") accountHeadId: ArrayList<Int>,
        @Part("item_list_id[]") itemListId: ArrayList<String>,
        @Part("bill_no[]") billNo: ArrayList<String>,
        @Part("amount[]") amount: ArrayList<Float>,
        @Part("invoice_file[]") imageFileUrl: ArrayList<String>,
        @Part("invoice_file_type[]") imageFileType: ArrayList<Int>,
        @Part("payment_mode") paymentModeId: RequestBody,
        @Part("remark_maker") makerRemark: RequestBody,
        @Part("dr_type[]") drType: ArrayList<String>,
        @Part("cr_type[]") crType: ArrayList<String>,
        @Part("dr_account_head[]") drAccountHead: ArrayList<Int>,
        @Part("cr_account_head[]") crAccountHead: ArrayList<Int>,
        @Part("remark") checkerRemark: RequestBody,
        @Part("delete_account_head_id") deleteAccountHeadId: RequestBody,
        @Part("net_amount_balance") netAmountBal: RequestBody,
        @Part invoiceFileIB: List<MultipartBody.Part>,
        @Part("old_amount[]") oldAmountArray: ArrayList<Float>,
        @Part("amt_type_id") amtTypeId: RequestBody,
        @Part("dop_amt_id") dopaAmtId: RequestBody,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody,
        @Part("dop_amt_json_data[]") dopAmtJSONData: ArrayList<String>,
        @Part("is_registered") isRegister: RequestBody,
        @Part("supplier_type_id") suplierTypeId: RequestBody,
        @Part("gst") gst: RequestBody,
        @Part("petty_cash_suppliers_id") payerId: RequestBody,
        @Part("petty_cash_suppliers_name") payerName: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * With-bill draft sync that adds user_type and payer_pancard after ho_id. docImageList follows
     * invoice_file_type[], and the supplier id and name sit near the start rather than at the end.
     */
    @Multipart
    @POST("add-draft-form-data")
    fun requestToSyncDataCashTransferPettyCashWithBillAsync(
        @Part("slug") slug: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("parent_merchant_id") parentMerchantId: RequestBody,
        @Part("total_amount") totalAmount: RequestBody,
        @Part("date") currentDate: RequestBody,
        @Part("expense_date") expense_date: RequestBody,
        @Part("status") status: RequestBody,
        @Part("reason_list_id") reasonListId: RequestBody,
        @Part("ho_id") hoId: RequestBody,
        @Part("user_type") userType: RequestBody,
        @Part("petty_cash_suppliers_id") payerId: RequestBody,
        @Part("petty_cash_suppliers_name") payerName: RequestBody,
        @Part("payer_pancard") payerPANCard: RequestBody,
        @Part("account_head_id[]") accountHeadId: ArrayList<Int>,
        @Part("item_list_id[]") itemListId: ArrayList<String>,
        @Part("bill_no[]") billNo: ArrayList<String>,
        @Part("amount[]") amount: ArrayList<Float>,
        @Part("invoice_file[]") imageFileUrl: ArrayList<String>,
        @Part("invoice_file_type[]") imageFileType: ArrayList<Int>,
        @Part docImageList: List<MultipartBody.Part>,
        @Part("payment_mode") paymentModeId: RequestBody,
        @Part("remark_maker") makerRemark: RequestBody,
        @Part("dr_type[]") drType: ArrayList<String>,
        @Part("cr_type[]") crType: ArrayList<String>,
        @Part("dr_account_head[]") drAccountHead: ArrayList<Int>,
        @Part("cr_account_head[]") crAccountHead: ArrayList<Int>,
        @Part("remark") checkerRemark: RequestBody,
        @Part("delete_account_head_id") deleteAccountHeadId: RequestBody,
        @Part("net_amount_balance") netAmountBal: RequestBody,
        @Part invoiceFileIB: List<MultipartBody.Part>,
        @Part("old_amount[]") oldAmountArray: ArrayList<Float>,
        @Part("amt_type_id") amtTypeId: RequestBody,
        @Part("dop_amt_id") dopaAmtId: RequestBody,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody,
        @Part("dop_amt_json_data[]") dopAmtJSONData: ArrayList<String>,
        @Part("is_registered") isRegister: RequestBody,
        @Part("supplier_type_id") suplierTypeId: RequestBody,
        @Part("gst") gst: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * The with-bill draft parts without docImageList.
     */
    @Multipart
    @POST("add-draft-form-data")
    fun requestToSyncDataCashTransferPettyCashWithBillAsync(
        @Part("slug") slug: RequestBody,
        @Part("merchant_id") merchantId: RequestBody,
        @Part("parent_merchant_id") parentMerchantId: RequestBody,
        @Part("total_amount") totalAmount: RequestBody,
        @Part("date") currentDate: RequestBody,
        @Part("expense_date") expense_date: RequestBody,
        @Part("status") status: RequestBody,
        @Part("reason_list_id") reasonListId: RequestBody,
        @Part("ho_id") hoId: RequestBody,
        @Part("user_type") userType: RequestBody,
        @Part("petty_cash_suppliers_id") payerId: RequestBody,
        @Part("petty_cash_suppliers_name") payerName: RequestBody,
        @Part("payer_pancard") payerPANCard: RequestBody,
        @Part("account_head_id[]") accountHeadId: ArrayList<Int>,
        @Part("item_list_id[]") itemListId: ArrayList<String>,
        @Part("bill_no[]") billNo: ArrayList<String>,
        @Part("amount[]") amount: ArrayList<Float>,
        @Part("invoice_file[]") imageFileUrl: ArrayList<String>,
        @Part("invoice_file_type[]") imageFileType: ArrayList<Int>,
        @Part("payment_mode") paymentModeId: RequestBody,
        @Part("remark_maker") makerRemark: RequestBody,
        @Part("dr_type[]") drType: ArrayList<String>,
        @Part("cr_type[]") crType: ArrayList<String>,
        @Part("dr_account_head[]") drAccountHead: ArrayList<Int>,
        @Part("cr_account_head[]") crAccountHead: ArrayList<Int>,
        @Part("remark") checkerRemark: RequestBody,
        @Part("delete_account_head_id") deleteAccountHeadId: RequestBody,
        @Part("net_amount_balance") netAmountBal: RequestBody,
        @Part invoiceFileIB: List<MultipartBody.Part>,
        @Part("old_amount[]") oldAmountArray: ArrayList<Float>,
        @Part("amt_type_id") amtTypeId: RequestBody,
        @Part("dop_amt_id") dopaAmtId: RequestBody,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody,
        @Part("dop_amt_json_data[]") dopAmtJSONData: ArrayList<String>,
        @Part("is_registered") isRegister: RequestBody,
        @Part("supplier_type_id") suplierTypeId: RequestBody,
        @Part("gst") gst: RequestBody
    ): Deferred<AppResponse<User>>

    /**
     * Gullak draft sync sending cash_receipt_amount, receipt_date, an optional docImage and an
     * invoiceFileIB list, with each null part skipped.
     */
    @Multipart
    @POST("add-draft-form-data")
    fun requestToSyncDataGullakAsync(
        @Part("slug") slug: RequestBody?,
        @Part("merchant_id") merchantId: RequestBody?,
        @Part("parent_merchant_id") parentMerchantId: RequestBody?,
        @Part("cash_receipt_amount") amount: RequestBody?,
        @Part("date") currentDate: RequestBody?,
        @Part("receipt_date") date: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("ho_id") hoId: RequestBody?,
        @Part docImage: MultipartBody.Part?,
        @Part("payment_mode") paymentModeId: RequestBody?,
        @Part("dr_account_head") drAccountHead: RequestBody?,
        @Part("cr_account_head") crAccountHead: RequestBody?,
        @Part("remark_maker") remarkMaker: RequestBody?,
        @Part("account_head_id") accountHead: RequestBody?,
        @Part("dr_type") drType: RequestBody?,
        @Part("cr_type") crType: RequestBody?,
        @Part("remark") checkerRemark: RequestBody?,
        @Part("net_amount_balance") netAmountBal: RequestBody?,
        @Part invoiceFileIB: List<MultipartBody.Part>?,
        @Part("reason_list_id") reason_receipt_id: RequestBody?,
        @Part("amt_type_id") amtTypeId: RequestBody?,
        @Part("dop_amt_id") dopaAmtId: RequestBody?,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody?,
        @Part("dop_amt_json_data") dopAmtJSONData: RequestBody?
    ): Deferred<AppResponse<User>>

    /**
     * Overload with invoice_file as text in place of docImage. As with the other draft pairs, a
     * bare null in that ninth position is ambiguous to Kotlin.
     */
    @Multipart
    @POST("add-draft-form-data")
    fun requestToSyncDataGullakAsync(
        @Part("slug") slug: RequestBody?,
        @Part("merchant_id") merchantId: RequestBody?,
        @Part("parent_merchant_id") parentMerchantId: RequestBody?,
        @Part("cash_receipt_amount") amount: RequestBody?,
        @Part("date") currentDate: RequestBody?,
        @Part("receipt_date") date: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("ho_id") hoId: RequestBody?,
        @Part("invoice_file") imageFileUrl: RequestBody?,
        @Part("payment_mode") paymentModeId: RequestBody?,
        @Part("dr_account_head") drAccountHead: RequestBody?,
        @Part("cr_account_head") crAccountHead: RequestBody?,
        @Part("remark_maker") remarkMaker: RequestBody?,
        @Part("account_head_id") accountHead: RequestBody?,
        @Part("dr_type") drType: RequestBody?,
        @Part("cr_type") crType: RequestBody?,
        @Part("remark") checkerRemark: RequestBody?,
        @Part("net_amount_balance") netAmountBal: RequestBody?,
        @Part invoiceFileIB: List<MultipartBody.Part>?,
        @Part("reason_list_id") reason_receipt_id: RequestBody?,
        @Part("amt_type_id") amtTypeId: RequestBody?,
        @Part("dop_amt_id") dopaAmtId: RequestBody?,
        @Part("dr_cr_amt_flag") drCrAmtFlag: RequestBody?,
        @Part("dop_amt_json_data") dopAmtJSONData: RequestBody?
    ): Deferred<AppResponse<User>>


}
