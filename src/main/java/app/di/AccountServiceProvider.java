package app.di;

import app.account.linkage.AccountRemoteDataSource;
import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import ft.a_2;
import vp.b_2;
import yw.z_2;

// Provides AccountRemoteDataSource.AccountApi for injection.
public final class AccountServiceProvider implements b_2 {

    public final a_2<RetrofitInstanceCache> retrofitProvider;
    public final a_2<z_2> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public AccountServiceProvider(
            a_2<RetrofitInstanceCache> retrofitProvider,
            a_2<z_2> okHttpClientProvider,
            a_2<String> baseUrlProvider) {
        // Final and assigned once here, so get() always draws from these three providers.
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // Each call re-reads every provider; the same client and URL are passed twice to
        // resolveService.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        z_2 okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        AccountRemoteDataSource.AccountApi api = (AccountRemoteDataSource.AccountApi) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, AccountRemoteDataSource.AccountApi.class);
        // Registered before return; a result that is not AccountApi fails at the cast first.
        MappingEntry.register(api);
        return api;
    }
}
