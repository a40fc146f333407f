/*
 * Turns an onboarding Flutter activity into its injector. The argument is cast, checked for null
 * through getClass, and passed with the app component to a new OnboardingFlutterMembersInjector.
 * That injector keeps the activity to host its navigator.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity;

import dagger.android.AndroidInjector;

public final class OnboardingFlutterInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public OnboardingFlutterInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // AndroidInjector.Factory
    public AndroidInjector<?> create(Object obj) {
        OnboardingFlutterActivity onboardingFlutterActivity = (OnboardingFlutterActivity) obj;
        onboardingFlutterActivity.getClass();
        return new OnboardingFlutterMembersInjector(this.component, onboardingFlutterActivity);
    }
}
