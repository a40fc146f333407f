/*
 * Injects the product search fragment with three values: an injector from the deep-link activity
 * component, a view-model factory from the app component, and a new DebouncedBooleanSource on each
 * inject.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import app.config.NetworkStatusMonitor;
import dagger.android.AndroidInjector;
import productsearch.ProductSearchFragment;

public final class ProductSearchMembersInjector implements AndroidInjector<ProductSearchFragment> {
   public final AppComponent component;
   public final DeepLinkActivityComponent dependencies;

   public ProductSearchMembersInjector(AppComponent component, DeepLinkActivityComponent dependencies) {
      this.component = component;
      this.dependencies = dependencies;
   }

   @Override
   public final void inject(ProductSearchFragment instance) {
      // This value comes from the deep-link activity component, so a null dependencies field fails
      // here, before anything else is assigned.
      instance.androidInjector = this.dependencies.createActivityComponentFactory();
      AppComponent appComponent = this.component;
      instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
      // The provider is resolved, but its value is not injected.
      NetworkStatusMonitor networkStatusMonitor = appComponent.appConfigStore.get();
      // Each inject creates its own DebouncedBooleanSource, so two injected fragments do not share
      // one.
      instance.doubleClickPreventer = new DebouncedBooleanSource();
   }
}
