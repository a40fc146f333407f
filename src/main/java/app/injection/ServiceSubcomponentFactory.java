/*
 * Creates OrderStatusFragment injectors. Each create call returns a new
 * ProductDetailMembersInjector built from the stored app component, and that injector sets the
 * fragment's account manager and view-model factory.
 */
package app.injection;

import app.order.status2.OrderStatusFragment;
import dagger.android.AndroidInjector;

public final class ServiceSubcomponentFactory implements AndroidInjector.Factory<OrderStatusFragment> {
  public final AppComponent component;

  public ServiceSubcomponentFactory(AppComponent component, CardRegistrationSubcomponent cardRegistrationSubcomponent) {
    this.component = component;
  }

  @Override
  public AndroidInjector<OrderStatusFragment> create(OrderStatusFragment instance) {
    // rejects a null instance
    instance.getClass();
    return new ProductDetailMembersInjector(component);
  }
}
