package app.injection;

import app.message2.DeliverySegmentFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for DeliverySegmentFragment, a tab of the message box: each
 * get() builds a new factory whose injector fills the tab's view-model factory (from the app
 * component) and its navigator (from the hosting activity's component).
 */
public final class DeliverySegmentInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent appComponent;
    public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

    public DeliverySegmentInjectorFactoryProvider(HomeActivityComponent component) {
        this(component.appComponent, component::createNavigator);
    }

    /** The same injector in another activity, with that activity's navigator. */
    public DeliverySegmentInjectorFactoryProvider(AppComponent appComponent, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
        this.appComponent = appComponent;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = this.appComponent;
        return (AndroidInjector.Factory<DeliverySegmentFragment>) instance -> fragment -> {
            fragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            fragment.navigator = navigatorProvider.get();
        };
    }
}
