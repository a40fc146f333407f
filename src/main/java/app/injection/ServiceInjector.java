/*
 * Fills a RankingCellFactory with view dependencies from the ProductSearchSubcomponent and its
 * other fields from the app component. These include a new DebouncedBooleanSource on each call.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import app.productlist.RankingCellFactory;
import dagger.android.AndroidInjector;

public final class ServiceInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final ProductSearchSubcomponent serviceComponent;

    public ServiceInjector(AppComponent appComponent2, ProductSearchSubcomponent productSearchSubcomponent) {
        this.appComponent = appComponent2;
        this.serviceComponent = productSearchSubcomponent;
    }

    public final void inject(Object obj) {
        RankingCellFactory rankingCellFactory = (RankingCellFactory) obj;
        // createViewDependencies runs on each injection, so these dependencies come from the
        // search subcomponent rather than the app component.
        rankingCellFactory.viewDependencies = this.serviceComponent.createViewDependencies();
        AppComponent appComponent2 = this.appComponent;
        rankingCellFactory.viewModelFactory = AppComponent.createViewModelFactory(appComponent2);
        rankingCellFactory.firebaseAnalyticsManager = appComponent2.firebaseAnalyticsManager.get();
        // A fresh DebouncedBooleanSource is made here, so no two injected objects share one.
        rankingCellFactory.debouncedBooleanSource = new DebouncedBooleanSource();
        rankingCellFactory.endpointProvider = appComponent2.endpointProvider.get();
        rankingCellFactory.endpoint = appComponent2.endpoint.get();
        rankingCellFactory.httpClientProvider = appComponent2.httpClientProvider.get();
    }
}
