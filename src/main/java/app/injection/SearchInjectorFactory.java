/*
 * Creates HomeFragment injectors under HomeActivityComponent and hands both components to
 * HomeFragmentInjector.
 */
package app.injection;

import app.home3.HomeFragment;

import dagger.android.AndroidInjector;

public final class SearchInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final HomeActivityComponent homeActivityComponent;

    public SearchInjectorFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.appComponent = appComponent;
        this.homeActivityComponent = homeActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object builder) {
        ((HomeFragment) builder).getClass();
        // The cast above throws for anything other than a HomeFragment and getClass throws for
        // null, so a wrong key fails here rather than during injection.
        return new HomeFragmentInjector(this.appComponent, this.homeActivityComponent);
    }
}
