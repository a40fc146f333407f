/*
 * Fills a WebPageFragment with the payment callback, a view model factory and the product cache
 * provider's value, all taken from the app component.
 */
package app.injection;

import app.webpage.WebPageFragment;
import dagger.android.AndroidInjector;

public final class FlowMemberInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public FlowMemberInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    public final void inject(Object obj) {
        // A non-WebPageFragment argument throws ClassCastException here, leaving every field
        // unset.
        WebPageFragment webPageFragment = (WebPageFragment) obj;
        AppComponent appComponent2 = this.appComponent;
        webPageFragment.paymentCallback = appComponent2.paymentCallback.get();
        webPageFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent2);
        webPageFragment.productCacheProvider = appComponent2.productCacheProvider.get();
    }
}
