/*
 * Creates the SearchContentsFragment injector used under ProductSearchSubcomponent, passing both
 * components to FlutterMembersFromBuilder so the fragment's navigator comes from the search
 * subcomponent.
 */
package app.injection;

import app.search.SearchContentsFragment;

import dagger.android.AndroidInjector;

public final class FlutterInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final ProductSearchSubcomponent productSearchSubcomponent;

    public FlutterInjectorFactory(AppComponent appComponent, ProductSearchSubcomponent productSearchSubcomponent) {
        this.appComponent = appComponent;
        this.productSearchSubcomponent = productSearchSubcomponent;
    }

    @Override
    public final AndroidInjector create(Object builder) {
        ((SearchContentsFragment) builder).getClass();
        // The fragment is only type- and null-checked here; its fields are set when the returned
        // injector's inject runs.
        return new FlutterMembersFromBuilder(this.appComponent, this.productSearchSubcomponent);
    }
}
