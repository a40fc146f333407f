package app.di;

import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import app.storebasket.StoreBasketRemote;
import ft.a_2;
import vp.b_2;
import yw.z_2;

// Provides StoreBasketRemote.Api for injection.
public final class StoreBasketServiceProvider implements b_2 {

    public final a_2<RetrofitInstanceCache> retrofitProvider;
    public final a_2<z_2> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public StoreBasketServiceProvider(
            a_2 retrofitProvider,
            a_2 okHttpClientProvider,
            BaseUrlProvider baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached; each call fetches the retrofit cache, client and base URL again.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        z_2 okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        StoreBasketRemote.Api api = (StoreBasketRemote.Api) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, StoreBasketRemote.Api.class);
        // Every StoreBasketRemote.Api handed out is registered first; a type mismatch throws at
        // the cast.
        MappingEntry.register(api);
        return api;
    }
}
