/*
 * Injects seven fields of the ranking cell type. The navigator comes from the home activity
 * component and a new DebouncedBooleanSource is created; the other five come from the app
 * component's providers and its view-model helper.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;
import app.productlist.RankingCellFactory;

public final class RankingCellMembersInjector implements AndroidInjector<RankingCellFactory> {
   public final AppComponent component;
   public final HomeActivityComponent dependencies;

   public RankingCellMembersInjector(AppComponent component, HomeActivityComponent dependencies) {
      this.component = component;
      this.dependencies = dependencies;
   }

   @Override
   public final void inject(RankingCellFactory instance) {
      AppComponent appComponent = this.component;
      // Requires a non-null home activity component; otherwise this first assignment throws
      // NullPointerException.
      instance.navigator = this.dependencies.createPresenterDependencies();
      instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
      instance.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
      // This is constructed on each inject rather than taken from a provider, so each injected
      // instance holds its own DebouncedBooleanSource.
      instance.doubleClickPreventer = new DebouncedBooleanSource();
      instance.endpointProvider = appComponent.endpointProvider.get();
      instance.analyticsTracker = appComponent.analyticsTracker.get();
      instance.featureFlags = appComponent.featureFlags.get();
   }
}
