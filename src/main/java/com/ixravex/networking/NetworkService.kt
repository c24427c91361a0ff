package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.model.Merchant
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend functions that run the NetworkRequest calls on the IO dispatcher and await their results.
class NetworkService(
    private val networkRequest: NetworkRequest
) {

    /**
     * Call from a coroutine; both the request and the wait for it run on the IO dispatcher, so a
     * main-thread caller is not blocked. Null arguments are passed on unchecked.
     */
    suspend fun requestLogin(email: String?, password: String?, firebaseToken: String?): AppResponse<User> = withContext(Dispatchers.IO) {
        // Nothing here catches a failure raised by await(), so it reaches the caller rather than
        // becoming an AppResponse.
        networkRequest.requestLoginAsync(email, password, firebaseToken).await()
    }

    suspend fun requestForgotPassword(email: String?): AppResponse<Any> = withContext(Dispatchers.IO) {
        networkRequest.requestForgotPasswordAsync(email).await()
    }

    suspend fun requestResetPassword(
        otp: String?,
        email: String?,
        password: String?
    ): AppResponse<Any> = withContext(Dispatchers.IO) {
        networkRequest.requestResetPasswordAsync(otp, email, password).await()
    }

    suspend fun requestForgotPasswordOtp(email: String?, finalOtp: String?): AppResponse<Any> = withContext(Dispatchers.IO) {
        networkRequest.requestForgotPasswordOtpAsync(email, finalOtp).await()
    }

    suspend fun requestToCheckBranch(
        email: String?,
        phoneNumber: String?,
        trustCode:String?,
        name:String?,
        firebaseToken:String?
    ): AppResponse<Merchant> = withContext(Dispatchers.IO){
        // All five arguments are String?, so a swapped order still compiles; keep it matching
        // requestToCheckBranchAsync.
        networkRequest.requestToCheckBranchAsync(email,phoneNumber,trustCode,name,firebaseToken).await()
    }


    suspend fun requestToAddEnin(
        email: String?,
        phoneNumber: String?,
        panCardTrustCode: String?,
        imeiNumber: String?,
        firebaseToken: String?
    ): AppResponse<String> = withContext(Dispatchers.IO){
        // Same positional rule applies to requestToAddEninAsync.
        networkRequest.requestToAddEninAsync(email,phoneNumber,panCardTrustCode,imeiNumber,firebaseToken).await()
    }

    suspend fun requestToCheckTrustCode(trustCode:String?): AppResponse<Merchant> = withContext(Dispatchers.IO){
        networkRequest.requestToCheckTrustCodeAsync(trustCode).await()
    }

    suspend fun requestToCheckEmail(email:String?,phone:String?,userId:Int): AppResponse<Merchant> = withContext(Dispatchers.IO){
        networkRequest.requestToCheckEmailAsync(email, phone, userId).await()
    }


    suspend fun requestToCheckOTP(userId:Int,otp:String?): AppResponse<Merchant> = withContext(Dispatchers.IO){
        networkRequest.requestToCheckOTPAsync(userId, otp).await()
    }

}
