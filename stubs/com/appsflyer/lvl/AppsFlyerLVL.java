// Stand-in for AppsFlyer's licence-verification library (not served), which the AppsFlyer SDK calls
// at its start. The licence server cannot be reached here: every check is refused.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    /** The answer of a licence check. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    private AppsFlyerLVL() {
    }

    /** Checks the app's licence with the given nonce: always refused here. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("the licence server cannot be reached"));
    }
}
