/*
 * Supplies StyleBookRemote.Api on demand. Each get() call reads a RetrofitInstanceCache, an
 * OkHttpClient and a base URL from the stored providers and has ServiceHelpers.resolveService
 * build the service for the Api interface. It then casts the service, registers it with
 * MappingEntry and returns it.
 */
package app.di;

import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import app.product.StyleBookRemote;
import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

// Provides StyleBookRemote.Api for injection.
public final class StyleBookServiceProvider implements Factory {

    public final Provider<RetrofitInstanceCache> retrofitProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<String> baseUrlProvider;

    /**
     * Only keeps the providers; resolution is deferred to get(), which runs it again on every
     * call.
     */
    public StyleBookServiceProvider(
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
        StyleBookRemote.Api api = (StyleBookRemote.Api) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, StyleBookRemote.Api.class);
        MappingEntry.register(api);
        return api;
    }
}
