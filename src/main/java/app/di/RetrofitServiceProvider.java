/*
 * Creates the DeviceMessageRepository.MessageApi service on demand. The constructor only stores
 * three providers. Each get() call pulls a RetrofitInstanceCache, an OkHttpClient and a base URL
 * from them and passes these with the MessageApi class to ServiceHelpers.resolveService. It then
 * casts the result, registers it with MappingEntry and returns it.
 */
package app.di;

import app.oblanex.MappingEntry;
import app.message.DeviceMessageRepository;
import app.payment2.ServiceHelpers;
import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

// Provides DeviceMessageRepository.MessageApi for injection.
public final class RetrofitServiceProvider implements Factory {

    public final Provider<RetrofitInstanceCache> retrofitProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public RetrofitServiceProvider(
            Provider<RetrofitInstanceCache> retrofitProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<String> baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // All three providers are queried on every call and nothing is cached here, so each get()
        // call resolves the service anew.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        OkHttpClient okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        DeviceMessageRepository.MessageApi api = (DeviceMessageRepository.MessageApi) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, DeviceMessageRepository.MessageApi.class);
        MappingEntry.register(api);
        return api;
    }
}
