// Stand-in for the consent SDK's SDK list sheet (com.lansano.otpublishers, a renamed OneTrust
// headless SDK).
package com.lansano.otpublishers.headless.UI.fragment;

import androidx.fragment.app.DialogFragment;

public class q_2 extends DialogFragment {
    /** Closes the sheet. */
    public void j3() {
        dismissAllowingStateLoss();
    }
}
