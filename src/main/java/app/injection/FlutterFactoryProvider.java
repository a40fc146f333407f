/*
 * On each get call, constructs a new FlutterInjectorFactory from the product search subcomponent's
 * app component and its self component reference.
 */
package app.injection;

import javax.inject.Provider;

public final class FlutterFactoryProvider implements Provider<Object> {
    public final ProductSearchSubcomponent otherModule;

    public FlutterFactoryProvider(ProductSearchSubcomponent otherModule) {
        this.otherModule = otherModule;
    }

    @Override
    public final Object get() {
        return new FlutterInjectorFactory(otherModule.appComponent, otherModule.selfComponent);
    }
}
