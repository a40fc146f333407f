/*
 * Creates a card menu bottom sheet injector bound to the app component for each instance handed to
 * create.
 */
package app.injection;

import app.payment2.CardMenuBottomSheet;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class CardMenuInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CardMenuInjectorFactory(AppComponent component, CardListActivitySubcomponent cardListActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Casting null succeeds, so requireNonNull is what throws NullPointerException for null;
        // any other type fails the cast with ClassCastException.
        Objects.requireNonNull((CardMenuBottomSheet) instance);
        return new CardMenuBottomSheetInjector(component);
    }
}
