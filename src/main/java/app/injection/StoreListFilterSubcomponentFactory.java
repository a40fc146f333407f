/*
 * Creates a StoreListFilterMembersInjector for each store list filter dialog, carrying only the
 * app component given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import storefilter.StoreListFilterDialog;

public final class StoreListFilterSubcomponentFactory implements AndroidInjector.Factory<StoreListFilterDialog> {
   public final AppComponent component;

   public StoreListFilterSubcomponentFactory(AppComponent component, StoreListSubcomponent storeListSubcomponent) {
      this.component = component;
   }

   @Override
   public final AndroidInjector<StoreListFilterDialog> create(StoreListFilterDialog instance) {
      // A null dialog throws NullPointerException here, before the injector is created.
      instance.getClass();
      return new StoreListFilterMembersInjector(this.component);
   }
}
