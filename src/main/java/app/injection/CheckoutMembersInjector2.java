/*
 * Injects a MessageListFragment with a navigator and with services drawn from the app component.
 * The constructor chooses where the navigator comes from: either the home activity component's
 * createPresenterDependencies or a provider that the caller supplies. inject reads every
 * dependency from its provider at call time, so each injection asks the providers again.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;

public final class CheckoutMembersInjector2 implements AndroidInjector {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public CheckoutMembersInjector2(AppComponent component, HomeActivityComponent module) {
        this.component = component;
        this.module = module;
        // The method reference defers the call: createPresenterDependencies runs on each
        // navigatorProvider.get(), not here.
        this.navigatorProvider = module::createPresenterDependencies;
    }

    /** The navigator of the hosting activity. */
    public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

    /** The same fields for the screen in another activity, with that activity's navigator. */
    public CheckoutMembersInjector2(AppComponent component, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
        this.component = component;
        // inject reads only navigatorProvider for the navigator and never reads module, so this
        // path needs no home activity component.
        this.module = null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final void inject(Object obj) {
        app.message2.MessageListFragment messageListFragment = (app.message2.MessageListFragment) obj;
        // The navigator is requested from the hosting activity once per injection.
        messageListFragment.navigator = this.navigatorProvider.get();
        AppComponent appComponent = this.component;
        messageListFragment.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
        messageListFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        messageListFragment.endpoint = appComponent.endpoint.get();
        messageListFragment.apiParameter = appComponent.connectivityProvider.get();
        messageListFragment.networkStateObserver = appComponent.networkStateObserver.get();
        // Each injection creates its own DebouncedBooleanSource instead of sharing one across
        // fragments.
        messageListFragment.doubleClickPreventer = new DebouncedBooleanSource();
        messageListFragment.featureFlagsConfiguration = appComponent.httpClientProvider.get();
    }
}
