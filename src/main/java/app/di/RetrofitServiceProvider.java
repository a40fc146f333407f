package app.di;

import app.oblanex.MappingEntry;
import app.message.DeviceMessageRepository;
import app.payment2.ServiceHelpers;
import ft.a_2;
import vp.b_2;
import yw.z_2;

// Provides DeviceMessageRepository.MessageApi for injection.
public final class RetrofitServiceProvider implements b_2 {

    /**
     * Final and set only in the constructor, so every get() call reads from these same three
     * providers.
     */
    public final a_2<RetrofitInstanceCache> retrofitProvider;
    public final a_2<z_2> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public RetrofitServiceProvider(
            a_2<RetrofitInstanceCache> retrofitProvider,
            a_2<z_2> okHttpClientProvider,
            a_2<String> baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // All three providers are queried again on each call; nothing is cached here.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        z_2 okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        DeviceMessageRepository.MessageApi api = (DeviceMessageRepository.MessageApi) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, DeviceMessageRepository.MessageApi.class);
        // Registered before being returned; a failed cast above throws before this line runs.
        MappingEntry.register(api);
        return api;
    }
}
