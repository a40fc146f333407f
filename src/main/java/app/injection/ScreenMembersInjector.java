/*
 * Injects a WebPageFragment with three values from the app component: card registration callbacks,
 * a view-model factory and a product cache. Each is fetched anew on every inject call, and nothing
 * is cached in this injector.
 */
package app.injection;

import app.webpage.WebPageFragment;
import dagger.android.AndroidInjector;

public final class ScreenMembersInjector implements AndroidInjector<WebPageFragment> {
    public final AppComponent component;

    public ScreenMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(WebPageFragment instance) {
        injectWalletViewModel(instance);
    }

    private void injectWalletViewModel(WebPageFragment fragment){
        fragment.cardRegistrationCallbacks = component.cardRegistrationCallbacksProvider.get();
        fragment.viewModelFactory = AppComponent.viewModelFactory(component);
        fragment.productCache = component.productCacheProvider.get();
    }
}
