/*
 * Checks that the instance is a PayCardFragment and returns a new BannerMembersInjector that gets
 * only the app component.
 */
package app.injection;

import app.paycard.PayCardFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class PayCardFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public PayCardFragmentInjectorFactory(AppComponent appComponent,HomeActivityComponent module) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object payCardFragment) {
        // A wrong type throws ClassCastException and null throws NullPointerException. The
        // fragment is not kept.
        Preconditions.checkNotNull((PayCardFragment) payCardFragment);
        return new BannerMembersInjector(this.appComponent);
    }

}
