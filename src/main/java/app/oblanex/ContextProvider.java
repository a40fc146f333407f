/*
 * Provider that hands out the Context held in field a of the z1_2 component after passing it
 * through af.d_2.A0; getContext and zza return the same value.
 */
package app.oblanex;

import android.content.Context;

import app.oblanex.z1_2;

public final class ContextProvider implements gf.c0 {
    public final z1_2 holder;

    public ContextProvider(z1_2 component) {
        this.holder = component;
    }

    public final Context getContext() {
        Context context = holder.a;
        af.d_2.A0(context);
        return context;
    }

    @Override
    public final Object zza() {
        Context context = holder.a;
        af.d_2.A0(context);
        return context;
    }
}
