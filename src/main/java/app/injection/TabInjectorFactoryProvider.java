/*
 * Each get() returns a new TabInjectorFactory built from the module's appComponentRef and selfRef
 * fields.
 */
package app.injection;

import javax.inject.Provider;

public final class TabInjectorFactoryProvider implements Provider<Object> {
    public final ThirdModule module;
    public TabInjectorFactoryProvider(ThirdModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new TabInjectorFactory(this.module.appComponentRef,this.module.selfRef);
    }
}
