/*
 * For a FlutterSingleContainerFragment that passes the type and null checks, returns a new
 * StoreLocatorMembersInjector built from the stored app component only.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class NotificationSubcomponentFactory2 implements AndroidInjector.Factory {
    public final AppComponent component;

    public NotificationSubcomponentFactory2(AppComponent component, FlutterHostSubcomponent flutterHostSubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((app.flutter2.FlutterSingleContainerFragment) obj).getClass();
        return new StoreLocatorMembersInjector(this.component);
    }
}
