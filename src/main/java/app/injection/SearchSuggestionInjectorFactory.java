/*
 * Builds a SearchSuggestionInjector for a SearchSuggestionFragment after a type and null check.
 * The HomeActivityComponent argument is not stored; only the app component is passed on.
 */
package app.injection;

import app.search.SearchSuggestionFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class SearchSuggestionInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public SearchSuggestionInjectorFactory(AppComponent component, HomeActivityComponent dependencies) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        Objects.requireNonNull((SearchSuggestionFragment) instance);
        return new SearchSuggestionInjector(component);
    }
}
