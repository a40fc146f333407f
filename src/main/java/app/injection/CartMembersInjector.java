/*
 * Injects an OrderHistoryFragment with a navigator from the deep-link module, a view-model factory
 * and an endpoint from the app component, and a network state observer.
 */
package app.injection;

import app.network.NetworkStateObserver;
import app.order.OrderHistoryFragment;
import dagger.android.AndroidInjector;

public final class CartMembersInjector implements AndroidInjector<OrderHistoryFragment> {
  public final AppComponent component;

  public final DeepLinkActivityComponent module;

  public CartMembersInjector(AppComponent component, DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(OrderHistoryFragment instance) {
    injectMembers(instance);
  }

  private OrderHistoryFragment injectMembers(OrderHistoryFragment instance) {
    // The observer is constructed directly rather than taken from a provider, so each injected
    // fragment gets its own NetworkStateObserver instance.
    instance.networkStateObserver = new NetworkStateObserver();
    instance.navigator = module.navigator();
    instance.viewModelFactory = AppComponent.viewModelFactory(component);
    instance.endpoint = component.endpointProvider.get();
    component.analyticsTrackerProvider.get();
    return instance;
  }
}
