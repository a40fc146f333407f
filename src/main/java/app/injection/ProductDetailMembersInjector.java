/*
 * Injects an OrderStatusFragment's account manager and view-model factory from the app component.
 */
package app.injection;

import app.order.status2.OrderStatusFragment;
import dagger.android.AndroidInjector;

public final class ProductDetailMembersInjector implements AndroidInjector<OrderStatusFragment> {
  public final AppComponent component;

  public ProductDetailMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(OrderStatusFragment instance) {
    injectProductDetailObservableProm(instance);
  }

  private void injectProductDetailObservableProm(OrderStatusFragment fragment) {
    component.cardRegistrationCallbacksProvider.get();
    // rejects a null fragment
    fragment.getClass();
    // Both assignments come after the null check, so a null fragment fails before any provider
    // beyond the first is read.
    fragment.accountManager = component.accountManagerProvider.get();
    fragment.viewModelFactory = AppComponent.viewModelFactory(component);
  }
}
