/*
 * Fills a CatalogueFragment with four values from the app component and a navigator from the
 * deep-link activity component.
 */
package app.injection;

import app.catalogue.ui.CatalogueFragment;
import dagger.android.AndroidInjector;

public final class PaymentInjector implements AndroidInjector {
	public final AppComponent component;
	public final DeepLinkActivityComponent dependency;

	public PaymentInjector(AppComponent component, DeepLinkActivityComponent dependency) {

		this.component = component;
		this.dependency = dependency;
	}

	@Override
	public final void inject(Object target) {
		// The cast throws for any other target, before any field is assigned.
		CatalogueFragment action = (CatalogueFragment) target;
		AppComponent appComponent = this.component;
		action.analyticsTracker = appComponent.analyticsTracker.get();
		// The navigator is the one value tied to the hosting deep-link activity rather than the
		// app component.
		action.navigator = this.dependency.createActivityComponentFactory();
		action.httpClient = appComponent.httpClientProvider.get();
		action.analyticsTracker2 = appComponent.endpoint.get();
		action.imageLoader = appComponent.imageLoader.get();
	}
}
