/*
 * Each get call creates a new RoLoginSubcomponent from the force update activity subcomponent's
 * app component and self reference, so it is built on that parent.
 */
package app.injection;

import javax.inject.Provider;

public final class RoLoginSubcomponentProvider implements Provider<Object> {
    public final ForceUpdateActivitySubcomponent parentSubcomponent;

    public RoLoginSubcomponentProvider(ForceUpdateActivitySubcomponent parentSubcomponent) {
        this.parentSubcomponent = parentSubcomponent;
    }

    @Override
    public final Object get() {
        return new RoLoginSubcomponent(parentSubcomponent.component, parentSubcomponent.self);
    }
}
