package app.di;

import app.oblanex.MappingEntry;
import app.payment2.ServiceHelpers;
import review.data.ReviewApiClient;
import ft.a_2;
import vp.b_2;
import yw.z_2;

// Provides ReviewApiClient.ReviewApi for injection.
public final class ReviewServiceProvider implements b_2 {

    public final a_2<RetrofitInstanceCache> retrofitProvider;
    public final a_2<z_2> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public ReviewServiceProvider(
            a_2 retrofitProvider,
            a_2 okHttpClientProvider,
            BaseUrlProvider baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // Each call reads all three providers once; those instances are reused in the
        // resolveService arguments.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        z_2 okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        ReviewApiClient.ReviewApi api = (ReviewApiClient.ReviewApi) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, ReviewApiClient.ReviewApi.class);
        // Registered before return; a non-ReviewApi result fails at the cast and is never
        // registered.
        MappingEntry.register(api);
        return api;
    }
}
