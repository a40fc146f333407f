package app.di;

import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import app.search.SearchClient;
import ft.a_2;
import vp.b_2;
import yw.z_2;

// Provides SearchClient.Api for injection.
public final class SearchServiceProvider implements b_2 {

    public final a_2<RetrofitInstanceCache> retrofitProvider;
    public final a_2<z_2> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public SearchServiceProvider(
            a_2 retrofitProvider,
            a_2 okHttpClientProvider,
            BaseUrlProvider baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // The three providers are read once per call; resolveService receives those values, some
        // twice.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        z_2 okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        SearchClient.Api api = (SearchClient.Api) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, SearchClient.Api.class);
        // The api is registered before return, so no caller gets an unregistered instance.
        MappingEntry.register(api);
        return api;
    }
}
