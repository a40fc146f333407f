/*
 * Creates the injector for a GiftCardFragment inside the home activity.
 */
package app.injection;

import dagger.android.AndroidInjector;
import giftcard.GiftCardFragment;

public final class HomeGiftCardFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public HomeGiftCardFragmentInjectorFactory(AppComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((GiftCardFragment) obj).getClass();
        // The cast rejects other types with ClassCastException, and getClass() rejects null. The
        // injector receives only the app component, because the home subcomponent is not stored.
        return new HomeGiftCardFragmentInjector(this.appComponent);
    }
}
