// Stand-in for Firebase Auth phone sign-in (com.google.firebase.auth), which no registry serves;
// written from its caller, activity/OTPActivity.kt. A plain stand-in: it sends no SMS and fills in
// no code, so the code is typed by hand and checked by the server (OtpViewModel.verifyOTP).
package com.google.firebase.auth;

/** The result of a completed verification: the SMS code it read. */
public final class PhoneAuthCredential {
    private final String smsCode;

    PhoneAuthCredential(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
