/*
 * Creates a CatalogueMemberInjector for a WebViewFragment from the app component and the
 * HomeActivityComponent. That injector uses the activity component for the fragment's navigator.
 */
package app.injection;

import app.webview.WebViewFragment;
import dagger.android.AndroidInjector;

public final class ProductSearchSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final HomeActivityComponent fragmentComponent;

    public ProductSearchSubcomponentFactory(AppComponent appComponent2, HomeActivityComponent homeActivityComponent) {
        this.appComponent = appComponent2;
        this.fragmentComponent = homeActivityComponent;
    }

    /**
     * A new injector is made on each call, after the type and null check.
     */
    public final AndroidInjector create(Object obj) {
        ((WebViewFragment) obj).getClass();
        return new CatalogueMemberInjector(this.appComponent, this.fragmentComponent);
    }
}
