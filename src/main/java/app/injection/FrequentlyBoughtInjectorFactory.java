/*
 * Returns a ProductListFrequentlyBoughtMembersInjector for a ProductListFrequentlyBoughtFragment.
 * It passes on both the app component and the HomeActivityComponent this factory holds.
 */
package app.injection;

import app.productlist.ProductListFrequentlyBoughtFragment;
import dagger.android.AndroidInjector;

public final class FrequentlyBoughtInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final HomeActivityComponent fragmentComponent;

    public FrequentlyBoughtInjectorFactory(AppComponent appComponent2, HomeActivityComponent homeActivityComponent) {
        this.appComponent = appComponent2;
        this.fragmentComponent = homeActivityComponent;
    }

    /**
     * Each call checks type and null through the cast and getClass(), then builds a new injector.
     */
    public final AndroidInjector create(Object obj) {
        ((ProductListFrequentlyBoughtFragment) obj).getClass();
        return new ProductListFrequentlyBoughtMembersInjector(this.appComponent, this.fragmentComponent);
    }
}
