/*
 * Returns a new SortMembersInjector for each sort fragment, built from the app component alone.
 */
package app.injection;

import dagger.android.AndroidInjector;
import product.sort.SortFragment;

public final class SortSubcomponentFactory implements AndroidInjector.Factory<SortFragment> {
   public final AppComponent component;

   public SortSubcomponentFactory(AppComponent component, ProductSearchSubcomponent productSearchSubcomponent) {
      this.component = component;
   }

   @Override
   public final AndroidInjector<SortFragment> create(SortFragment instance) {
      // Throws NullPointerException if the fragment is null.
      instance.getClass();
      return new SortMembersInjector(this.component);
   }
}
