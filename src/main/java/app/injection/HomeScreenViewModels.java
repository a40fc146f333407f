package app.injection;

import androidx.lifecycle.ViewModel;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import app.home2.CouponEventSender;
import app.home2.HomePresenter;
import app.home2.HomeUseCaseImpl;
import app.product2.ProductApi;
import app.quarovex.QuaroVexBannerApi;
import app.quarovex.QuaroVexBannerRemote;
import app.quarovex.QuaroVexBannerRepositoryImpl;
import app.solvoria.QuaroVexBannerMapper;
import app.solvoria.QuaroVexUseCaseImpl;
import app.solvoria.QuaroVexViewModel;
import com.google.common.collect.ImmutableMap;
import javax.inject.Provider;

/**
 * The view models of the native home screen (app.home3.HomeFragment) that AppComponent's view
 * model factory gives: the live banner (QuaroVexViewModel over the layouts endpoint) and the
 * home's deep-link listener (app.home2.HomePresenter over HomeUseCaseImpl) and the welcome coupon
 * sheet's CouponEventSender.
 */
final class HomeScreenViewModels {
    private HomeScreenViewModels() {
    }

    static void putAll(ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder, AppComponent component) {
        builder.put(QuaroVexViewModel.class, () -> createQuaroVexViewModel(component));
        builder.put(HomePresenter.class, () -> createHomePresenter(component));
        builder.put(CouponEventSender.class, () -> new CouponEventSender(createHomeUseCase(component),
                component.firebaseAnalyticsManagerProvider.get(), component.homePresenterProvider.get()));
    }

    static QuaroVexViewModel createQuaroVexViewModel(AppComponent component) {
        QuaroVexBannerRemote remote = new QuaroVexBannerRemote(component.createService(QuaroVexBannerApi.class),
                component.connectivityProvider.get(), component.errorMapperProvider.get());
        return new QuaroVexViewModel(new QuaroVexUseCaseImpl(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                new QuaroVexBannerRepositoryImpl<>(remote, new QuaroVexBannerMapper()),
                component.networkStatusMonitorProvider.get()));
    }

    static HomePresenter createHomePresenter(AppComponent component) {
        return new HomePresenter(createHomeUseCase(component));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static HomeUseCaseImpl createHomeUseCase(AppComponent component) {
        return new HomeUseCaseImpl(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                component.networkStatusMonitorProvider.get(), component.remoteConfigSourceProvider.get(),
                (ProductApi) component.productApiProvider.get());
    }
}
