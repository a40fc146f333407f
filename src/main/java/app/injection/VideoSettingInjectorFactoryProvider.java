package app.injection;

import app.settings2.VideoSettingFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for VideoSettingFragment, the video playback setting of the
 * settings screen: each get() builds a factory whose injector gives the fragment the home
 * navigator, the tracker, the view model factory and the preferences its choice is saved to.
 */
public final class VideoSettingInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public VideoSettingInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = component.appComponent;
        HomeActivityComponent module = component.self;
        return (AndroidInjector.Factory<VideoSettingFragment>) fragment -> instance -> {
            instance.navigator = module.createNavigator();
            instance.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            instance.commonPreferencesDataManager = appComponent.notificationPreferencesProvider.get();
        };
    }
}
