package app.injection;

import app.message2.DeliverySegmentFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for DeliverySegmentFragment, a tab of the message box: each
 * get() builds a new factory whose injector fills the tab's view-model factory (from the app
 * component) and its navigator (from the home activity component).
 */
public final class DeliverySegmentInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public DeliverySegmentInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = component.appComponent;
        HomeActivityComponent module = component.self;
        return (AndroidInjector.Factory<DeliverySegmentFragment>) instance -> fragment -> {
            fragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            fragment.navigator = module.createNavigator();
        };
    }
}
