// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust SDK) link opener of its banner.
package com.lansano.otpublishers.headless.Internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class b_2 {

    private b_2() {
    }

    /** Opens url in the browser; an empty url opens nothing. */
    public static void l(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
