/*
 * Injects six fields of the search filter dialog: androidInjector from the home activity
 * component, the view-model factory from the app component helper, and four values from app
 * component providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.search.filter.SearchFilterDialogFragment;

public final class SearchFilterMembersInjector implements AndroidInjector<SearchFilterDialogFragment> {
   public final AppComponent component;
   public final HomeActivityComponent dependencies;

   public SearchFilterMembersInjector(AppComponent component, HomeActivityComponent dependencies) {
      this.component = component;
      this.dependencies = dependencies;
   }

   @Override
   public final void inject(SearchFilterDialogFragment instance) {
      AppComponent appComponent = this.component;
      instance.androidInjector = this.dependencies.createPresenterDependencies();
      instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
      // regionPreferences, resourceProvider and featureFlagsConfiguration take their values from
      // providers with other names (endpointProvider, appConfigStore and featureFlags). Follow
      // these assignments when tracing a field to its source.
      instance.regionPreferences = appComponent.endpointProvider.get();
      instance.resourceProvider = appComponent.appConfigStore.get();
      instance.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
      instance.featureFlagsConfiguration = appComponent.featureFlags.get();
   }
}
