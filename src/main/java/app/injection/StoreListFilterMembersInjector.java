/*
 * Injects the store list filter dialog with its view-model factory and two provider values from
 * the app component, plus a DebouncedBooleanSource created on each inject.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;
import storefilter.StoreListFilterDialog;

public final class StoreListFilterMembersInjector implements AndroidInjector<StoreListFilterDialog> {
   public final AppComponent component;

   public StoreListFilterMembersInjector(AppComponent component) {
      this.component = component;
   }

   @Override
   public final void inject(StoreListFilterDialog instance) {
      AppComponent appComponent = this.component;
      instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
      // eventTracker is filled from the appConfigStore provider; go by this assignment when
      // tracing the field's source.
      instance.eventTracker = appComponent.appConfigStore.get();
      instance.doubleClickPreventer = new DebouncedBooleanSource();
      instance.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
   }
}
