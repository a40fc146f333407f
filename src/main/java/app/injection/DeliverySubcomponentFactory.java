/*
 * Creates the injector for a CartAddedDialog: once the instance passes the type and null checks,
 * it returns a new SocialLoginSubcomponentFactory, which fills the dialog from the app and home
 * activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class DeliverySubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final HomeActivityComponent homeComponent;

    public DeliverySubcomponentFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.homeComponent = homeActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((cartadded.CartAddedDialog) obj).getClass();
        return new SocialLoginSubcomponentFactory(this.component, this.homeComponent);
    }
}
