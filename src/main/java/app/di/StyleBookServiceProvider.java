package app.di;

import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import app.product.StyleBookRemote;
import ft.a_2;
import vp.b_2;
import yw.z_2;

// Provides StyleBookRemote.Api for injection.
public final class StyleBookServiceProvider implements b_2 {

    public final a_2<RetrofitInstanceCache> retrofitProvider;
    public final a_2<z_2> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public StyleBookServiceProvider(
            a_2 retrofitProvider,
            a_2 okHttpClientProvider,
            BaseUrlProvider baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // Each call re-reads the providers; the same client and URL are passed twice below.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        z_2 okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        StyleBookRemote.Api api = (StyleBookRemote.Api) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, StyleBookRemote.Api.class);
        // Registration always precedes the return, so every StyleBookRemote.Api given out is
        // registered.
        MappingEntry.register(api);
        return api;
    }
}
