/*
 * Builds a ShoppingPreferenceMembersInjector for each shopping preference settings fragment,
 * passing on the app and deep-link activity components this factory holds.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.settings2.ShoppingPreferenceSettingFragment;

public final class ShoppingPreferenceSubcomponentFactory implements AndroidInjector.Factory<ShoppingPreferenceSettingFragment> {
   public final AppComponent component;
   public final DeepLinkActivityComponent dependencies;

   public ShoppingPreferenceSubcomponentFactory(AppComponent component, DeepLinkActivityComponent dependencies) {
      this.component = component;
      this.dependencies = dependencies;
   }

   @Override
   public final AndroidInjector<ShoppingPreferenceSettingFragment> create(ShoppingPreferenceSettingFragment instance) {
      // Throws NullPointerException for a null fragment; apart from that check, the fragment is
      // not used when the injector is created.
      instance.getClass();
      return new ShoppingPreferenceMembersInjector(this.component, this.dependencies);
   }
}
