/*
 * Creates a SearchFilterMembersInjector for every search filter dialog, handing it the app and
 * home activity components captured when this factory was constructed.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.search.filter.SearchFilterDialogFragment;

public final class SearchFilterSubcomponentFactory implements AndroidInjector.Factory<SearchFilterDialogFragment> {
   public final AppComponent component;
   public final HomeActivityComponent dependencies;

   public SearchFilterSubcomponentFactory(AppComponent component, HomeActivityComponent dependencies) {
      this.component = component;
      this.dependencies = dependencies;
   }

   @Override
   public final AndroidInjector<SearchFilterDialogFragment> create(SearchFilterDialogFragment instance) {
      // Throws NullPointerException for a null dialog; the dialog itself is not passed to the
      // injector.
      instance.getClass();
      return new SearchFilterMembersInjector(this.component, this.dependencies);
   }
}
