/*
 * Injects a NewCategoryContentFragment with a navigator from the home activity component, and with
 * a view-model factory, feature flag configuration, endpoint, API parameter and analytics manager
 * from the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class ReviewFormMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final HomeActivityComponent homeComponent;

    public ReviewFormMembersInjector(AppComponent component, HomeActivityComponent homeComponent) {
        this.component = component;
        this.homeComponent = homeComponent;
    }

    @Override
    public final void inject(Object obj) {
        app.category.NewCategoryContentFragment newCategoryContentFragment = (app.category.NewCategoryContentFragment) obj;
        AppComponent appComponent = this.component;
        newCategoryContentFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        // Unlike the other fields, the navigator comes from the home activity component, which
        // creates it once per inject call.
        newCategoryContentFragment.navigator = this.homeComponent.createPresenterDependencies();
        // The remaining values are read from the app component's providers at injection time, in
        // the order shown.
        newCategoryContentFragment.featureFlagsConfiguration = appComponent.httpClientProvider.get();
        newCategoryContentFragment.endpoint = appComponent.endpoint.get();
        newCategoryContentFragment.apiParameter = appComponent.connectivityProvider.get();
        newCategoryContentFragment.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
    }
}
