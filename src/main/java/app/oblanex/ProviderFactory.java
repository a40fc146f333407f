/*
 * Provider whose zza builds one of five objects from four injected providers, chosen by type: 0
 * gives m_2, 1 gives v0_2, 2 gives w0_2, 3 gives of.a_2, and any other value gives mf.f_2. Each
 * case casts the providers' values to the types its constructor takes, so the providers passed in
 * must match the chosen type.
 */
package app.oblanex;

import android.content.Context;

import java.io.File;

import app.oblanex.h0_2;
import app.oblanex.l0_2;
import app.oblanex.m_2;
import app.oblanex.q_2;
import app.oblanex.v0_2;
import app.oblanex.v1_2;
import app.oblanex.w0_2;
import app.oblanex.y_2;

public final class ProviderFactory implements gf.c0 {
    public final gf.c0 firstProvider;
    public final gf.c0 secondProvider;
    public final gf.c0 thirdProvider;
    public final gf.c0 fourthProvider;
    public final int type;

    public ProviderFactory(gf.c0 firstProvider, gf.c0 secondProvider, gf.c0 thirdProvider, gf.c0 fourthProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object zza() {
        int type = this.type;

        switch (type) {
            case 0: {
                // Type 0 requires firstProvider to be a ContextProvider; the LazyProvider graph
                // passes one here.
                Context context = ((ContextProvider) firstProvider).getContext();
                q_2 commonPreferences = (q_2) secondProvider.zza();
                v1_2 exceptionTracking = (v1_2) thirdProvider.zza();
                h0_2 fourthValue = (h0_2) fourthProvider.zza();
                return new m_2(context, commonPreferences, exceptionTracking, fourthValue);

            }
            case 1: {
                // In type 1 only the first and third providers are resolved now; the second and
                // fourth are passed on wrapped by gf.b0_2.a.
                q_2 commonPreferences = (q_2) firstProvider.zza();
                gf.a0_2 productListWrapperRepository = gf.b0_2.a(secondProvider);
                l0_2 sharedPreferencesRepository = (l0_2) thirdProvider.zza();
                gf.a0_2 fourthLazy = gf.b0_2.a(fourthProvider);

                return new v0_2(commonPreferences, productListWrapperRepository, sharedPreferencesRepository, fourthLazy);
            }
            case 2: {
                v0_2 productListWrapper = (v0_2) firstProvider.zza();
                q_2 commonPreferences = (q_2) secondProvider.zza();
                y_2 cardListViewModel = (y_2) thirdProvider.zza();
                df.b_2 fourthValue = (df.b_2) fourthProvider.zza();
                return new w0_2(productListWrapper, commonPreferences, cardListViewModel, fourthValue);
            }
            case 3: {
                // Type 3 reads the Context from a nested field of an mf.h_2 provider and applies
                // af.d_2.A0, the same step ContextProvider performs.
                Context context = ((mf.h_2) this.firstProvider).a.a;
                af.d_2.A0(context);
                File file = (File) this.secondProvider.zza();
                mf.z_2 thirdValue = (mf.z_2) this.thirdProvider.zza();
                gf.a0_2 fourthLazy = gf.b0_2.a(this.fourthProvider);

                return new of.a_2(context, file, thirdValue, fourthLazy);
            }
        }
        // Reached for any type outside 0 to 3; here the first provider's value must be an mf.m_2.
        Object firstValue = this.firstProvider.zza();
        mf.c0 secondValue = (mf.c0) this.secondProvider.zza();
        mf.z_2 thirdValue = (mf.z_2) this.thirdProvider.zza();
        mf.n_2 fourthValue = (mf.n_2) this.fourthProvider.zza();
        return new mf.f_2((mf.m_2) firstValue, secondValue, thirdValue, fourthValue);
    }
}
