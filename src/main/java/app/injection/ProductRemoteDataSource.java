/*
 * Despite the class name, get returns a new NewWebLoginSubcomponentFactory built from the app
 * component's selfComponent on every call.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductRemoteDataSource implements Provider<Object> {
  public final AppComponent appComponent;

  public ProductRemoteDataSource(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new NewWebLoginSubcomponentFactory(this.appComponent.selfComponent);
  }
}
