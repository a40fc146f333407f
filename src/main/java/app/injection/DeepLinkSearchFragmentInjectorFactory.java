/*
 * Turns the fragment being injected into a DeepLinkSearchFragmentInjector tied to the deep link
 * activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.search2.SearchFragment;

public final class DeepLinkSearchFragmentInjectorFactory implements AndroidInjector.Factory {
    public final DeepLinkActivityComponent component;
    public final AppComponent appComponent;

    public DeepLinkSearchFragmentInjectorFactory(AppComponent appComponent, DeepLinkActivityComponent component) {
        this.appComponent = appComponent;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((SearchFragment) obj).getClass();
        // The cast above throws ClassCastException for anything but a SearchFragment, and
        // getClass() throws NullPointerException on null. The fragment itself is not passed to the
        // injector.
        return new DeepLinkSearchFragmentInjector(this.appComponent, this.component);
    }
}
