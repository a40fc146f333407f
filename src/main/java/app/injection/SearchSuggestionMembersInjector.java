/*
 * Injects the search suggestion fragment, setting only its view model factory from the app
 * component's static helper. It also resolves the analytics tracker provider, and no state
 * survives from one injection to the next.
 */
package app.injection;

import analytics.AnalyticsTracker2;
import app.search.SearchSuggestionFragment;
import dagger.android.AndroidInjector;

public final class SearchSuggestionMembersInjector implements AndroidInjector<SearchSuggestionFragment> {
    public final AppComponent component;

    public SearchSuggestionMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // AndroidInjector
    public void inject(SearchSuggestionFragment searchSuggestionFragment) {
        searchSuggestionFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        // Resolved from its provider; the instance is not kept.
        AnalyticsTracker2 analyticsTracker2 = this.component.analyticsTracker.get();
    }
}
