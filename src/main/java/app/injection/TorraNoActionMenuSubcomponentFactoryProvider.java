/*
 * Each get call builds a new TorraNoActionMenuSubcomponentFactory from the home activity
 * component's appComponent and self fields, which are read every time.
 */
package app.injection;

import javax.inject.Provider;

public final class TorraNoActionMenuSubcomponentFactoryProvider implements Provider<Object> {
   public final HomeActivityComponent dependencies;

   public TorraNoActionMenuSubcomponentFactoryProvider(HomeActivityComponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      HomeActivityComponent homeActivityComponent = this.dependencies;
      return new TorraNoActionMenuSubcomponentFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
   }
}
