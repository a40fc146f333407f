/*
 * Builds a new GiftCardSubcomponentFactory on every get call from the home activity component's
 * appComponent and self fields; no instance is kept between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class GiftCardSubcomponentFactoryProvider implements Provider<Object> {
   public final HomeActivityComponent dependencies;

   public GiftCardSubcomponentFactoryProvider(HomeActivityComponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      HomeActivityComponent homeActivityComponent = this.dependencies;
      return new GiftCardSubcomponentFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
   }
}
