/*
 * Supplies ProductClient.Api for injection. get() reads a RetrofitInstanceCache, an OkHttpClient
 * and a base URL from the stored providers and resolves the service with
 * ServiceHelpers.resolveService and the Api class. It then casts the service, registers it with
 * MappingEntry and returns it.
 */
package app.di;

import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import app.product2.ProductClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

// Provides ProductClient.Api for injection.
public final class ProductServiceProvider implements Factory {

    public final Provider<RetrofitInstanceCache> retrofitProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    /**
     * Only stores the providers; nothing is fetched or resolved until get() runs, so construction
     * cannot fail on a missing dependency value.
     */
    public ProductServiceProvider(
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
        ProductClient.Api api = (ProductClient.Api) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, ProductClient.Api.class);
        MappingEntry.register(api);
        return api;
    }
}
