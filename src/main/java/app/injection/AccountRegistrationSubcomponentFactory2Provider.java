/*
 * Supplies a new AccountRegistrationSubcomponentFactory2 on every get call, built from the
 * deep-link activity component's parentComponent and selfComponent fields; nothing is cached
 * between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class AccountRegistrationSubcomponentFactory2Provider implements Provider<Object> {
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public AccountRegistrationSubcomponentFactory2Provider(DeepLinkActivityComponent deepLinkActivityComponent) {
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public Object get() {
    return new AccountRegistrationSubcomponentFactory2(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.selfComponent);
  }
}
