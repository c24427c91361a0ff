/*
 * Graph request callback that logs the user out through the Facebook LoginManager when the request
 * completes, without reading the response, even when it is null.
 */
package com.ixravex.activity

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager

object FacebookDisconnectCallback: GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse?) {
        LoginManager.getInstance().logOut()
    }
}
