/*
 * Hands out a new AccountRegistrationSubcomponentFactory on each get call, built only from the app
 * component's selfComponent field, so no factory instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class AccountRegistrationSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public AccountRegistrationSubcomponentFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new AccountRegistrationSubcomponentFactory(appComponent.selfComponent);
  }
}
