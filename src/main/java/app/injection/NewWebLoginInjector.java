/*
 * Injects a NewWebLoginActivity with a view model factory, a Navigator tied to the activity given
 * at construction, a basket summary, and a dispatching injector for the objects the activity later
 * injects. The dispatching injector's class-keyed map holds eighteen providers from the app
 * component and two web-fragment factory providers owned by this injector. Those two providers
 * hand out factories whose injectors call back into createNavigator, so web fragments get
 * Navigators built around the same activity. The map and dispatching injector are rebuilt on every
 * inject call, while the two providers are created once.
 */
package app.injection;

import com.quamenix.uqpay.screens.cardlist.CardListActivity;
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity;
import com.quamenix.uqpay.screens.registration.bankaccount.BankRegistrationActivity;
import com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity;
import com.quamenix.uqpay.screens.registration.creditcard.CardRegistrationActivity;
import com.dorritor.ja.catalogue.notification.FcmService;
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity;
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity;
import com.dorritor.ja.catalogue.view.mobile.forceupdate.ForceUpdateActivity;
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity;
import com.dorritor.ja.catalogue.view.mobile.home.OneTrustFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity;
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity;
import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity;
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity;
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity;
import app.navigation.Navigator;
import app.webview.WebLoginFragment;
import app.webview.WebViewFragment;
import com.google.common.collect.ImmutableMap;
import app.webview.WebViewFragment2;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;

public final class NewWebLoginInjector implements AndroidInjector {
	/**
	 * Set by a field initializer before the constructor body runs;
	 * SearchSubcomponentFactoryProvider reads this field to reach this injector.
	 */
	public final NewWebLoginInjector self = this;
	public final AppComponent component;
	public final NewWebLoginActivity activity;
	/**
	 * Keyed under WebLoginFragment in the dispatching map.
	 */
	public WebFragmentFactoryProvider webLoginFragmentInjectorFactory;
	/**
	 * Keyed under WebViewFragment in the dispatching map.
	 */
	public WebFragmentFactoryProvider webViewFragmentInjectorFactory;

	public NewWebLoginInjector(AppComponent component, NewWebLoginActivity activity) {

		this.component = component;
		this.activity = activity;
		// Two separate instances with the same behaviour, one for each fragment class key. Both
		// hold this injector, and component and activity are assigned above, before either
		// provider is created.
		this.webLoginFragmentInjectorFactory = new WebFragmentFactoryProvider(this);
		this.webViewFragmentInjectorFactory = new WebFragmentFactoryProvider(this);
	}

	@Override
	public final void inject(Object target) {
		// The cast throws for any other target, before any field is set.
		NewWebLoginActivity action = (NewWebLoginActivity) target;
		AppComponent appComponent = this.component;
		action.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
		// createNavigator builds a new Navigator on each call, so this one is separate from any
		// Navigator made later for a web fragment.
		action.navigator = this.createNavigator();
		action.basketSummary = AppComponent.createBasketSummary(appComponent);
		// Called for its effect; its result is not stored.
		AppComponent.initNotificationSettings(appComponent);
		// The Guava builder is sized for 20 entries, which equals the put calls that follow.
		ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(20);
		builder.put(HomeActivity.class, appComponent.remoteConfigFactory);
		builder.put(NewWebLoginActivity.class, appComponent.pageCacheFactory);
		builder.put(AccountRegistrationActivity.class, appComponent.notificationFactory);
		// The deep-link activity's entry comes from the app component's
		// deepLinkActivityInjectorFactoryProvider.
		builder.put(DeepLinkActivity.class, appComponent.deepLinkActivityInjectorFactoryProvider);
		builder.put(ForceUpdateActivity.class, appComponent.basketFactory);
		builder.put(WithdrawnActivity.class, appComponent.withdrawnFactory);
		builder.put(MaintenanceModeActivity.class, appComponent.maintenanceFactory);
		builder.put(WebViewActivity.class, appComponent.webViewFactory);
		builder.put(ProductSearchActivity.class, appComponent.productSearchFactory);
		builder.put(OnboardingFlutterActivity.class, appComponent.onboardingFlutterFactory);
		builder.put(CountrySwitcherFlutterActivity.class, appComponent.countrySwitcherFactory);
		builder.put(OneTrustFlutterActivity.class, appComponent.oneTrustFlutterFactory);
		builder.put(FcmService.class, appComponent.fcmFactory);
		builder.put(BankRegistrationActivity.class, appComponent.bankRegistrationFactory);
		builder.put(CardListActivity.class, appComponent.cardListFactory);
		builder.put(CardRegistrationActivity.class, appComponent.cardRegistrationFactory);
		builder.put(OnboardingActivity.class, appComponent.onboardingFactory);
		builder.put(DPayRegistrationActivity.class, appComponent.dPayRegistrationFactory);
		// The last two entries are the only ones not taken from the app component; they route the
		// two web fragments to this injector's providers.
		builder.put(WebLoginFragment.class, this.webLoginFragmentInjectorFactory);
		builder.put(WebViewFragment.class, this.webViewFragmentInjectorFactory);
		// buildOrThrow throws IllegalArgumentException if a key was put twice; all twenty keys
		// here are distinct classes.
		ImmutableMap injectionMap = builder.buildOrThrow();

		// An empty string-keyed map, so dispatch works by class key only.
		ImmutableMap empty = ImmutableMap.of();
		// newInstance takes the class-keyed map first and the string-keyed map second.
		DispatchingAndroidInjector injector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectionMap, empty);

		// Replaces the activity's dispatching injector on every inject call.
		action.androidInjector = injector;
	}

	/**
	 * Reads this.activity, not the target of inject, so the Navigator is tied to the activity this
	 * injector was built for. Each call builds a new one from nine app-component values and the
	 * two scheduler factories.
	 */
	public final Navigator createNavigator() {
		AppComponent component = this.component;
		return new Navigator(this.activity, AppComponent.createEndpointRequest(component),
				component.commonPreferences.get(), component.regionPreferences.get(),
				component.featureFlagsConfiguration.get(), component.paymentDataManager.get(),
				component.storeSelectionLocal.get(), component.remoteConfigRemote.get(),
				component.abTestPreferences.get(), IoSchedulerFactory.io2(), MainThreadSchedulerFactory.mainThread2());
	}

	/**
	 * The injector factory of the two web fragments of this activity: WebViewFragment2's fields,
	 * with this activity's navigator.
	 */
	public static final class WebFragmentFactoryProvider implements javax.inject.Provider<Object> {
		/**
		 * The owning activity injector; the fragment injectors use its component and its
		 * createNavigator.
		 */
		public final NewWebLoginInjector injector;

		public WebFragmentFactoryProvider(NewWebLoginInjector injector) {
			this.injector = injector;
		}

		/**
		 * Each get returns a new factory lambda. The argument given to create is not used, and
		 * every injector it makes holds the app component and a method reference that runs
		 * createNavigator whenever it is invoked.
		 */
		@Override
		public Object get() {
			return (AndroidInjector.Factory<WebViewFragment2>) instance ->
					new WebViewFragmentMembersInjector(injector.component, injector::createNavigator);
		}
	}
}
