/*
 * Injects a single filter fragment whose dispatcher comes from a navigator provider chosen at
 * construction. That provider is either the product search subcomponent's createViewDependencies
 * or one supplied for another activity. The other three fields always come from the app component,
 * so the two constructors differ only in the navigator source.
 */
package app.injection;

import app.search.filter.SingleFilterFragment;
import dagger.android.AndroidInjector;

public final class ProductSearchSingleFilterMembersInjector implements AndroidInjector<SingleFilterFragment> {
    public final AppComponent component;
    public final ProductSearchSubcomponent module;

    public ProductSearchSingleFilterMembersInjector(AppComponent appComponent, ProductSearchSubcomponent productSearchSubcomponent) {
        this.component = appComponent;
        this.module = productSearchSubcomponent;
        // The bound method reference is evaluated now, so a null subcomponent throws here; each
        // later get calls createViewDependencies again.
        this.navigatorProvider = productSearchSubcomponent::createViewDependencies;
    }

    /** The navigator of the hosting activity. */
    public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

    /** The same fields for the screen in another activity, with that activity's navigator. */
    public ProductSearchSingleFilterMembersInjector(AppComponent appComponent, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
        this.component = appComponent;
        // inject reads only navigatorProvider and never module, so the null here does not reach
        // it.
        this.module = null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override // AndroidInjector
    public void inject(SingleFilterFragment singleFilterFragment) {
        // Goes through the provider chosen by the constructor; this is the only field whose source
        // depends on which constructor ran.
        singleFilterFragment.dispatcher = this.navigatorProvider.get();
        singleFilterFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        singleFilterFragment.regionPreferences = this.component.endpointProvider.get();
        singleFilterFragment.preferences = this.component.networkStateObserver.get();
    }
}
