/*
 * Creates the StoreRemoteDataSourceImpl.StoreApi service for injection. The constructor only
 * stores three providers. get() pulls a RetrofitInstanceCache, an OkHttpClient and a base URL from
 * them and resolves the service through ServiceHelpers.resolveService with the StoreApi class. It
 * then casts the service, registers it with MappingEntry and returns it.
 */
package app.di;

import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import javax.inject.Provider;
import store.StoreRemoteDataSourceImpl;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

// Provides StoreRemoteDataSourceImpl.StoreApi for injection.
public final class StoreServiceProvider implements Factory {

    public final Provider<RetrofitInstanceCache> retrofitProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public StoreServiceProvider(
            Provider retrofitProvider,
            Provider okHttpClientProvider,
            BaseUrlProvider baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        OkHttpClient okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        StoreRemoteDataSourceImpl.StoreApi api = (StoreRemoteDataSourceImpl.StoreApi) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, StoreRemoteDataSourceImpl.StoreApi.class);
        // Registration comes before the return, so MappingEntry has already received the api when
        // the caller gets it; a throw from register means no api is returned.
        MappingEntry.register(api);
        return api;
    }
}
