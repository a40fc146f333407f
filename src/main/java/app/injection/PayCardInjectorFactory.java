/*
 * Creates the injector for a PayCardFragment. It checks the instance's type and that it is not
 * null, then returns a new MappingEntry; both constructor arguments are ignored.
 */
package app.injection;

import app.oblanex.MappingEntry;
import dagger.android.AndroidInjector;
import java.util.Objects;
import paycard.PayCardFragment;

public final class PayCardInjectorFactory implements AndroidInjector.Factory {

    public PayCardInjectorFactory(AppComponent component, HomeActivityComponent dependencies) {
    }

    @Override
    public final AndroidInjector create(Object instance) {
        Objects.requireNonNull((PayCardFragment) instance);
        return new MappingEntry();
    }
}
