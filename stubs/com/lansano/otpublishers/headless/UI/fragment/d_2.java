// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust SDK) banner fragment.
package com.lansano.otpublishers.headless.UI.fragment;

import android.content.Context;
import androidx.fragment.app.Fragment;

public class d_2 extends Fragment {

    /** requireContext. */
    public Context W2() {
        return requireContext();
    }
}
