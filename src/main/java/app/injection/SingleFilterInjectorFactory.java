/*
 * Acts as the injector factory for the single filter fragment under the home activity. create
 * casts and null-checks its argument, then returns a new SingleFilterMembersInjector sharing the
 * app and home activity components.
 */
package app.injection;

import app.search.filter.SingleFilterFragment;
import dagger.android.AndroidInjector;

public final class SingleFilterInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public SingleFilterInjectorFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.module = homeActivityComponent;
    }

    @Override // AndroidInjector.Factory
    public AndroidInjector<?> create(Object obj) {
        SingleFilterFragment singleFilterFragment = (SingleFilterFragment) obj;
        singleFilterFragment.getClass();
        return new SingleFilterMembersInjector(this.component, this.module);
    }
}
