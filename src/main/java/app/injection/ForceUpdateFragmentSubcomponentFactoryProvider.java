package app.injection;

import javax.inject.Provider;

/**
 * The ForceUpdateFragment entry of ForceUpdateActivity's injector map: a new fragment injector
 * factory per call, bound to that activity's component.
 */
public final class ForceUpdateFragmentSubcomponentFactoryProvider implements Provider<Object> {
  public final ForceUpdateActivitySubcomponent forceUpdateActivitySubcomponent;

  public ForceUpdateFragmentSubcomponentFactoryProvider(ForceUpdateActivitySubcomponent forceUpdateActivitySubcomponent) {
    this.forceUpdateActivitySubcomponent = forceUpdateActivitySubcomponent;
  }

  @Override
  public Object get() {
    return new ForceUpdateFragmentSubcomponentFactory(forceUpdateActivitySubcomponent.component,
        forceUpdateActivitySubcomponent.selfComponent);
  }
}
