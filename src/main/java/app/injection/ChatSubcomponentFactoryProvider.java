/*
 * Returns a new ChatSubcomponentFactory on every get call, built from the home activity
 * component's appComponent and selfComponent fields, so successive factories share that component
 * but are separate objects.
 */
package app.injection;

import javax.inject.Provider;

public final class ChatSubcomponentFactoryProvider implements Provider<Object> {
  public final HomeActivityComponent homeActivityComponent;

  public ChatSubcomponentFactoryProvider(HomeActivityComponent homeActivityComponent) {
    this.homeActivityComponent = homeActivityComponent;
  }

  @Override
  public Object get() {
    return new ChatSubcomponentFactory(homeActivityComponent.appComponent, homeActivityComponent.selfComponent);
  }
}
