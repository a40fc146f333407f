/*
 * Fills three fields of a FlutterNavigationFragment. The navigator comes from the deep-link
 * activity component, and the view model factory and an analytics manager come from the app
 * component.
 */
package app.injection;

import app.flutter3.FlutterNavigationFragment;
import dagger.android.AndroidInjector;

public final class CheckoutInjector implements AndroidInjector {
	public final AppComponent component;
	public final DeepLinkActivityComponent dependency;

	public CheckoutInjector(AppComponent component, DeepLinkActivityComponent dependency) {

		this.component = component;
		this.dependency = dependency;
	}

	@Override
	public final void inject(Object target) {
		// The cast throws ClassCastException for any other target, before any field is set.
		FlutterNavigationFragment action = (FlutterNavigationFragment) target;
		action.navigator = this.dependency.createActivityComponentFactory();
		AppComponent appComponent = this.component;
		// The view model factory is built by the static helper, which is handed the component.
		action.viewModelFactory = AppComponent.createViewModelFactory(appComponent);

		action.firebaseAnalyticsManager = appComponent.appsFlyerManagerProvider.get();
	}
}
