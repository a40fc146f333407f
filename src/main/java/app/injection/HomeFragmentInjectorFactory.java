/*
 * Produces the members injector for a HomeFragment. create() checks that the argument is a
 * non-null HomeFragment, then returns a new HomeFragmentMembersInjector built from both the app
 * component and the activity component this factory holds.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.home3.HomeFragment;

public final class HomeFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final HomeActivityComponent activityComponent;

    public HomeFragmentInjectorFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.activityComponent = homeActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on null or a wrong type
        ((HomeFragment) obj).getClass();
        return new HomeFragmentMembersInjector(this.component, this.activityComponent);
    }
}
