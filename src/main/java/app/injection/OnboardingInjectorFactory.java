/*
 * For an onboarding activity, returns a new OnboardingActivityComponent built from the app
 * component alone; the activity itself is only checked and not passed on.
 */
package app.injection;

import com.quamenix.uqpay.screens.onboarding.OnboardingActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class OnboardingInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public OnboardingInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A null activity raises NullPointerException and an object of another type raises
        // ClassCastException.
        Objects.requireNonNull((OnboardingActivity) instance);
        return new OnboardingActivityComponent(component);
    }
}
