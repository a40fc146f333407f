/*
 * Builds SearchSuggestionFragment injectors for the deep-link activity; the returned
 * SearchSuggestionInjector is given only the AppComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class RewardInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public RewardInjectorFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object builder) {
        ((app.search.SearchSuggestionFragment) builder).getClass();
        // A new instance on each call.
        return new SearchSuggestionInjector(this.appComponent);
    }
}
