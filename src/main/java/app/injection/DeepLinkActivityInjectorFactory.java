/*
 * Creates the injector for a DeepLinkActivity. create() casts the argument, rejects null through
 * getClass(), and returns a new DeepLinkActivityComponent bound to both the app component and that
 * activity instance.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity;

import dagger.android.AndroidInjector;

public final class DeepLinkActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public DeepLinkActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        DeepLinkActivity activity = (DeepLinkActivity) obj;
        // fails fast on null
        activity.getClass();
        return new DeepLinkActivityComponent(this.component, activity);
    }
}
