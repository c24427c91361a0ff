package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.model.CommonData
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.MerchantRepType
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Each request runs on the IO dispatcher and returns the awaited response.
class NetworkService (private val networkRequest :  NetworkRequest) {

    /**
     * Every field travels as a RequestBody and both images as MultipartBody.Part; no parameter is
     * nullable, so both image parts must always be supplied.
     */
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
        // Arguments are forwarded positionally in declaration order; almost all share the
        // RequestBody type, so swapping two still compiles but sends a value under the wrong
        // field.
        return withContext(Dispatchers.IO)
            {networkRequest.requestRegisterWithDocNLogoAsync(userId,merchant_id,phoneNumber,email,password,phoneNumberOTP,
                firstName,lastName, rahebarId,rahebarMobile, gender,documentTypeId,documentIdNumber,address
                ,countryId,stateId,cityId,city_name,zipcode,PANCard,trustCode,institutionTypeId,shortCode,firebaseToken,
                deviceType,companyName, merchantTypeId, docImage,logoImage, title, admin_refer_id, gstNumber,
                websiteUrl, landlineNumber, ashramId ).await()}
    }


    suspend fun requestSocialLogin(
        profileImage : String,
        email : String,
        firstName : String,
        lastName : String,
        firebaseToken : String,
        provider : String,
        providerId : String
    ) : AppResponse<User>{
        // Nothing here catches errors; an exception from await, including cancellation of the
        // calling coroutine, propagates to the caller.
        return withContext(Dispatchers.IO)
            {networkRequest.requestSocialLoginAsync(profileImage,email,firstName
                ,lastName, firebaseToken,provider,providerId).await()}
    }

    suspend fun requestSkipVisitor(
        firebaseToken: String,imei: String,osVersion: String
    ) : AppResponse<User>{
        // The device values are forwarded as given, with no check for empty strings.
        return withContext(Dispatchers.IO)
            {networkRequest.requestSkipVisitorAsync(firebaseToken,imei,osVersion).await()}
    }


    /**
     * The lookup calls below take no input and differ only in the list element type they return.
     */
    suspend fun requestToGetDocumentType() : AppResponse<ArrayList<CommonData>>{
        return withContext(Dispatchers.IO)
            {networkRequest.requestToGetDocumentTypeAsync().await()}
    }
    suspend fun requestToGetCountry() : AppResponse<ArrayList<Country>>{
        return withContext(Dispatchers.IO)
            {networkRequest.requestToGetCountryAsync().await()}
    }

    suspend fun requestToGetRegisterType() : AppResponse<ArrayList<RegistrationType>>{
        return withContext(Dispatchers.IO)
            {networkRequest.requestToGetRegisterTypeAsync().await()}
    }

    suspend fun requestToGetMerchantRepAgentType() : AppResponse<ArrayList<MerchantRepType>>{
        return withContext(Dispatchers.IO)
            {networkRequest.requestToGetRepAgentTypeAsync().await()}
    }

}
