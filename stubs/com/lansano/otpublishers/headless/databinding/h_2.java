// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust SDK) vendor list layout binding: its "all vendors" switch.
package com.lansano.otpublishers.headless.databinding;

import android.widget.CompoundButton;

public class h_2 {

    public final CompoundButton c;

    public h_2(CompoundButton allVendorsSwitch) {
        this.c = allVendorsSwitch;
    }
}
