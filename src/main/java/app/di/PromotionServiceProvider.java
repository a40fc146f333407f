/*
 * Supplies PromotionClient.Api on demand. Each get() call pulls a RetrofitInstanceCache, an
 * OkHttpClient and a base URL from the providers and hands them with the Api class to
 * ServiceHelpers.resolveService. It then casts the result, registers it with MappingEntry and
 * returns it.
 */
package app.di;

import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import app.promotion.PromotionClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

// Provides PromotionClient.Api for injection.
public final class PromotionServiceProvider implements Factory {

    public final Provider<RetrofitInstanceCache> retrofitProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public PromotionServiceProvider(
            Provider retrofitProvider,
            Provider okHttpClientProvider,
            BaseUrlProvider baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // The providers are consulted on every call, so any reuse of the cache, client or URL
        // depends on how those providers are scoped.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        OkHttpClient okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        PromotionClient.Api api = (PromotionClient.Api) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, PromotionClient.Api.class);
        MappingEntry.register(api);
        return api;
    }
}
