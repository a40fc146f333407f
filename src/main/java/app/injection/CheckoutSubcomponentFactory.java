/*
 * Produces the injector for SearchFilterDialogFragment. Each create call returns a new
 * FilterMembersInjector that shares this factory's app component and web-view module, and
 * FilterMembersInjector reads the navigator from that module.
 */
package app.injection;

import app.search.filter.SearchFilterDialogFragment;
import dagger.android.AndroidInjector;

public final class CheckoutSubcomponentFactory implements AndroidInjector.Factory<SearchFilterDialogFragment> {
  public final AppComponent component;

  public final WebViewSubcomponentModule module;

  public CheckoutSubcomponentFactory(AppComponent component, WebViewSubcomponentModule module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<SearchFilterDialogFragment> create(SearchFilterDialogFragment instance) {
    // rejects a null instance
    instance.getClass();
    return new FilterMembersInjector(component, module);
  }
}
