/*
 * Each get call builds a new FcmServiceSubcomponentFactory from the onboarding activity
 * component's component and dependencies fields. Those fields are read on every call rather than
 * captured at construction.
 */
package app.injection;

import javax.inject.Provider;

public final class FcmServiceSubcomponentFactoryProvider implements Provider<Object> {
   public final OnboardingActivityComponent dependencies;

   public FcmServiceSubcomponentFactoryProvider(OnboardingActivityComponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      OnboardingActivityComponent onboardingActivityComponent = this.dependencies;
      return new FcmServiceSubcomponentFactory(onboardingActivityComponent.component, onboardingActivityComponent.dependencies);
   }
}
