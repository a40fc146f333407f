/*
 * Injects six fields of the new category content fragment: five from the app component and the
 * navigator from navigatorProvider. Both constructors set that provider, so inject never reads the
 * dependencies field, which the second constructor leaves null.
 */
package app.injection;

import app.category.NewCategoryContentFragment;
import dagger.android.AndroidInjector;

public final class NewCategoryContentMembersInjector implements AndroidInjector<NewCategoryContentFragment> {
   public final AppComponent component;
   public final DeepLinkActivityComponent dependencies;

   public NewCategoryContentMembersInjector(AppComponent component, DeepLinkActivityComponent dependencies) {
      this.component = component;
      this.dependencies = dependencies;
      // This is a bound method reference, so dependencies must be non-null here or this line
      // throws NullPointerException. Each get() then calls createActivityComponentFactory again
      // rather than reusing one result.
      this.navigatorProvider = dependencies::createActivityComponentFactory;
   }

   /** The navigator of the hosting activity. */
   public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

   /** The same fields for the screen in another activity, with that activity's navigator. */
   public NewCategoryContentMembersInjector(AppComponent component, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
      this.component = component;
      this.dependencies = null;
      this.navigatorProvider = navigatorProvider;
   }

   @Override
   public final void inject(NewCategoryContentFragment instance) {
      AppComponent appComponent = this.component;
      instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
      instance.navigator = this.navigatorProvider.get();
      instance.featureFlagsConfiguration = appComponent.featureFlagsConfiguration.get();
      // endpoint is filled from the analyticsTracker provider; trace the field through this
      // assignment, not by its name.
      instance.endpoint = appComponent.analyticsTracker.get();
      instance.apiParameter = appComponent.connectivityProvider.get();
      instance.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
   }
}
