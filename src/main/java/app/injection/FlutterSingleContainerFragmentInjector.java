/*
 * Fills the injected fields of a FlutterSingleContainerFragment. Thirteen values come from the app
 * component and the navigator comes from the deep-link activity component. The dependency is also
 * asked for its activity injector before the navigator is read.
 */
package app.injection;

import app.flutter2.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;

public final class FlutterSingleContainerFragmentInjector implements AndroidInjector {
	public final AppComponent component;
	public final DeepLinkActivityComponent dependency;

	public FlutterSingleContainerFragmentInjector(AppComponent component, DeepLinkActivityComponent dependency) {

		this.component = component;
		this.dependency = dependency;
	}

	@Override
	public final void inject(Object target) {
		// The cast throws for any other target, before any field is assigned.
		FlutterSingleContainerFragment action = (FlutterSingleContainerFragment) target;
		AppComponent appComponent = this.component;
		action.configData = AppComponent.createCardLinkage(appComponent);
		DeepLinkActivityComponent dependency = this.dependency;
		// Called before the navigator is taken from the same dependency; its result is not stored
		// on the fragment.
		dependency.createActivityInjector();
		action.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
		action.accountUseCase = appComponent.analyticsTracker.get();
		// The navigator comes from the activity component, not the app component, so it is tied to
		// the hosting deep-link activity.
		action.navigator = dependency.createActivityComponentFactory();
		action.analyticsTracker = appComponent.endpoint.get();
		// Built by a static helper handed the component, like the view model factory above.
		action.endpointRequest = AppComponent.createEndpointRequest(appComponent);
		action.networkStateObserver = appComponent.networkStatusMonitor.get();
		action.featureFlagsConfiguration = appComponent.httpClientProvider.get();
		action.appsFlyerManager = appComponent.appsFlyerManager.get();
		action.retrofit = appComponent.retrofitProvider.get();
		action.urls = appComponent.endpointProvider.get();
		action.paymentTracker = appComponent.paymentTracker.get();
		action.appLinkHandler = appComponent.appLinkHandler.get();
		action.apiParameter = appComponent.connectivityProvider.get();
	}
}
