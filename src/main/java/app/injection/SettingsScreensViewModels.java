package app.injection;

import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import app.onboarding.NewOnBoardingViewModel;
import app.onboarding.OnboardingPresenter;
import app.preference.ShoppingPreferenceUseCaseImpl;
import app.preference.ShoppingPreferenceViewModel;
import app.viewmodel.AppSettingViewModel;
import app.viewmodel.IqChatSettingViewModel;

/**
 * The view models of the settings screens, as the view-model factory
 * (AppComponent.createViewModelFactory) builds them: the settings menu (the stored region for the
 * country row's label), the IQ chat setting (the common preferences its choice is written to) and
 * the shopping preferences (the onboarding's use case, whose stored choices the screen edits).
 */
public final class SettingsScreensViewModels {
    private SettingsScreensViewModels() {
    }

    public static AppSettingViewModel createAppSettingViewModel(AppComponent component) {
        return new AppSettingViewModel(component.regionPreferencesProvider.get());
    }

    public static IqChatSettingViewModel createIqChatSettingViewModel(AppComponent component) {
        return new IqChatSettingViewModel(component.commonPreferencesProvider.get());
    }

    public static ShoppingPreferenceViewModel createShoppingPreferenceViewModel(AppComponent component) {
        return new ShoppingPreferenceViewModel(new ShoppingPreferenceUseCaseImpl(onboardingUseCase(component)),
                component.appsFlyerManagerProvider.get());
    }

    public static NewOnBoardingViewModel createPreferenceChoicesViewModel(AppComponent component) {
        return new NewOnBoardingViewModel(onboardingUseCase(component), component.firebaseAnalyticsManagerProvider.get());
    }

    /** The onboarding's use case over the common and account preferences and the device sign-on, as the onboarding builds it. */
    static OnboardingPresenter onboardingUseCase(AppComponent component) {
        return new OnboardingPresenter(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                component.networkStatusMonitorProvider.get(), component.notificationPreferencesProvider.get(),
                component.sessionHolder.get(), component.authStateSourceProvider.get());
    }
}
