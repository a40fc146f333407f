/*
 * Each get() returns a new ServiceInjectorFactory built from the module's appComponentRef and
 * selfRef fields.
 */
package app.injection;

import javax.inject.Provider;

public final class ServiceFactory implements Provider<Object> {
    public final ThirdModule module;
    public ServiceFactory(ThirdModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new ServiceInjectorFactory(this.module.appComponentRef,this.module.selfRef);
    }
}
