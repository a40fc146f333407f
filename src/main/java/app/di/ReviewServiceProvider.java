/*
 * Produces ReviewApiClient.ReviewApi for injection. get() reads a RetrofitInstanceCache, an
 * OkHttpClient and a base URL from the stored providers and has ServiceHelpers.resolveService
 * build the service for the ReviewApi interface. It then casts the service, registers it with
 * MappingEntry and returns it.
 */
package app.di;

import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import review.data.ReviewApiClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

// Provides ReviewApiClient.ReviewApi for injection.
public final class ReviewServiceProvider implements Factory {

    public final Provider<RetrofitInstanceCache> retrofitProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public ReviewServiceProvider(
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
        // A resolved object that does not implement ReviewApiClient.ReviewApi makes this cast
        // throw ClassCastException before registration.
        ReviewApiClient.ReviewApi api = (ReviewApiClient.ReviewApi) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, ReviewApiClient.ReviewApi.class);
        MappingEntry.register(api);
        return api;
    }
}
