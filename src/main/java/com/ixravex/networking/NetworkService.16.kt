package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Suspending helpers that send profile edit requests on the IO dispatcher and return the
// server's user response.
class NetworkService(private val networkRequest: NetworkRequest) {

    /**
     * Variant with no image part. Every field arrives as an already prepared request body.
     */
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
        // await() rethrows whatever failure completed the deferred, so callers get that exception
        // instead of an AppResponse. The IO dispatcher keeps the caller's thread free while it
        // waits.
        return withContext(Dispatchers.IO) {
            // Arguments go by position, and nearly all are RequestBody, so swapping two of them
            // still compiles. Keep this order identical to the parameter list of
            // requestEditProfileAsync.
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

    /**
     * Same fields as requestEditPrifle, plus an optional document image part.
     */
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
        return withContext(Dispatchers.IO) {
            // docImage sits between deviceType and title, matching requestEditProfileWithDocument.
            // It is passed on unchanged even when null.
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

    /**
     * Same fields as requestEditPrifle, plus an optional profile image part.
     */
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
        return withContext(Dispatchers.IO) {
            // profile_image takes the slot after deviceType, the same place docImage has in the
            // document variant.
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

    /**
     * rbIsMpin and shoHideTimeStamp fill the slots that the other variants call isMpin and
     * timeStamp.
     */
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
        return withContext(Dispatchers.IO) {
            // Both image parts follow deviceType, with docImage first. Both are
            // MultipartBody.Part?, so reversing them would still compile.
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

}
