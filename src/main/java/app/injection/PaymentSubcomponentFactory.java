/*
 * Creates OrderHistoryFragment injectors. Each create call returns a new CartMembersInjector that
 * shares this factory's app component and deep-link activity module, and CartMembersInjector takes
 * the navigator from that module.
 */
package app.injection;

import app.order.OrderHistoryFragment;
import dagger.android.AndroidInjector;

public final class PaymentSubcomponentFactory implements AndroidInjector.Factory<OrderHistoryFragment> {
  public final AppComponent component;

  public final DeepLinkActivityComponent module;

  public PaymentSubcomponentFactory(
      AppComponent component,
      DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<OrderHistoryFragment> create(OrderHistoryFragment instance) {
    // rejects a null instance
    instance.getClass();
    return new CartMembersInjector(component, module);
  }
}
