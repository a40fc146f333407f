/*
 * Answers each request for a search contents fragment injector with a new FlutterMembersInjector,
 * built from the stored app and home activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.search.SearchContentsFragment;

public final class SearchContentsSubcomponentFactory implements AndroidInjector.Factory<SearchContentsFragment> {
   public final AppComponent component;
   public final HomeActivityComponent dependencies;

   public SearchContentsSubcomponentFactory(AppComponent component, HomeActivityComponent dependencies) {
      this.component = component;
      this.dependencies = dependencies;
   }

   @Override
   public final AndroidInjector<SearchContentsFragment> create(SearchContentsFragment instance) {
      // Throws NullPointerException when the fragment is null; the fragment plays no further part
      // in building the injector.
      instance.getClass();
      return new FlutterMembersInjector(this.component, this.dependencies);
   }
}
