/*
 * Creates a new DeepLinkSubcomponentFactory on every get call from the deep-link activity
 * component's parentComponent and self fields. Nothing is cached between calls, and the result is
 * typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkSubcomponentFactoryProvider implements Provider<Object> {
   public final DeepLinkActivityComponent dependencies;

   public DeepLinkSubcomponentFactoryProvider(DeepLinkActivityComponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      DeepLinkActivityComponent deepLinkActivityComponent = this.dependencies;
      return new DeepLinkSubcomponentFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.self);
   }
}
