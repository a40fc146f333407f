// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth, not served
// here): phone sign-in only. No sign-in service is reachable, so every sign-in fails unless a test's
// own call set testApprovedSmsCode.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Set by a test's own call: the SMS code that signs in. Null (the default): no code does.
     */
    public static volatile String testApprovedSmsCode;

    /**
     * Fails with ERROR_OPERATION_NOT_ALLOWED: there is no sign-in service here. Only while a test
     * set testApprovedSmsCode does a phone credential with that code sign in, and one with another
     * code fail as invalid (ERROR_INVALID_VERIFICATION_CODE).
     */
    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        String approved = testApprovedSmsCode;
        if (approved != null && credential instanceof PhoneAuthCredential) {
            if (approved.equals(((PhoneAuthCredential) credential).getSmsCode())) {
                return Tasks.forResult(new AuthResult() { });
            }
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                "The SMS code does not match."));
        }
        return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
            "Sign-in is not available: no authentication service is configured."));
    }
}
