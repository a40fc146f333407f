/*
 * Supplies SearchClient.Api on demand. Each get() call fetches a RetrofitInstanceCache, an
 * OkHttpClient and a base URL from the providers and resolves the service through
 * ServiceHelpers.resolveService with the Api class. It then casts the service, registers it with
 * MappingEntry and returns it.
 */
package app.di;

import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import app.search.SearchClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

// Provides SearchClient.Api for injection.
public final class SearchServiceProvider implements Factory {

    public final Provider<RetrofitInstanceCache> retrofitProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public SearchServiceProvider(
            Provider retrofitProvider,
            Provider okHttpClientProvider,
            BaseUrlProvider baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // Values are read per call, not at construction, so every get() uses what the providers
        // return at that moment.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        OkHttpClient okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        SearchClient.Api api = (SearchClient.Api) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, SearchClient.Api.class);
        MappingEntry.register(api);
        return api;
    }
}
