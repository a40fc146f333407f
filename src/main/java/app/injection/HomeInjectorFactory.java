package app.injection;

import app.order.status2.OrderStatusFragment;
import dagger.android.AndroidInjector;

/**
 * The factory that HomeInjectorFactoryProvider builds for HomeActivityComponent's OrderStatusFragment
 * entry: it checks the instance and returns a HomeInjector over the app and home components.
 */
public final class HomeInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final HomeActivityComponent homeActivityComponent;

    public HomeInjectorFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.appComponent = appComponent;
        this.homeActivityComponent = homeActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((OrderStatusFragment) obj).getClass();
        return new HomeInjector(this.appComponent, this.homeActivityComponent);
    }
}
