/*
 * Fills a MessageFragment with a navigator from the web-view subcomponent, and with a view model
 * factory, network values and a debounce source from the app component.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import app.message2.MessageFragment;
import dagger.android.AndroidInjector;

public final class MessageFragmentInjector implements AndroidInjector {
	public final AppComponent component;
	public final WebViewSubcomponent dependency;

	public MessageFragmentInjector(AppComponent component, WebViewSubcomponent dependency) {

		this.component = component;
		this.dependency = dependency;
	}

	@Override
	public final void inject(Object target) {
		MessageFragment action = (MessageFragment) target;
		// The navigator is the result of the subcomponent's buildDependencies, set before any
		// app-component value.
		action.navigator = this.dependency.buildDependencies();

		AppComponent appComponent = this.component;
		action.viewModelFactory = AppComponent.createViewModelFactory(appComponent);

		action.endpoint = appComponent.endpoint.get();
		action.apiParameter = appComponent.connectivityProvider.get();
		// Its result is not assigned to any field.
		appComponent.networkStatusMonitor.get();
		// A new DebouncedBooleanSource per injection, so fragments never share one.
		action.doubleClickPreventer = new DebouncedBooleanSource();

		action.featureFlagsConfiguration = appComponent.httpClientProvider.get();
	}
}
