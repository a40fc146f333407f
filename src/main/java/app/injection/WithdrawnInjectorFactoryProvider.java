/*
 * Returns a new WithdrawnInjectorFactory2 on every get call, built only from the app component's
 * self field.
 */
package app.injection;

import javax.inject.Provider;

public final class WithdrawnInjectorFactoryProvider implements Provider<Object> {
   public final AppComponent component;

   public WithdrawnInjectorFactoryProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      return new WithdrawnInjectorFactory2(this.component.self);
   }
}
