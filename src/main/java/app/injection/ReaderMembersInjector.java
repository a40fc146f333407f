/*
 * Injects a SearchSuggestionFragment by setting its view-model factory from the app component and
 * then reading the analytics tracker provider. The view-model factory is the only field the
 * fragment receives.
 */
package app.injection;

import app.search.SearchSuggestionFragment;
import dagger.android.AndroidInjector;

public final class ReaderMembersInjector implements AndroidInjector<SearchSuggestionFragment> {
    public final AppComponent component;

    public ReaderMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(SearchSuggestionFragment instance) {
        injectCatalogueRecommended(instance);
    }

    private void injectCatalogueRecommended(SearchSuggestionFragment instance){
        instance.viewModelFactory = AppComponent.viewModelFactory(component);
        component.analyticsTrackerProvider.get();
    }
}
