/*
 * For a WithdrawalFragment that passes the type and null checks, returns a new HelpMembersInjector
 * holding the app component and the deep-link activity component that it takes its navigator from.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class LegalSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final DeepLinkActivityComponent module;

    public LegalSubcomponentFactory(AppComponent component, DeepLinkActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((withdrawal.WithdrawalFragment) obj).getClass();
        return new HelpMembersInjector(this.component, this.module);
    }
}
