/*
 * Creates a NotificationMembersInjector for a NotificationUseCase instance, passing on the app
 * component and the web view subcomponent that the injector uses to build the use case's
 * dependencies.
 */
package app.injection;

import app.order.status2.NotificationUseCase;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class NotificationInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public final WebViewSubcomponent thirdModule;

    public NotificationInjectorFactory(AppComponent component, WebViewSubcomponent thirdModule) {
        this.component = component;
        this.thirdModule = thirdModule;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A null instance or one that is not a NotificationUseCase throws here, before any
        // injector is constructed.
        Objects.requireNonNull((NotificationUseCase) instance);
        return new NotificationMembersInjector(component, thirdModule);
    }
}
