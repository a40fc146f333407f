/*
 * Checks that the instance is a ConsentFragment and returns a new ConsentFragmentInjector. That
 * injector carries the app component and the consent subcomponent this factory was built with.
 */
package app.injection;

import app.consent.ConsentFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class ConsentFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final ConsentSubcomponent module;


    public ConsentFragmentInjectorFactory(AppComponent appComponent,ConsentSubcomponent module) {
        this.appComponent = appComponent;
        this.module=module;
    }

    @Override
    public AndroidInjector create(Object consentFragment) {
        // A wrong type throws ClassCastException and null throws NullPointerException. The
        // fragment is not passed on.
        Preconditions.checkNotNull((ConsentFragment) consentFragment);
        return new ConsentFragmentInjector(this.appComponent,module);
    }
}
