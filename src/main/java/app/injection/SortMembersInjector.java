/*
 * Injects the sort fragment by setting only its view-model factory, which is built from the app
 * component on each inject.
 */
package app.injection;

import dagger.android.AndroidInjector;
import product.sort.SortFragment;

public final class SortMembersInjector implements AndroidInjector<SortFragment> {
   public final AppComponent component;

   public SortMembersInjector(AppComponent component) {
      this.component = component;
   }

   @Override
   public final void inject(SortFragment instance) {
      instance.viewModelFactory = AppComponent.createViewModelFactory(this.component);
   }
}
