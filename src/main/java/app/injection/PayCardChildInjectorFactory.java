/*
 * Creates a PayCardChildMembersInjector holding only the app component for each
 * PayCardChildFragment handed to create.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import paycard.PayCardChildFragment;

public final class PayCardChildInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PayCardChildInjectorFactory(AppComponent component, DeepLinkActivityComponent networkModule) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Null input and objects of other types are rejected here, before the injector is built.
        Objects.requireNonNull((PayCardChildFragment) instance);
        return new PayCardChildMembersInjector(component);
    }
}
