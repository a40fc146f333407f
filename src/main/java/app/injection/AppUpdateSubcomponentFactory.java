/*
 * Creates an AppUpdateSubcomponent from the stored app component for a CardDetailFragment; a wrong
 * type throws ClassCastException at the cast and null throws NullPointerException at getClass().
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class AppUpdateSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public AppUpdateSubcomponentFactory(AppComponent component, CardListActivitySubcomponent cardListActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((app.payment2.CardDetailFragment) obj).getClass();
        return new AppUpdateSubcomponent(this.component);
    }
}
