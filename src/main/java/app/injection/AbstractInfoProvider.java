/*
 * Hands HomeActivityComponent a SortFragment injector factory whose create() ignores the fragment
 * passed in and returns a new SortMembersInjector over component.appComponent, read at that call.
 */
package app.injection;

/** HomeActivityComponent's provider for SortFragment: each get() builds a new injector factory. */
public final class AbstractInfoProvider implements javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public AbstractInfoProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public dagger.android.AndroidInjector.Factory<?> get() {
        return (dagger.android.AndroidInjector.Factory<product.sort.SortFragment>) instance -> new SortMembersInjector(component.appComponent);
    }
}
