package app.injection;

import dagger.android.AndroidInjector;
import app.flutter3.FlutterNavigationFragment;

public final class ActivityMembersInjector implements AndroidInjector<FlutterNavigationFragment> {
   public final AppComponent component;
   public final HomeActivityComponent dependencies;

   public ActivityMembersInjector(AppComponent component, HomeActivityComponent dependencies) {
      this.component = component;
      this.dependencies = dependencies;
   }

   /**
    * Sets all three fields on every call. The navigator comes from the home activity component;
    * viewModelFactory and firebaseAnalyticsManager come from the app component.
    */
   @Override
   public final void inject(FlutterNavigationFragment instance) {
      AppComponent appComponent = this.component;
      instance.navigator = this.dependencies.createPresenterDependencies();
      instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
      instance.firebaseAnalyticsManager = appComponent.appsFlyerManagerProvider.get();
   }
}
