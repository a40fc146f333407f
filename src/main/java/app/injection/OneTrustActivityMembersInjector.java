package app.injection;

import app.config.LocaleConfigFactory;
import app.config.RegionConfigFactory;
import app.navigation.Navigator;
import com.dorritor.ja.catalogue.view.mobile.home.OneTrustFlutterActivity;
import dagger.android.AndroidInjector;

/**
 * This injector is bound to one activity. Its navigator always wraps the activity given at
 * construction, not the instance passed to inject.
 */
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
    // A new navigator is built on every injection, so two injected instances never share one.
    instance.navigator = new Navigator(activity, AppComponent.linkResolver(component),
        component.appSettingsProvider.get(), component.regionPreferencesProvider.get(),
        component.endpointProvider.get(), component.accountManagerProvider.get(),
        component.deepLinkParserProvider.get(), component.webUrlBuilderProvider.get(),
        component.appsFlyerManagerProvider.get(), LocaleConfigFactory.create(), RegionConfigFactory.create());
    instance.basketSummary = AppComponent.basketSummary(component);
    AppComponent.dynatraceManager(component);
    instance.analyticsTracker = component.analyticsTrackerProvider.get();
    instance.viewModelFactory = AppComponent.viewModelFactory(component);
    instance.consentManager = component.consentManagerProvider.get();
    instance.cardLinkage = AppComponent.cardLinkage(component);
    return instance;
  }
}
