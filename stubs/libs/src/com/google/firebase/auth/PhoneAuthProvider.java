// Stand-in for Firebase Auth phone sign-in (com.google.firebase.auth), which no registry serves;
// written from its caller, activity/OTPActivity.kt. A plain stand-in: it sends no SMS and fills in
// no code, so the code is typed by hand and checked by the server (OtpViewModel.verifyOTP).
package com.google.firebase.auth;

import android.app.Activity;

import com.google.firebase.FirebaseException;

import java.util.concurrent.TimeUnit;

/** Phone-number verification by SMS; here no message is sent and no callback is made. */
public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    /** Sends nothing: the code the user gets from the app's server is typed in and checked there. */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
    }

    /** What a verification reports back. */
    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    /** Lets a later request send the code again. */
    public static class ForceResendingToken {
        private ForceResendingToken() {
        }
    }
}
