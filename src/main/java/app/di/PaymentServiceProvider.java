package app.di;

import app.oblanex.MappingEntry;
import app.payment.PaymentClient;
import app.payment2.ServiceHelpers;
import ft.a_2;
import vp.b_2;
import yw.z_2;

// Provides PaymentClient.Api for injection.
public final class PaymentServiceProvider implements b_2 {

    public final a_2<RetrofitInstanceCache> retrofitProvider;
    public final a_2<z_2> okHttpClientProvider;
    public final a_2<String> baseUrlProvider;

    public PaymentServiceProvider(
            a_2<RetrofitInstanceCache> retrofitProvider,
            a_2<z_2> okHttpClientProvider,
            a_2<String> baseUrlProvider) {
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached here; each call re-reads all three providers before resolving the
        // service.
        RetrofitInstanceCache retrofit = retrofitProvider.get();
        z_2 okHttp = okHttpClientProvider.get();
        String baseUrl = baseUrlProvider.get();
        PaymentClient.Api api = (PaymentClient.Api) ServiceHelpers.resolveService(
                retrofit, "factory",
                okHttp, "okHttpClient", baseUrl, "baseUrl", okHttp,
                baseUrl, PaymentClient.Api.class);
        // Registered before return; a result that is not PaymentClient.Api throws at the cast
        // first.
        MappingEntry.register(api);
        return api;
    }
}
