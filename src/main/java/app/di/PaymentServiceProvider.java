/*
 * Produces PaymentClient.Api on each get() call. The RetrofitInstanceCache, OkHttpClient and base
 * URL are taken from the stored providers, and ServiceHelpers.resolveService builds the service
 * for the Api class. The cast result is then registered with MappingEntry and returned.
 */
package app.di;

import app.oblanex.MappingEntry;
import app.payment.PaymentClient;
import app.payment2.ServiceHelpers;
import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

// Provides PaymentClient.Api for injection.
public final class PaymentServiceProvider implements Factory {

    public final Provider<RetrofitInstanceCache> retrofitProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public PaymentServiceProvider(
            Provider<RetrofitInstanceCache> retrofitProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<String> baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // No instance is kept between calls; each get() asks all three providers again and
        // resolves a new service.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        OkHttpClient okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        PaymentClient.Api api = (PaymentClient.Api) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, PaymentClient.Api.class);
        MappingEntry.register(api);
        return api;
    }
}
