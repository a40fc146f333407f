package app.injection;

import app.category.NewCategoryContentFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for NewCategoryContentFragment, the category page of a gender:
 * each get() builds a factory whose injector fills the fragment as NewCategoryContentMembersInjector
 * does for the deep-link activity, with a Navigator of the home activity.
 */
public final class NewCategoryContentInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public NewCategoryContentInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = component.appComponent;
        HomeActivityComponent module = component.self;
        return (AndroidInjector.Factory<NewCategoryContentFragment>) instance -> {
            instance.getClass();
            return fragment -> {
                fragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
                fragment.navigator = module.createNavigator();
                fragment.featureFlagsConfiguration = appComponent.featureFlagsConfigurationProvider.get();
                fragment.endpoint = appComponent.analyticsTracker.get();
                fragment.apiParameter = appComponent.connectivityProvider.get();
                fragment.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
            };
        };
    }
}
