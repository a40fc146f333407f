/*
 * Builds the StoreBasketRemote.SpaApi service on demand. Each get() call pulls a
 * RetrofitInstanceCache, an OkHttpClient and a base URL from the stored providers and passes them
 * with the SpaApi class to ServiceHelpers.resolveService. It casts the result and checks that it
 * is non-null before returning it. Unlike the other service providers here, it never calls
 * MappingEntry.register.
 */
package app.di;

import dagger.internal.Preconditions;
import app.payment2.ServiceHelpers;
import app.basket.StoreBasketRemote;
import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

// Provides StoreBasketRemote.SpaApi for injection.
public final class StoreBasketServiceProvider implements Factory {

    public final Provider<RetrofitInstanceCache> retrofitProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public StoreBasketServiceProvider(
            Provider retrofitProvider,
            Provider okHttpClientProvider,
            BaseUrlProvider baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        OkHttpClient okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        StoreBasketRemote.SpaApi api = (StoreBasketRemote.SpaApi) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, StoreBasketRemote.SpaApi.class);
        // A null service throws here, as Dagger checks a provided value; a type mismatch throws at
        // the cast.
        Preconditions.checkNotNullFromProvides(api);
        // This line is reached only when api is non-null, so this provider never hands null to its
        // caller.
        return api;
    }
}
