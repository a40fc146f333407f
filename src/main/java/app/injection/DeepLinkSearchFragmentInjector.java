package app.injection;

import app.search2.SearchFragment;
import dagger.android.AndroidInjector;

/**
 * Injects SearchFragment inside the deep link activity: the shared view model factory, and a
 * navigator bound to the deep link activity of the component.
 */
public final class DeepLinkSearchFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final DeepLinkActivityComponent component;

    public DeepLinkSearchFragmentInjector(AppComponent appComponent, DeepLinkActivityComponent component) {
        this.appComponent = appComponent;
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        SearchFragment searchFragment = (SearchFragment) instance;
        searchFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        // The navigator is created anew on every injection.
        searchFragment.navigator = component.navigator();
    }
}
