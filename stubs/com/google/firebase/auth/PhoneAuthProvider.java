// Stand-in for Firebase Authentication's PhoneAuthProvider (firebase-auth, not served here). No SMS
// can be sent, so a verification request ends in onVerificationFailed unless a test's own call set
// testVerificationId. It keeps the last request's options (lastRequest).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {

    public static final String PROVIDER_ID = "phone";

    @NonNull
    public static PhoneAuthCredential getCredential(@NonNull String verificationId, @NonNull String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * Set by a test's own call: the verification id under which a code counts as sent to every
     * number asked for (onCodeSent). Null (the default): no code is sent.
     */
    public static volatile String testVerificationId;

    /** The options of the last verification request (its phone number, ...); null before any. */
    public static volatile PhoneAuthOptions lastRequest;

    public static void verifyPhoneNumber(@NonNull PhoneAuthOptions options) {
        lastRequest = options;
        OnVerificationStateChangedCallbacks callbacks = options.getCallbacks();
        if (callbacks != null && testVerificationId != null) {
            callbacks.onCodeSent(testVerificationId, new ForceResendingToken());
        } else if (callbacks != null) {
            callbacks.onVerificationFailed(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
                "Phone verification is not available: no authentication service is configured."));
        }
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(@NonNull PhoneAuthCredential credential);

        public abstract void onVerificationFailed(@NonNull FirebaseException exception);

        public void onCodeSent(@NonNull String verificationId, @NonNull ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(@NonNull String verificationId) {
        }
    }
}
