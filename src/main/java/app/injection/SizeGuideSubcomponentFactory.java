/*
 * For a SmsAuthFragment that passes the type and null checks, returns a new WalletMembersInjector
 * built from the stored app component alone.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class SizeGuideSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SizeGuideSubcomponentFactory(AppComponent component, AppUpdateStub appUpdateStub) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((onboarding.SmsAuthFragment) obj).getClass();
        return new WalletMembersInjector(this.component);
    }
}
