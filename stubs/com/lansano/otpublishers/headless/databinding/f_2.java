// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust SDK) SDK list layout binding: its "all SDKs" switch.
package com.lansano.otpublishers.headless.databinding;

import android.widget.CompoundButton;

public class f_2 {

    public final CompoundButton f;

    public f_2(CompoundButton allSdksSwitch) {
        this.f = allSdksSwitch;
    }
}
