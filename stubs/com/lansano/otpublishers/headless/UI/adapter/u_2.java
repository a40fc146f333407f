// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust SDK) single-choice list adapter.
package com.lansano.otpublishers.headless.UI.adapter;

import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;

public class u_2 {

    /** The button of the row checked last, null before the first click. */
    public RadioButton i;

    public static class a_2 extends RecyclerView.ViewHolder {
        public final RadioButton v;

        public a_2(RadioButton button) {
            super(button);
            this.v = button;
        }
    }
}
