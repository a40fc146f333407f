package app.injection;

import dagger.android.AndroidInjector;
import javax.inject.Provider;
import onboarding.SmsAuthFragment;

/**
 * Paired with SmsAuthFragment in OnboardingActivityComponent. Each get() builds a new factory whose
 * injector, WalletMembersInjector, sets the fragment's view model factory and the card registration
 * callbacks.
 */
public final class SmsAuthProvider implements Provider<Object> {
    public final OnboardingActivityComponent component;

    public SmsAuthProvider(OnboardingActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = component.appComponent;
        return (AndroidInjector.Factory<SmsAuthFragment>) instance -> {
            instance.getClass();
            return new WalletMembersInjector(appComponent);
        };
    }
}
