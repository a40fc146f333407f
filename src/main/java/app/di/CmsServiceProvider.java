package app.di;

import app.oblanex.MappingEntry;
import app.cms.home.CmsRemoteClient;
import app.payment2.ServiceHelpers;
import ft.a_2;
import vp.b_2;
import yw.z_2;

// Provides CmsRemoteClient.CmsApi for injection.
public final class CmsServiceProvider implements b_2 {

    public final a_2<RetrofitInstanceCache> retrofitProvider;
    public final a_2<z_2> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public CmsServiceProvider(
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
        CmsRemoteClient.CmsApi api = (CmsRemoteClient.CmsApi) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, CmsRemoteClient.CmsApi.class);
        // Every CmsApi handed out is registered first; a type mismatch throws at the cast.
        MappingEntry.register(api);
        return api;
    }
}
