/*
 * Supplies CmsRemoteClient.CmsApi on demand. get() fetches a RetrofitInstanceCache, an
 * OkHttpClient and a base URL from the stored providers and resolves the service through
 * ServiceHelpers.resolveService with the CmsApi class. It then casts the service, registers it
 * with MappingEntry and returns it.
 */
package app.di;

import app.oblanex.MappingEntry;
import app.cms.home.CmsRemoteClient;
import app.payment2.ServiceHelpers;
import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

// Provides CmsRemoteClient.CmsApi for injection.
public final class CmsServiceProvider implements Factory {

    public final Provider<RetrofitInstanceCache> retrofitProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    public CmsServiceProvider(
            Provider retrofitProvider,
            Provider okHttpClientProvider,
            BaseUrlProvider baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // Dependencies are read on each call rather than in the constructor, so every get() uses
        // whatever the providers return at that moment.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        OkHttpClient okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        CmsRemoteClient.CmsApi api = (CmsRemoteClient.CmsApi) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, CmsRemoteClient.CmsApi.class);
        MappingEntry.register(api);
        return api;
    }
}
