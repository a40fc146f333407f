/*
 * Creates the injector for a CardListActivity. It checks the instance's type and that it is not
 * null, then returns a new CardListActivitySubcomponent that holds only the app component, not the
 * activity.
 */
package app.injection;

import com.quamenix.uqpay.screens.cardlist.CardListActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class CardListSubcomponentBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public CardListSubcomponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;

    }

    @Override
    public AndroidInjector create(Object activity) {
        // A wrong type throws ClassCastException at the cast, and null throws NullPointerException
        // in checkNotNull.
        Preconditions.checkNotNull((CardListActivity) activity);
        return new CardListActivitySubcomponent(this.appComponent);
    }
}
