package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.model.Merchant
import com.ixravex.roomDB.entity.User

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody
import okhttp3.RequestBody

// Suspend functions that send OTP-resend and registration requests on the IO dispatcher.
class NetworkService private constructor(private val networkRequest: NetworkRequest) {

    /**
     * Each call builds a new service from the Retrofit client and replaces INSTANCE, so the result
     * is never null despite the nullable return type.
     */
    companion object {
        private var INSTANCE: NetworkService? = null

        fun getNetWorkServiceInstance(): NetworkService? {
            INSTANCE = NetworkService(
                WebServiceFactory.getClientRetrofit().create(NetworkRequest::class.java))
            return INSTANCE
        }
    }


    /**
     * Request to resend the OTP
     *
     * @param userId
     */
    suspend fun requestToResendOTP(userId: Int): AppResponse<Merchant> {
        // The request runs on the IO dispatcher, so callers may call this from the main thread.
        // Nothing is caught here, so any exception thrown by await reaches the caller.
        return withContext(Dispatchers.IO) {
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
        return withContext(Dispatchers.IO) {
            // The argument order here differs from this method's parameters: institutionTypeId and
            // shortCode come before firebaseToken, followed by the fixed device type "1". These
            // arguments are positional, so keep them in this order when adding or moving fields.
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
        // Every field arrives as a prebuilt multipart RequestBody, and the caller supplies
        // deviceType. logoImage may be null and is passed on as it is.
        return withContext(Dispatchers.IO) {
            networkRequest.requestRegisterWithLogoAsync(userId, merchant_id, phoneNumber, email, password,
                phoneNumberOTP, firstName, lastName, rahebarId, rahebarMobile, gender, address, countryId, stateId,
                cityId, city_name, zipcode, PANCard, trustCode, institutionTypeId, shortCode, firebaseToken, deviceType,
                companyName, merchantTypeId, logoImage, title, admin_refer_id, gstNumber, websiteUrl, landlineNumber).await()
        }
    }

    /**
     * Multipart registration with a document image. Unlike the logo variant, it sends
     * documentTypeId and documentIdNumber instead of PANCard and trustCode. docImage may be null.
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
        return withContext(Dispatchers.IO) {
            // The arguments follow the same positional order as this method's parameters.
            networkRequest.requestRegisterWithDocAsync(userId, merchant_id, phoneNumber, email, password,
                phoneNumberOTP, firstName, lastName, rahebarId, rahebarMobile, gender, documentTypeId,
                documentIdNumber, address, countryId, stateId,
                cityId, city_name, zipcode, institutionTypeId, shortCode, firebaseToken, deviceType,
                companyName, merchantTypeId, docImage, title, admin_refer_id, gstNumber, websiteUrl, landlineNumber).await()
        }
    }
}
