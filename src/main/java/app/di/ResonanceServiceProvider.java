package app.di;

import app.oblanex.MappingEntry;
import belnolix.ResonanceClient;
import app.payment2.ServiceHelpers;
import ft.a_2;
import vp.b_2;
import yw.z_2;

// Provides ResonanceClient.ResonanceApi for injection.
public final class ResonanceServiceProvider implements b_2 {

    public final a_2<RetrofitInstanceCache> retrofitProvider;
    public final a_2<z_2> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public ResonanceServiceProvider(
            a_2<RetrofitInstanceCache> retrofitProvider,
            a_2<z_2> okHttpClientProvider,
            a_2<String> baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // Each call fetches fresh values, and the same client and base URL go to resolveService
        // twice.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        z_2 okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        ResonanceClient.ResonanceApi api = (ResonanceClient.ResonanceApi) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, ResonanceClient.ResonanceApi.class);
        // Every ResonanceApi handed out is registered first; a type mismatch fails at the cast.
        MappingEntry.register(api);
        return api;
    }
}
