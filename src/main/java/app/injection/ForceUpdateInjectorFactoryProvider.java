/*
 * Returns a new ForceUpdateInjectorFactory on each get call, built only from the app component's
 * self field.
 */
package app.injection;

import javax.inject.Provider;

public final class ForceUpdateInjectorFactoryProvider implements Provider<Object> {
   public final AppComponent component;

   public ForceUpdateInjectorFactoryProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      return new ForceUpdateInjectorFactory(this.component.self);
   }
}
