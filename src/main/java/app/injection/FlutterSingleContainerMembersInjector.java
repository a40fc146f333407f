/*
 * Fills fourteen fields of the single-container Flutter fragment on each inject call. Most values
 * come from the app component, either through its providers' get() or through its static create
 * helpers. The navigator and one call made only for its effect come from the home activity
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.flutter2.FlutterSingleContainerFragment;

public final class FlutterSingleContainerMembersInjector implements AndroidInjector<FlutterSingleContainerFragment> {
   public final AppComponent component;
   public final HomeActivityComponent dependencies;

   public FlutterSingleContainerMembersInjector(AppComponent component, HomeActivityComponent dependencies) {
      this.component = component;
      this.dependencies = dependencies;
   }

   @Override
   public final void inject(FlutterSingleContainerFragment instance) {
      AppComponent appComponent = this.component;
      // createCardLinkage, createViewModelFactory and createEndpointRequest are static helpers
      // called with the app component on every inject, unlike the provider fields, which are read
      // through get().
      instance.analyticsHelper = AppComponent.createCardLinkage(appComponent);
      // Called for its effect only; the result is not injected.
      this.dependencies.createInjector();
      instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
      // accountUseCase is filled from firebaseAnalyticsManager, and cookieStore below from
      // endpointProvider. Trace each field through these assignments, not by matching names.
      instance.accountUseCase = appComponent.firebaseAnalyticsManager.get();
      instance.navigator = this.dependencies.createPresenterDependencies();
      instance.analyticsTracker2 = appComponent.analyticsTracker.get();
      instance.urls = AppComponent.createEndpointRequest(appComponent);
      instance.appConfigStore = appComponent.appConfigStore.get();
      instance.featureFlagsConfiguration = appComponent.featureFlags.get();
      instance.appsFlyerManager = appComponent.appsFlyerManager.get();
      instance.consentManager = appComponent.consentManager.get();
      instance.cookieStore = appComponent.endpointProvider.get();
      instance.paymentTracker = appComponent.paymentTracker.get();
      instance.appLinkHandler = appComponent.appLinkHandler.get();
      instance.apiParameter = appComponent.connectivityProvider.get();
   }
}
