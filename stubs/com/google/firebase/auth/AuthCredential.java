// Stand-in for Firebase Authentication's AuthCredential (firebase-auth, not served here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public abstract class AuthCredential {

    @NonNull
    public abstract String getProvider();
}
