/*
 * Injects the onboarding Flutter activity using bindings from the app component only. The activity
 * given at construction is stored as module and becomes the navigator's host, while the activity
 * passed to inject receives the fields. OnboardingFlutterInjectorFactory constructs this injector
 * from the activity it receives. A new Navigator is built on every inject call, and so is any
 * object the static helpers create.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity;

import app.navigation.Navigator;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import dagger.android.AndroidInjector;

public final class OnboardingFlutterMembersInjector implements AndroidInjector<OnboardingFlutterActivity> {
    public final AppComponent component;
    public final OnboardingFlutterActivity module;

    public OnboardingFlutterMembersInjector(AppComponent appComponent, OnboardingFlutterActivity onboardingFlutterActivity) {
        this.component = appComponent;
        this.module = onboardingFlutterActivity;
    }

    @Override // AndroidInjector
    public void inject(OnboardingFlutterActivity onboardingFlutterActivity) {
        // Built like the maintenance injector's presenter: an endpoint request, seven
        // provider-backed services and IO and main-thread schedulers, hosted by the stored
        // activity.
        onboardingFlutterActivity.navigator = new Navigator(this.module, AppComponent.createEndpointRequest(this.component), this.component.commonPreferences.get(), this.component.endpointProvider.get(), this.component.httpClientProvider.get(), this.component.paymentDataManager.get(), this.component.storeSelectionLocal.get(), this.component.remoteConfigRemote.get(), this.component.abTestPreferences.get(), IoSchedulerFactory.io2(), MainThreadSchedulerFactory.mainThread2());
        onboardingFlutterActivity.storeDetailUseCase = AppComponent.createBasketSummary(this.component);
        AppComponent.initNotificationSettings(this.component);
        onboardingFlutterActivity.firebaseAnalyticsManager = this.component.firebaseAnalyticsManager.get();
        onboardingFlutterActivity.configData = AppComponent.createCardLinkage(this.component);
        onboardingFlutterActivity.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        // Uses the app component's activity injector instead of building a local factory map, so
        // later injections go through app-level factories.
        onboardingFlutterActivity.androidInjector = this.component.activityInjector();
        onboardingFlutterActivity.appsFlyerManager = this.component.appsFlyerManagerProvider.get();
        onboardingFlutterActivity.featureFlagsConfiguration = this.component.httpClientProvider.get();
        onboardingFlutterActivity.oneTrustHelper = this.component.consentManager.get();
    }
}
