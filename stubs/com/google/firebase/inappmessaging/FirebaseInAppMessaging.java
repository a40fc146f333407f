// Stand-in for Firebase In-App Messaging's FirebaseInAppMessaging (com.google.firebase:
// firebase-inappmessaging, not served here). No campaigns are fetched or shown; only the data
// collection switch that the app sets is kept.
package com.google.firebase.inappmessaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseInAppMessaging {

    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private boolean automaticDataCollectionEnabled = true;

    @NonNull
    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public boolean isAutomaticDataCollectionEnabled() {
        return automaticDataCollectionEnabled;
    }

    public void setAutomaticDataCollectionEnabled(@Nullable Boolean isAutomaticCollectionEnabled) {
        automaticDataCollectionEnabled = isAutomaticCollectionEnabled == null || isAutomaticCollectionEnabled;
    }
}
