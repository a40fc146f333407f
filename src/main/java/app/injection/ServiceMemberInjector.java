/*
 * Serves as the AndroidInjector.Factory for RankingCellFactory. It returns a ServiceInjector built
 * from the app component and the ProductSearchSubcomponent.
 */
package app.injection;

import app.productlist.RankingCellFactory;
import dagger.android.AndroidInjector;

public final class ServiceMemberInjector implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final ProductSearchSubcomponent serviceComponent;

    public ServiceMemberInjector(AppComponent appComponent2, ProductSearchSubcomponent productSearchSubcomponent) {
        this.appComponent = appComponent2;
        this.serviceComponent = productSearchSubcomponent;
    }

    /**
     * Other types and null fail at the cast and getClass(), before a new injector is made.
     */
    public final AndroidInjector create(Object obj) {
        ((RankingCellFactory) obj).getClass();
        return new ServiceInjector(this.appComponent, this.serviceComponent);
    }
}
