/*
 * A Graph API request callback that logs the user out through LoginManager when the request
 * completes. The response, which may be null, is not inspected.
 */
package com.ixravex.activity

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager

internal object DisconnectFromFacebookCallback : GraphRequest.Callback {
    override fun onCompleted(graphResponse: GraphResponse?) {
        LoginManager.getInstance().logOut()
    }
}
