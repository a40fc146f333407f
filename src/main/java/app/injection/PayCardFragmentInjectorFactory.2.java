/*
 * create() verifies that its argument is a non-null PayCardFragment and returns a new
 * PayCardFragmentMembersInjector that depends only on the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import paycard.PayCardFragment;

public final class PayCardFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PayCardFragmentInjectorFactory(AppComponent appComponent, OnboardingActivityComponent onboardingActivityComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on null or a wrong type
        ((PayCardFragment) obj).getClass();
        return new PayCardFragmentMembersInjector(this.component);
    }
}
