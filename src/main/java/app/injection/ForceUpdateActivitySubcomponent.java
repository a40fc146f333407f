/*
 * Acts as the injector for a ForceUpdateActivity and as the parent of its ForceUpdateFragment
 * injectors. The constructor stores the activity and creates a fragment factory provider that
 * points back to this component. inject sets the activity's view model factory, navigator and
 * basket summary, then builds a class-keyed map of injector factories and wraps it in a
 * DispatchingAndroidInjector, which the activity uses to inject its children.
 * createActivityDependencies builds the Navigator both for the activity and for
 * ForceUpdateFragmentSubcomponent.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import app.forceupdate.ForceUpdateFragment;
import app.navigation.Navigator;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

public final class ForceUpdateActivitySubcomponent
    implements AndroidInjector<ForceUpdateActivity> {
  public final AppComponent component;

  /**
   * Always the same object as this.
   */
  public final ForceUpdateActivitySubcomponent selfComponent = this;

  /**
   * The activity this component was created for; every Navigator built by
   * createActivityDependencies is bound to it.
   */
  public final ForceUpdateActivity activity;

  /**
   * Provider of ForceUpdateFragment injector factories, placed under the ForceUpdateFragment key
   * in the map built by inject; it is not final.
   */
  public ForceUpdateFragmentSubcomponentFactoryProvider registrationSubcomponent;

  public ForceUpdateActivitySubcomponent(AppComponent component, ForceUpdateActivity activity) {
    this.component = component;
    this.activity = activity;

    // Receives this before the constructor finishes, so the provider must not read this
    // component's fields until its get runs.
    this.registrationSubcomponent = new ForceUpdateFragmentSubcomponentFactoryProvider(this);
  }

  @Override
  public void inject(ForceUpdateActivity instance) {
    instance.viewModelFactory = AppComponent.createViewModelFactory(component);
    // A new Navigator is built here, and the fragment subcomponent builds its own through the same
    // method, so the activity and fragment share the activity but not the Navigator object.
    instance.navigator = createActivityDependencies();
    instance.basketSummary = AppComponent.createBasketSummary(component);
    // Nothing this call returns is stored on the activity.
    AppComponent.initNotificationSettings(component);
    // An expected size of 19 matches the nineteen put calls below: seventeen activities,
    // FcmService and ForceUpdateFragment. The size is only a hint, so adding an entry without
    // raising it still works.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(19);
    builder.put(HomeActivity.class, component.getRemoteConfigFactory());
    builder.put(NewWebLoginActivity.class, component.pageCacheFactory);
    builder.put(AccountRegistrationActivity.class, component.notificationFactory);
    builder.put(DeepLinkActivity.class, component.deepLinkActivityInjectorFactoryProvider);
    builder.put(ForceUpdateActivity.class, component.getBasketFactory());
    builder.put(WithdrawnActivity.class, component.getWithdrawnFactory());
    builder.put(MaintenanceModeActivity.class, component.getMaintenanceFactory());
    builder.put(WebViewActivity.class, component.webViewFactory);
    builder.put(ProductSearchActivity.class, component.productSearchFactory);
    builder.put(OnboardingFlutterActivity.class, component.onboardingFlutterFactory);
    builder.put(CountrySwitcherFlutterActivity.class, component.getCountrySwitcherFactory());
    builder.put(OneTrustFlutterActivity.class, component.getOneTrustFactory());
    builder.put(FcmService.class, component.fcmFactory);
    builder.put(BankRegistrationActivity.class, component.bankRegistrationFactory);
    builder.put(CardListActivity.class, component.cardListFactory);
    builder.put(CardRegistrationActivity.class, component.cardRegistrationFactory);
    builder.put(OnboardingActivity.class, component.onboardingFactory);
    builder.put(DPayRegistrationActivity.class, component.dPayRegistrationFactory);
    // This is the only entry taken from this component rather than from the app component, so
    // ForceUpdateFragment injectors are tied to this activity's component.
    builder.put(ForceUpdateFragment.class, this.registrationSubcomponent);
    // Guava's build throws IllegalArgumentException if a key was put twice, so each class may
    // appear only once.
    ImmutableMap injectorFactories = builder.build();
    // The second map passed to the dispatching injector is empty, so only the class-keyed entries
    // above can satisfy a lookup.
    ImmutableMap emptyMap = ImmutableMap.of();
    instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap);
  }

  /**
   * Builds a fresh Navigator on every call from the stored activity, an endpoint request, provider
   * values read at call time, and the IO and main-thread schedulers from their static factories.
   */
  public Navigator createActivityDependencies() {
    return new Navigator(activity, AppComponent.createEndpointRequest(component),
        component.getCommonPreferencesProvider().get(), component.getEndpointProvider().get(),
        component.getHttpClientProvider().get(), component.getPaymentDataManagerProvider().get(),
        component.getStoreSelectionLocalProvider().get(),
        component.getRemoteConfigRemoteProvider().get(),
        component.getAbTestPreferencesProvider().get(), IoSchedulerFactory.io2(),
        MainThreadSchedulerFactory.mainThread2());
  }
}
