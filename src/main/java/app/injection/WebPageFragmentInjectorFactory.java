/*
 * Checks that the instance is a WebPageFragment and returns a new WebPageFragmentInjector that
 * holds only the app component.
 */
package app.injection;

import app.webpage.WebPageFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class WebPageFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public WebPageFragmentInjectorFactory(AppComponent appComponent, WebPageHostSubcomponent webPageHostSubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object webPageFragment) {
        // A wrong type throws ClassCastException at the cast, and null throws NullPointerException
        // in checkNotNull.
        Preconditions.checkNotNull((WebPageFragment) webPageFragment);
        return new WebPageFragmentInjector(this.appComponent);
    }
}
