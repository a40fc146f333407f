/*
 * Creates the BasketService.BasketApi service for injection. The constructor stores the three
 * providers and does nothing else. get() reads a RetrofitInstanceCache, an OkHttpClient and a base
 * URL from them and has ServiceHelpers.resolveService build the service for the BasketApi
 * interface. It then casts the result, registers it with MappingEntry and returns it.
 */
package app.di;

import app.oblanex.MappingEntry;
import app.basket.BasketService;
import app.payment2.ServiceHelpers;
import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

// Provides BasketService.BasketApi for injection.
public final class BasketServiceProvider implements Factory {

    public final Provider<RetrofitInstanceCache> retrofitProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public BasketServiceProvider(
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
        // The cast throws ClassCastException at runtime if the resolved object does not implement
        // BasketService.BasketApi.
        BasketService.BasketApi api = (BasketService.BasketApi) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, BasketService.BasketApi.class);
        MappingEntry.register(api);
        return api;
    }
}
