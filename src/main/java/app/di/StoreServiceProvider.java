package app.di;

import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import ft.a_2;
import store.StoreRemoteDataSourceImpl;
import vp.b_2;
import yw.z_2;

// Provides StoreRemoteDataSourceImpl.StoreApi for injection.
public final class StoreServiceProvider implements b_2 {

    public final a_2<RetrofitInstanceCache> retrofitProvider;
    public final a_2<z_2> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public StoreServiceProvider(
            a_2 retrofitProvider,
            a_2 okHttpClientProvider,
            BaseUrlProvider baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // Each call reads the providers once, and resolveService receives those same client and
        // URL instances twice.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        z_2 okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        StoreRemoteDataSourceImpl.StoreApi api = (StoreRemoteDataSourceImpl.StoreApi) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, StoreRemoteDataSourceImpl.StoreApi.class);
        // The StoreApi is registered before return; a cast mismatch throws first, so it is never
        // registered.
        MappingEntry.register(api);
        return api;
    }
}
