package app.di;

import app.oblanex.MappingEntry;
import app.basket.BasketService;
import app.payment2.ServiceHelpers;
import ft.a_2;
import vp.b_2;
import yw.z_2;

// Provides BasketService.BasketApi for injection.
public final class BasketServiceProvider implements b_2 {

    public final a_2<RetrofitInstanceCache> retrofitProvider;
    public final a_2<z_2> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public BasketServiceProvider(
            a_2 retrofitProvider,
            a_2 okHttpClientProvider,
            BaseUrlProvider baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // Each call reads all three providers again; their values are not stored in this class.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        z_2 okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        BasketService.BasketApi api = (BasketService.BasketApi) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, BasketService.BasketApi.class);
        // The BasketApi is registered before return; a cast mismatch throws before this line.
        MappingEntry.register(api);
        return api;
    }
}
