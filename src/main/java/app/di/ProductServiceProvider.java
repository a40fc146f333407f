package app.di;

import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import app.product2.ProductClient;
import ft.a_2;
import vp.b_2;
import yw.z_2;

// Provides ProductClient.Api for injection.
public final class ProductServiceProvider implements b_2 {

    public final a_2<RetrofitInstanceCache> retrofitProvider;
    public final a_2<z_2> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public ProductServiceProvider(
            a_2 retrofitProvider,
            a_2 okHttpClientProvider,
            BaseUrlProvider baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // Each call re-reads the providers; the same client and URL are passed twice below.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        z_2 okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        ProductClient.Api api = (ProductClient.Api) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, ProductClient.Api.class);
        // Registration precedes the return, so every ProductClient.Api given out is registered.
        MappingEntry.register(api);
        return api;
    }
}
