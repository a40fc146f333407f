// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust SDK) illustration details sheet.
package com.lansano.otpublishers.headless.UI.fragment;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import org.json.JSONObject;

public class f_2 extends DialogFragment {

    public OTPublishersHeadlessSDK H0;
    public JSONObject L0;
    public Object C0;

    /** setArguments. */
    public void b3(Bundle arguments) {
        setArguments(arguments);
    }

    /** isAdded. */
    public boolean V() {
        return isAdded();
    }

    /** show. */
    public void q3(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
