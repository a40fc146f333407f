package app.injection;

import dagger.android.AndroidInjector;
import productsearch.ProductSearchFragment;

public final class ProductSearchFragmentInjector implements AndroidInjector {
    public final ProductSearchActivitySubcomponent component;
    public final AppComponent appComponent;

    public ProductSearchFragmentInjector(AppComponent appComponent, ProductSearchActivitySubcomponent component) {
        this.appComponent = appComponent;
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        ProductSearchFragment fragment = (ProductSearchFragment) obj;
        // All fields except androidInjector come from app-level providers or the shared view model
        // factory method.
        AppComponent app = this.appComponent;
        fragment.viewModelFactory = AppComponent.viewModelFactory(app);
        // The fragment holds the product search activity component's androidInjector(), not an
        // app-level one. Each inject gets a freshly built instance from that component.
        fragment.androidInjector = this.component.androidInjector();
        fragment.configuration = app.configurationProvider.get();
        fragment.remoteConfig = app.remoteConfigProvider.get();
        fragment.favoriteRepository = app.favoriteRepositoryProvider.get();
        fragment.analytics = app.analyticsProvider.get();
    }
}
