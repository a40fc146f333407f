/*
 * Wires up the consent activity. The activity given to the constructor is used to build a
 * Navigator, and on inject the fields of the passed instance are filled from app component
 * providers and static AppComponent helpers. The navigator is bound to the constructor's activity,
 * while the fields are written on the instance given to inject.
 */
package app.injection;

import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import app.navigation.Navigator;
import com.dorritor.ja.catalogue.view.mobile.home.OneTrustFlutterActivity;
import dagger.android.AndroidInjector;

public final class OneTrustActivityMembersInjector implements AndroidInjector<OneTrustFlutterActivity> {
  public final AppComponent component;

  public final OneTrustFlutterActivity activity;

  public OneTrustActivityMembersInjector(AppComponent component, OneTrustFlutterActivity activity) {
    this.component = component;
    this.activity = activity;
  }

  @Override
  public void inject(OneTrustFlutterActivity instance) {
    injectMembers(instance);
  }

  private OneTrustFlutterActivity injectMembers(OneTrustFlutterActivity instance) {
    // The Navigator takes these arguments in this order: the constructor's activity, an endpoint
    // request from a static helper, seven provider values, and then the IO and main-thread
    // schedulers.
    instance.navigator = new Navigator(activity, AppComponent.createEndpointRequest(component),
        component.commonPreferencesProvider.get(), component.regionPreferencesProvider.get(),
        component.featureFlagsConfiguration.get(), component.paymentDataManager.get(),
        component.storeSelectionLocal.get(), component.remoteConfigRemoteProvider.get(),
        component.abTestPreferences.get(), IoSchedulerFactory.io2(), MainThreadSchedulerFactory.mainThread2());
    instance.storeDetailUseCase = AppComponent.createBasketSummary(component);
    AppComponent.initNotificationSettings(component);
    instance.analyticsTracker = component.firebaseAnalyticsManagerProvider.get();
    instance.viewModelFactory = AppComponent.createViewModelFactory(component);
    instance.consentManager = component.consentManager.get();
    instance.configData = AppComponent.createCardLinkage(component);
    // The analytics manager provider is read twice, once for analyticsTracker and once here, so
    // both fields hold the same object only if that provider is scoped.
    instance.firebaseAnalyticsManager = component.firebaseAnalyticsManagerProvider.get();
    instance.appsFlyerManager = component.appsFlyerManagerProvider.get();
    instance.commonPreferences = component.startupHelper.get();
    instance.androidInjector = component.dispatchingAndroidInjector();
    return instance;
  }
}
