// Stand-in for the consent SDK's vendor detail screen (com.lansano.otpublishers, a renamed
// OneTrust headless SDK): one vendor with its consent switch.
package com.lansano.otpublishers.headless.UI.fragment;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.lansano.otpublishers.headless.Internal.Event.a_2;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONObject;

public class e_2 extends Fragment {
    /** The SDK that records the vendor's consent. */
    public OTPublishersHeadlessSDK E0;
    /** The vendor's data, with its "VendorCustomId". */
    public JSONObject F0 = new JSONObject();
    /** The vendor's consent switch. */
    public SwitchCompat G0;
    /** The vendor's id. */
    public String K0 = "";
    /** The app's UI event listener; null when none is set. */
    public a_2 X0;

    /** Shows the switch as on. */
    public void t3(View view) {
        view.setAlpha(1f);
    }

    /** Shows the switch as off. */
    public void r3(View view) {
        view.setAlpha(0.5f);
    }
}
