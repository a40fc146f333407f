/*
 * Acts as the injector factory for the store selection fragment. create casts its argument and
 * throws NullPointerException on null through getClass. It then returns a new GroupFieldInjector
 * built from the app component and the deep link activity component.
 */
package app.injection;

import app.storeselect.StoreSelectionFragment;
import dagger.android.AndroidInjector;

public final class StoreSelectionInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final DeepLinkActivityComponent module;

    public StoreSelectionInjectorFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.component = appComponent;
        this.module = deepLinkActivityComponent;
    }

    @Override // AndroidInjector.Factory
    public AndroidInjector<?> create(Object obj) {
        StoreSelectionFragment storeSelectionFragment = (StoreSelectionFragment) obj;
        storeSelectionFragment.getClass();
        return new GroupFieldInjector(this.component, this.module);
    }
}
