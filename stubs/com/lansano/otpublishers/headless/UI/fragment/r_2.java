// Stand-in for the consent SDK's SDK list screen (com.lansano.otpublishers, a renamed OneTrust
// headless SDK).
package com.lansano.otpublishers.headless.UI.fragment;

import androidx.fragment.app.DialogFragment;

public class r_2 extends DialogFragment {
    /** Told which screen closed (6: the SDK list); null when nothing listens. */
    public Listener G0;

    public interface Listener {
        void p(int screen);
    }

    /** Closes the screen. */
    public void j3() {
        dismissAllowingStateLoss();
    }
}
