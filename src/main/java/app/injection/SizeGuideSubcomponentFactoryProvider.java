/*
 * Each get call creates a new SizeGuideSubcomponentFactory from the onboarding activity
 * component's component and dependencies fields, which are read at call time.
 */
package app.injection;

import javax.inject.Provider;

public final class SizeGuideSubcomponentFactoryProvider implements Provider<Object> {
   public final OnboardingActivityComponent dependencies;

   public SizeGuideSubcomponentFactoryProvider(OnboardingActivityComponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      OnboardingActivityComponent onboardingActivityComponent = this.dependencies;
      return new SizeGuideSubcomponentFactory(onboardingActivityComponent.component, onboardingActivityComponent.dependencies);
   }
}
