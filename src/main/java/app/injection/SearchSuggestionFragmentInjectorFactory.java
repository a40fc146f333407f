/*
 * Checks that the instance is a SearchSuggestionFragment and returns a new
 * SearchSuggestionFragmentInjector built from the app component alone. Each fragment gets its own
 * injector.
 */
package app.injection;

import app.search.SearchSuggestionFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class SearchSuggestionFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public SearchSuggestionFragmentInjectorFactory(AppComponent appComponent, ProductSearchSubcomponent productSearchSubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object searchSuggestionFragment) {
        // A wrong type throws ClassCastException at the cast, and null throws NullPointerException
        // in checkNotNull.
        Preconditions.checkNotNull((SearchSuggestionFragment) searchSuggestionFragment);
        return new SearchSuggestionFragmentInjector(this.appComponent);
    }
}
