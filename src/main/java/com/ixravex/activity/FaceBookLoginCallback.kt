package com.ixravex.activity

import android.os.Bundle
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult

/**
 * Result of the Facebook login started in LoginActivity. On success the profile is read from the
 * graph and sent to the server as a social login with provider "facebook".
 */
internal class FaceBookLoginCallback(private val activity: LoginActivity) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        val request = GraphRequest.newMeRequest(result.accessToken) { user, _ ->
            if (user != null) {
                activity.providerId = user.optString("id")
                activity.firstName = user.optString("first_name")
                activity.lastName = user.optString("last_name")
                activity.email = user.optString("email")
                activity.profileUrl = user.optJSONObject("picture")?.optJSONObject("data")?.optString("url") ?: ""
                activity.loginViewModel.socialLogin(activity.profileUrl, activity.email, activity.firstName, activity.lastName,
                    "facebook", activity.providerId, activity.sessionManager.getFirebaseToken())
            }
        }
        val parameters = Bundle()
        parameters.putString("fields", "id,first_name,last_name,email,picture.type(large)")
        request.parameters = parameters
        request.executeAsync()
    }

    override fun onCancel() {}

    override fun onError(error: FacebookException) {
        activity.showMsg(error.message ?: "")
    }
}
