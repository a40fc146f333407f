/*
 * Builds a new LegalSubcomponentFactory on every get call from the deep-link activity component's
 * parentComponent and self fields. Nothing is cached, and the return type is Object.
 */
package app.injection;

import javax.inject.Provider;

public final class LegalSubcomponentFactoryProvider implements Provider<Object> {
   public final DeepLinkActivityComponent dependencies;

   public LegalSubcomponentFactoryProvider(DeepLinkActivityComponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      DeepLinkActivityComponent deepLinkActivityComponent = this.dependencies;
      return new LegalSubcomponentFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.self);
   }
}
