package app.di;

import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import ft.a_2;
import store.StoreLocatorClient;
import vp.b_2;
import yw.z_2;

// Provides StoreLocatorClient.Api for injection.
public final class StoreLocatorServiceProvider implements b_2 {

    public final a_2<RetrofitInstanceCache> retrofitProvider;
    public final a_2<z_2> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public StoreLocatorServiceProvider(
            a_2 retrofitProvider,
            a_2 okHttpClientProvider,
            BaseUrlProvider baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached; the providers are consulted on every call, and their values go to
        // resolveService.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        z_2 okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        StoreLocatorClient.Api api = (StoreLocatorClient.Api) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, StoreLocatorClient.Api.class);
        // Every StoreLocatorClient.Api handed out is registered first; a type mismatch throws at
        // the cast.
        MappingEntry.register(api);
        return api;
    }
}
