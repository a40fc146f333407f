/*
 * Sets a SearchSuggestionFragment's view model factory from the app component, then calls the
 * analytics tracker provider without storing its result.
 */
package app.injection;

import app.search.SearchSuggestionFragment;
import dagger.android.AndroidInjector;

public final class SearchSuggestionFragmentInjector implements AndroidInjector {
	public final AppComponent component;

	public SearchSuggestionFragmentInjector(AppComponent component) {

		this.component = component;
	}

	@Override
	public final void inject(Object target) {
		// The cast throws for any other target, before anything is set.
		SearchSuggestionFragment action = (SearchSuggestionFragment) target;
		AppComponent appComponent = this.component;
		action.viewModelFactory = AppComponent.createViewModelFactory(appComponent);

		appComponent.analyticsTracker.get();
	}
}
