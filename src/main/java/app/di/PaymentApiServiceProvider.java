package app.di;

import app.oblanex.MappingEntry;
import app.payment.PaymentApiClient;
import app.payment2.ServiceHelpers;
import ft.a_2;
import vp.b_2;
import yw.z_2;

// Provides PaymentApiClient.Api for injection.
public final class PaymentApiServiceProvider implements b_2 {

    public final a_2<RetrofitInstanceCache> retrofitProvider;
    public final a_2<z_2> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public PaymentApiServiceProvider(
            a_2<RetrofitInstanceCache> retrofitProvider,
            a_2<z_2> okHttpClientProvider,
            a_2<String> baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // All three providers are read on each call; nothing is kept between calls.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        z_2 okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        PaymentApiClient.Api api = (PaymentApiClient.Api) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, PaymentApiClient.Api.class);
        // Registered before return; a result that is not PaymentApiClient.Api throws at the cast
        // instead.
        MappingEntry.register(api);
        return api;
    }
}
