package app.di;

import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import app.promotion.PromotionClient;
import ft.a_2;
import vp.b_2;
import yw.z_2;

// Provides PromotionClient.Api for injection.
public final class PromotionServiceProvider implements b_2 {

    public final a_2<RetrofitInstanceCache> retrofitProvider;
    public final a_2<z_2> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public PromotionServiceProvider(
            a_2 retrofitProvider,
            a_2 okHttpClientProvider,
            BaseUrlProvider baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // Values are fetched fresh each call and not stored, so provider changes take effect
        // immediately.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        z_2 okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        PromotionClient.Api api = (PromotionClient.Api) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, PromotionClient.Api.class);
        // The api is registered before return; a cast mismatch throws before reaching this point.
        MappingEntry.register(api);
        return api;
    }
}
