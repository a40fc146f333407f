/*
 * Fills the injected fields of a CountrySwitcherFlutterActivity from the app component. Its
 * Navigator is built around the activity given at construction, not around the target passed to
 * inject, so the two are expected to be the same object.
 */
package app.injection;

import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import app.navigation.Navigator;
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity;
import dagger.android.AndroidInjector;

public final class CountrySwitcherInjector implements AndroidInjector {
	public final AppComponent component;
	public final CountrySwitcherFlutterActivity activity;

	public CountrySwitcherInjector(AppComponent component, CountrySwitcherFlutterActivity activity) {

		this.component = component;
		this.activity = activity;
	}

	@Override
	public final void inject(Object target) {
		// The cast throws for any other target, before any field is assigned.
		CountrySwitcherFlutterActivity action = (CountrySwitcherFlutterActivity) target;
		AppComponent appComponent = this.component;
		// A new Navigator is made on every inject call from nine app-component values plus the
		// schedulers returned by IoSchedulerFactory.io2 and
		// MainThreadSchedulerFactory.mainThread2, in the order its constructor takes them.
		action.navigator = new Navigator(this.activity, AppComponent.createEndpointRequest(appComponent),
				appComponent.commonPreferencesProvider.get(), appComponent.regionPreferences.get(),
				appComponent.featureFlagsConfiguration.get(), appComponent.paymentDataManager.get(),
				appComponent.storeSelectionLocal.get(), appComponent.remoteConfigRemoteProvider.get(),
				appComponent.abTestPreferences.get(), IoSchedulerFactory.io2(), MainThreadSchedulerFactory.mainThread2());

		action.storeDetailUseCase = AppComponent.createBasketSummary(appComponent);
		// Called for its effect alone; nothing it returns is stored on the activity.
		AppComponent.initNotificationSettings(appComponent);

		action.endpoint = appComponent.analyticsTracker.get();
		action.configData = AppComponent.createCardLinkage(appComponent);
		action.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
		// The activity's own dispatching injector is the app component's activity injector.
		action.androidInjector = appComponent.activityInjector();

		action.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();

		action.consentManager = appComponent.consentManager.get();
		// A second get on the same provider that filled firebaseAnalyticsManager; whether both
		// fields hold one instance depends on that provider's scope.
		action.analyticsManager = appComponent.firebaseAnalyticsManager.get();
		action.startupHelper = appComponent.regionAppContextProvider.get();
		// Its result is not kept, and the call comes last, after every field is set.
		appComponent.retrofitInstanceCacheProvider.get();
	}
}
