// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust SDK) IAB vendor list adapter, whose rows open the illustration details.
package com.lansano.otpublishers.headless.UI.adapter;

import android.content.Context;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public class f_2 {

    /** The SDK the details read from. */
    public OTPublishersHeadlessSDK d;
    /** The UI properties the details are drawn with. */
    public Object s;
    /** The activity the adapter is shown in. */
    public Context t;

    public f_2(OTPublishersHeadlessSDK sdk, Object uiProperties, Context context) {
        this.d = sdk;
        this.s = uiProperties;
        this.t = context;
    }
}
