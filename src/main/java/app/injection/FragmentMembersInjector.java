/*
 * Injects five fields of the catalogue fragment. Four come from app component providers;
 * androidInjector comes from the home activity component's createPresenterDependencies call.
 */
package app.injection;

import catalogue.CatalogueFragment;
import dagger.android.AndroidInjector;

public final class FragmentMembersInjector implements AndroidInjector<CatalogueFragment> {
   public final AppComponent component;
   public final HomeActivityComponent dependencies;

   public FragmentMembersInjector(AppComponent component, HomeActivityComponent dependencies) {
      this.component = component;
      this.dependencies = dependencies;
   }

   @Override
   public final void inject(CatalogueFragment instance) {
      AppComponent appComponent = this.component;
      instance.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
      // This value comes from the home activity component, not the app component, so a catalogue
      // fragment can only be injected when a HomeActivityComponent is available.
      instance.androidInjector = this.dependencies.createPresenterDependencies();
      instance.featureFlags = appComponent.featureFlags.get();
      instance.analyticsTracker = appComponent.analyticsTracker.get();
      instance.resourceProvider = appComponent.resourceProvider.get();
   }
}
