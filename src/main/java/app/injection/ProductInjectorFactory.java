/*
 * Builds RegisterFragment injectors under the deep-link activity; the returned
 * RegisterFragmentInjector receives only the AppComponent.
 */
package app.injection;

import app.register.RegisterFragment;

import dagger.android.AndroidInjector;

public final class ProductInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ProductInjectorFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object builder) {
        ((RegisterFragment) builder).getClass();
        // Reached only after the cast confirms a non-null RegisterFragment.
        return new RegisterFragmentInjector(this.appComponent);
    }
}
