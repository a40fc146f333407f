/*
 * Creates the ResonanceClient.ResonanceApi service for injection. The constructor keeps three
 * providers. get() takes a RetrofitInstanceCache, an OkHttpClient and a base URL from them and
 * resolves the service through ServiceHelpers.resolveService with the ResonanceApi class. It then
 * casts the service, registers it with MappingEntry and returns it.
 */
package app.di;

import app.oblanex.MappingEntry;
import belnolix.ResonanceClient;
import app.payment2.ServiceHelpers;
import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

// Provides ResonanceClient.ResonanceApi for injection.
public final class ResonanceServiceProvider implements Factory {

    public final Provider<RetrofitInstanceCache> retrofitProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public ResonanceServiceProvider(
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
        // okHttp and baseUrl are each passed twice: once after their name strings and again just
        // before the interface class.
        ResonanceClient.ResonanceApi api = (ResonanceClient.ResonanceApi) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, ResonanceClient.ResonanceApi.class);
        MappingEntry.register(api);
        return api;
    }
}
