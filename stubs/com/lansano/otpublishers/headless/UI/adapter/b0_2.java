// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust SDK) list adapter whose rows report their entry's id on click.
package com.lansano.otpublishers.headless.UI.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class b0_2 {

    public static class a_2 extends RecyclerView.ViewHolder {
        /** Called with the id of the clicked entry. */
        public final Function1<String, Unit> y;

        public a_2(View itemView, Function1<String, Unit> onItemClicked) {
            super(itemView);
            this.y = onItemClicked;
        }
    }
}
