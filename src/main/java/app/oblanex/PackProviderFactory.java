/*
 * Provider that builds one of two objects from seven injected providers, chosen by type. Type 0
 * yields a z0_2 rooted at the app's external files directory, or at a child folder named by the
 * first provider's string. Any other type yields a g1_2. Some inputs are resolved with zza at call
 * time, and others are handed over as gf.b0_2.a wrappers.
 */
package app.oblanex;

import android.content.Context;

import java.io.File;

import app.oblanex.g1_2;
import app.oblanex.h1_2;
import app.oblanex.i1_2;
import app.oblanex.l0_2;
import app.oblanex.n_2;
import app.oblanex.q_2;
import app.oblanex.v0_2;
import app.oblanex.z0_2;

public final class PackProviderFactory implements gf.c0 {

    public final gf.c0 packProvider;
    public final gf.c0 sixthProvider;
    public final gf.c0 fifthProvider;
    public final gf.c0 fourthProvider;
    public final gf.c0 thirdProvider;
    public final gf.c0 secondProvider;
    public final gf.c0 firstProvider;
    public final int type;

    /**
     * secondProvider is typed as LazyProvider here, so callers can pass a placeholder and bind it
     * later.
     */
    public PackProviderFactory(gf.c0 firstProvider,
                               LazyProvider secondProvider,
                               gf.c0 thirdProvider,
                               gf.c0 fourthProvider,
                               gf.c0 fifthProvider,
                               gf.c0 sixthProvider,
                               gf.c0 packProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.packProvider = packProvider;
    }

    /**
     * Builds its providers as a chain off firstProvider: second and fourth use first, third uses
     * first and second, fifth uses third, fourth and first, and sixth uses fifth. The assignments
     * follow that order because each step reads fields already set.
     */
    public PackProviderFactory(af.i_2 component) {
        this.type = 2;
        this.packProvider = this;

        this.firstProvider = new af.j_2(component);

        this.secondProvider = gf.b0_2.b(new af.f_2(firstProvider, 2));
        this.thirdProvider = gf.b0_2.b(new af.p_2(firstProvider, secondProvider, 0));
        this.fourthProvider = gf.b0_2.b(new af.f_2(firstProvider, 0));
        this.fifthProvider = gf.b0_2.b(new af.h_2(this.thirdProvider, this.fourthProvider, firstProvider, 0));
        this.sixthProvider = gf.b0_2.b(new af.f_2(this.fifthProvider, 1));
    }

    @Override
    public final Object zza() {
        switch (type) {
            case 0: {
                // If the string is null, z0_2 gets getExternalFilesDir(null) itself; otherwise it
                // gets a child File, so "packs" becomes <external files dir>/packs.
                String str = (String) this.firstProvider.zza();
                n_2 convenienceStore = (n_2) this.secondProvider.zza();
                l0_2 l0Instance = (l0_2) this.thirdProvider.zza();
                // Type 0 casts fourthProvider to ContextProvider; any other provider type there
                // throws ClassCastException.
                Context context = ((ContextProvider) this.fourthProvider).getContext();
                i1_2 featureFlagsEnabled = (i1_2) this.fifthProvider.zza();
                // sixthProvider is handed over as a gf.a0_2 from gf.b0_2.a and is not resolved
                // with zza like the others.
                gf.a0_2 sixthLazy = gf.b0_2.a(this.sixthProvider);
                h1_2 h1Instance = (h1_2) this.packProvider.zza();
                // Reading a static field of z0_2 initializes that class.
                Object ignored = z0_2.g;
                return new z0_2(str == null ? context.getExternalFilesDir(null) : new File(context.getExternalFilesDir(null), str), convenienceStore, context, featureFlagsEnabled, sixthLazy);
            }
            default: {
                q_2 commonPreferences = (q_2) this.firstProvider.zza();
                // In the default case the second and fourth inputs are passed wrapped by
                // gf.b0_2.a, and the other five are resolved immediately.
                gf.a0_2 secondLazy = gf.b0_2.a(this.secondProvider);
                v0_2 thirdValue = (v0_2) this.thirdProvider.zza();
                gf.a0_2 fourthLazy = gf.b0_2.a(this.fourthProvider);
                l0_2 fifthValue = (l0_2) this.fifthProvider.zza();
                df.b_2 sixthValue = (df.b_2) this.sixthProvider.zza();
                h1_2 packValue = (h1_2) this.packProvider.zza();
                return new g1_2(commonPreferences, secondLazy, thirdValue, fourthLazy, fifthValue, sixthValue, packValue);
            }
        }
    }
}
