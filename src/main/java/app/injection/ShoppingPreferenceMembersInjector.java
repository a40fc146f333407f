/*
 * Injects the shopping preference settings fragment with a navigator from the deep-link activity
 * component, plus the analytics manager and view-model factory from the app component.
 */
package app.injection;

import android.net.ConnectivityManager;
import dagger.android.AndroidInjector;
import app.settings2.ShoppingPreferenceSettingFragment;

public final class ShoppingPreferenceMembersInjector implements AndroidInjector<ShoppingPreferenceSettingFragment> {
   public final AppComponent component;
   public final DeepLinkActivityComponent dependencies;

   public ShoppingPreferenceMembersInjector(AppComponent component, DeepLinkActivityComponent dependencies) {
      this.component = component;
      this.dependencies = dependencies;
   }

   @Override
   public final void inject(ShoppingPreferenceSettingFragment instance) {
      AppComponent appComponent = this.component;
      // createActivityComponentFactory on the deep-link activity component supplies the navigator,
      // so a null dependencies field throws NullPointerException before any app component value is
      // set.
      instance.navigator = this.dependencies.createActivityComponentFactory();
      instance.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
      instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
      // The provider is resolved, but its value is not injected.
      ConnectivityManager connectivityManager = appComponent.connectivityManager.get();
   }
}
