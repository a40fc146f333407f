/*
 * Injects the TorraNo action menu dialog with a view-model factory built from the app component,
 * and sets networkStateObserver to the value of the app component's appConfigStore provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.torrano.TorraNoActionMenuDialog;

public final class TorraNoActionMenuMembersInjector implements AndroidInjector<TorraNoActionMenuDialog> {
   public final AppComponent component;

   public TorraNoActionMenuMembersInjector(AppComponent component) {
      this.component = component;
   }

   @Override
   public final void inject(TorraNoActionMenuDialog instance) {
      AppComponent appComponent = this.component;
      instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
      instance.networkStateObserver = appComponent.appConfigStore.get();
   }
}
