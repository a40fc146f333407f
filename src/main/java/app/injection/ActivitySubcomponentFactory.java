/*
 * Builds the member injector for the single-container Flutter fragment. It passes that injector
 * the same app component and home activity component this factory received at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.flutter2.FlutterSingleContainerFragment;

public final class ActivitySubcomponentFactory implements AndroidInjector.Factory<FlutterSingleContainerFragment> {
   public final AppComponent component;
   public final HomeActivityComponent dependencies;

   public ActivitySubcomponentFactory(AppComponent component, HomeActivityComponent dependencies) {
      this.component = component;
      this.dependencies = dependencies;
   }

   @Override
   public final AndroidInjector<FlutterSingleContainerFragment> create(FlutterSingleContainerFragment instance) {
      // Throws NullPointerException if the fragment is null; past that check the fragment is not
      // used, because the injector is built only from the stored components.
      instance.getClass();
      return new FlutterSingleContainerMembersInjector(this.component, this.dependencies);
   }
}
