/*
 * Creates the injector for a CountrySwitcherFlutterActivity. Unlike most factories here, it hands
 * the activity itself to CountrySwitcherInjector along with the app component.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class CountrySwitcherInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public CountrySwitcherInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        CountrySwitcherFlutterActivity activity = (CountrySwitcherFlutterActivity) instance;
        // Null is rejected here with NullPointerException; a wrong type has already failed the
        // cast on the line before.
        Objects.requireNonNull(activity);
        return new CountrySwitcherInjector(component, activity);
    }
}
