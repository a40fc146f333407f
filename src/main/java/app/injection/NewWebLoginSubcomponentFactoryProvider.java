/*
 * Each get call returns a new NewWebLoginSubcomponentFactory2, built from the deep-link activity
 * component's parentComponent and self fields, which are read on every call.
 */
package app.injection;

import javax.inject.Provider;

public final class NewWebLoginSubcomponentFactoryProvider implements Provider<Object> {
   public final DeepLinkActivityComponent dependencies;

   public NewWebLoginSubcomponentFactoryProvider(DeepLinkActivityComponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      DeepLinkActivityComponent deepLinkActivityComponent = this.dependencies;
      return new NewWebLoginSubcomponentFactory2(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.self);
   }
}
