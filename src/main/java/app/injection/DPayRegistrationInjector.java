/*
 * Gives a DPayRegistrationActivity its own dispatching injector, which later injects other Android
 * objects by looking up their class in a map of injector-factory providers. The map holds eighteen
 * providers taken from the app component, keyed by activity and service classes, plus one provider
 * owned by this injector for ServiceTarget. The map and the dispatching injector are rebuilt on
 * each inject call. The ServiceTarget provider is made once in the constructor and shared by every
 * call.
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
import collect.ImmutableMap;
import collect.MapFactory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import service.ServiceTarget;

public final class DPayRegistrationInjector implements AndroidInjector {
	/**
	 * Set by a field initializer, which runs before the constructor body, so it already refers to
	 * this object when the provider below is built from it.
	 */
	public final DPayRegistrationInjector self = this;
	public final AppComponent component;
	/**
	 * Holds the provider for the ServiceTarget entry; it is assigned only in the constructor.
	 */
	public ServiceTargetInjectorFactoryProvider activityInjectorFactory;

	public DPayRegistrationInjector(AppComponent component) {

		this.component = component;
		// Built once here, so every map that inject makes holds this same provider instance for
		// ServiceTarget.
		this.activityInjectorFactory = new ServiceTargetInjectorFactoryProvider(this);
	}

	@Override
	public final void inject(Object target) {
		DPayRegistrationActivity action = (DPayRegistrationActivity) target;
		// The capacity of 19 equals the number of put calls that follow: eighteen from the
		// component and one of this injector's own.
		MapFactory.Builder builder = MapFactory.builder(19);
		AppComponent component = this.component;
		builder.put(HomeActivity.class, component.remoteConfigFactory);
		builder.put(NewWebLoginActivity.class, component.pageCacheFactory);
		builder.put(AccountRegistrationActivity.class, component.notificationFactory);
		builder.put(DeepLinkActivity.class, component.accountFactory);
		builder.put(ForceUpdateActivity.class, component.basketFactory);
		builder.put(WithdrawnActivity.class, component.withdrawnFactory);
		builder.put(MaintenanceModeActivity.class, component.maintenanceFactory);
		builder.put(WebViewActivity.class, component.webViewFactory);
		builder.put(ProductSearchActivity.class, component.productSearchFactory);
		builder.put(OnboardingFlutterActivity.class, component.onboardingFlutterFactory);
		builder.put(CountrySwitcherFlutterActivity.class, component.countrySwitcherFactory);
		builder.put(OneTrustFlutterActivity.class, component.oneTrustFlutterFactory);
		builder.put(FcmService.class, component.fcmServiceFactory);
		builder.put(BankRegistrationActivity.class, component.bankRegistrationFactory);
		builder.put(CardListActivity.class, component.cardListFactory);
		builder.put(CardRegistrationActivity.class, component.cardRegistrationFactory);
		builder.put(OnboardingActivity.class, component.onboardingFactory);
		builder.put(DPayRegistrationActivity.class, component.dPayRegistrationFactory);
		// The only entry not taken from the app component: a target whose class is ServiceTarget
		// gets its injector through this injector's own provider.
		builder.put(ServiceTarget.class, this.activityInjectorFactory);
		ImmutableMap injectionMap = builder.build();

		// The dispatching injector's second map is keyed by class-name strings; it is empty, so
		// every lookup goes through the class-keyed map alone.
		ImmutableMap empty = ImmutableMap.EMPTY;
		// A new dispatching injector per call, holding the map just built.
		DispatchingAndroidInjector injector = new DispatchingAndroidInjector<>(injectionMap, empty);

		// Overwrites whatever injector the activity held before, on every inject call.
		action.androidInjector = injector;
	}
}
