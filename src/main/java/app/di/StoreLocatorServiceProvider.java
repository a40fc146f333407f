/*
 * Produces StoreLocatorClient.Api for injection. get() takes a RetrofitInstanceCache, an
 * OkHttpClient and a base URL from its providers and passes them with the Api class to
 * ServiceHelpers.resolveService. It then casts the result, registers it with MappingEntry and
 * returns it.
 */
package app.di;

import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import javax.inject.Provider;
import store.StoreLocatorClient;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

// Provides StoreLocatorClient.Api for injection.
public final class StoreLocatorServiceProvider implements Factory {

    public final Provider<RetrofitInstanceCache> retrofitProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public StoreLocatorServiceProvider(
            Provider retrofitProvider,
            Provider okHttpClientProvider,
            BaseUrlProvider baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // Nothing is kept between calls; each get() asks all three providers again and resolves a
        // new service.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        OkHttpClient okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        StoreLocatorClient.Api api = (StoreLocatorClient.Api) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, StoreLocatorClient.Api.class);
        MappingEntry.register(api);
        return api;
    }
}
