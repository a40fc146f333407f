/*
 * create() checks that its argument is a non-null FcmService, then returns a new
 * FcmServiceMembersInjector over the app component; no reference to the service instance is kept.
 */
package app.injection;

import com.dorritor.ja.catalogue.notification.FcmService;

import dagger.android.AndroidInjector;

public final class FcmServiceInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public FcmServiceInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on null or a wrong type
        ((FcmService) obj).getClass();
        return new FcmServiceMembersInjector(this.component);
    }
}
