// Stand-in for the consent SDK's (com.lansano.otpublishers) internal logger that the app's code calls.
package com.lansano.otpublishers.headless.Internal.Log;

import android.util.Log;

public final class OTLogger {
    private OTLogger() {
    }

    /** Logs message under tag at the given android.util.Log priority (Log.ERROR, Log.DEBUG, ...). */
    public static void a(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
