/*
 * Produces PaymentApiClient.Api for injection. get() pulls a RetrofitInstanceCache, an
 * OkHttpClient and a base URL from its providers and passes them with the Api interface class to
 * ServiceHelpers.resolveService. It casts the result to PaymentApiClient.Api, registers it with
 * MappingEntry and returns that same object.
 */
package app.di;

import app.oblanex.MappingEntry;
import app.payment.PaymentApiClient;
import app.payment2.ServiceHelpers;
import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

// Provides PaymentApiClient.Api for injection.
public final class PaymentApiServiceProvider implements Factory {

    public final Provider<RetrofitInstanceCache> retrofitProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public PaymentApiServiceProvider(
            Provider<RetrofitInstanceCache> retrofitProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<String> baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        OkHttpClient okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        PaymentApiClient.Api api = (PaymentApiClient.Api) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, PaymentApiClient.Api.class);
        // Registration comes before the return, so MappingEntry has received the api before the
        // caller gets it; if register throws, nothing is returned.
        MappingEntry.register(api);
        return api;
    }
}
