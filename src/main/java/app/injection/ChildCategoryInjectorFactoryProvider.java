package app.injection;

import app.category.ChildCategoryFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for ChildCategoryFragment, a page of a gender's class categories
 * inside the category screen's product-list page: each get() builds a factory whose injector sets
 * the view model factory that the page takes its parent's gender selector from.
 */
public final class ChildCategoryInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public ChildCategoryInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = component.appComponent;
        return (AndroidInjector.Factory<ChildCategoryFragment>) instance -> {
            instance.getClass();
            return fragment -> fragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        };
    }
}
