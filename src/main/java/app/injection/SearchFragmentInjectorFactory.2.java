/*
 * Creates a SearchFragmentInjector for a SearchFragment, passing both the app component and the
 * DeepLinkActivityComponent held here.
 */
package app.injection;

import app.search2.SearchFragment;
import dagger.android.AndroidInjector;

public final class SearchFragmentInjectorFactory implements AndroidInjector.Factory {
    public final DeepLinkActivityComponent activityComponent;
    public final AppComponent appComponent;

    public SearchFragmentInjectorFactory(AppComponent appComponent2, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent2;
        this.activityComponent = deepLinkActivityComponent;
    }

    /**
     * The cast and getClass() reject other types and null. Each call returns a new injector.
     */
    public final AndroidInjector create(Object obj) {
        ((SearchFragment) obj).getClass();
        return new SearchFragmentInjector(this.appComponent, this.activityComponent);
    }
}
