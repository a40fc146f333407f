/*
 * Builds a RankingListTabInjector for a RankingListTabFragment from the app component and the
 * HomeActivityComponent. That injector takes the tab's navigator from the activity component.
 */
package app.injection;

import app.productlist.RankingListTabFragment;
import dagger.android.AndroidInjector;

public final class OnboardingSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final HomeActivityComponent fragmentComponent;

    public OnboardingSubcomponentFactory(AppComponent appComponent2, HomeActivityComponent homeActivityComponent) {
        this.appComponent = appComponent2;
        this.fragmentComponent = homeActivityComponent;
    }

    /**
     * Non-matching types and null fail here, before the injector is built.
     */
    public final AndroidInjector create(Object obj) {
        ((RankingListTabFragment) obj).getClass();
        return new RankingListTabInjector(this.appComponent, this.fragmentComponent);
    }
}
