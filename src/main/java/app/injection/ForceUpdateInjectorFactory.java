/*
 * Builds a ForceUpdateActivitySubcomponent for a force update activity and passes it both the app
 * component and the activity instance itself.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.forceupdate.ForceUpdateActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class ForceUpdateInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ForceUpdateInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        Objects.requireNonNull((ForceUpdateActivity) instance);
        // Here the activity instance goes into the new subcomponent; the other factories in this
        // package only check the instance.
        return new ForceUpdateActivitySubcomponent(component, ((ForceUpdateActivity) instance));
    }
}
