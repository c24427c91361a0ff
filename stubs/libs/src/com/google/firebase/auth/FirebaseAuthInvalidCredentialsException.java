// Stand-in for Firebase Auth phone sign-in (com.google.firebase.auth), which no registry serves;
// written from its caller, activity/OTPActivity.kt. A plain stand-in: it sends no SMS and fills in
// no code, so the code is typed by hand and checked by the server (OtpViewModel.verifyOTP).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** A verification failure because the number or code is not valid. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
