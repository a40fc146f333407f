/*
 * Checks that the instance is a SearchFragment and returns a new SearchFragmentInjector. That
 * injector carries the app component and the home activity component held here.
 */
package app.injection;

import app.search2.SearchFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class SearchFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final HomeActivityComponent module;


    public SearchFragmentInjectorFactory(AppComponent appComponent,HomeActivityComponent module) {
        this.appComponent = appComponent;
        this.module=module;
    }

    @Override
    public dagger.android.AndroidInjector create(Object searchFragment) {
        // A wrong type throws ClassCastException and null throws NullPointerException. The
        // fragment is not handed on.
        Preconditions.checkNotNull((SearchFragment) searchFragment);
        return new SearchFragmentInjector(this.appComponent,module);
    }
}
