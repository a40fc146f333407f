/*
 * Creates the AccountRemoteDataSource.AccountApi service on demand. The constructor only keeps
 * three providers. Each get() call pulls a RetrofitInstanceCache, an OkHttpClient and a base URL
 * from them, passes these with the interface class to ServiceHelpers.resolveService, casts the
 * result, registers it with MappingEntry and returns it.
 */
package app.di;

import app.account.linkage.AccountRemoteDataSource;
import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

// Provides AccountRemoteDataSource.AccountApi for injection.
public final class AccountServiceProvider implements Factory {

    public final Provider<RetrofitInstanceCache> retrofitProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public AccountServiceProvider(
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
        // call resolves the service again.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        OkHttpClient okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        AccountRemoteDataSource.AccountApi api = (AccountRemoteDataSource.AccountApi) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, AccountRemoteDataSource.AccountApi.class);
        MappingEntry.register(api);
        return api;
    }
}
