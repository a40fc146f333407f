/*
 * Each get() returns a new ReminderSubcomponentFactory built from the home activity component's
 * appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class ReminderSubcomponentFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent module;

    public ReminderSubcomponentFactoryProvider(HomeActivityComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new ReminderSubcomponentFactory(this.module.appComponent, this.module.self);
    }
}
