/*
 * Creates injectors for WebLoginFragment under a ProductSearchSubcomponent. create() throws on a
 * null or wrongly typed argument, then returns a new WebLoginFragmentMembersInjector holding the
 * app component and that subcomponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.webview.WebLoginFragment;

public final class WebLoginFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final ProductSearchSubcomponent activityComponent;

    public WebLoginFragmentInjectorFactory(AppComponent appComponent, ProductSearchSubcomponent productSearchSubcomponent) {
        this.component = appComponent;
        this.activityComponent = productSearchSubcomponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on null or a wrong type
        ((WebLoginFragment) obj).getClass();
        return new WebLoginFragmentMembersInjector(this.component, this.activityComponent);
    }
}
