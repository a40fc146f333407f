// Stand-in for Firebase Authentication's PhoneAuthCredential (firebase-auth, not served here): the
// verification id and the SMS code the user typed.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhoneAuthCredential extends AuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @NonNull
    @Override
    public String getProvider() {
        return PhoneAuthProvider.PROVIDER_ID;
    }

    @Nullable
    public String getSmsCode() {
        return smsCode;
    }

    @NonNull
    @Override
    public String toString() {
        return "PhoneAuthCredential(" + verificationId + ")";
    }
}
