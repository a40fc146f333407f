package app.injection;

import app.member.ui.MemberFragment;
import dagger.android.AndroidInjector;

/**
 * Injects MemberFragment: the header menu's fields of BaseGlobalMenuFragment (the navigator from the
 * HomeActivityComponent, analytics, the view model factory) and the feature flags.
 */
public final class MemberFragmentMembersInjector implements AndroidInjector<MemberFragment> {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public MemberFragmentMembersInjector(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.module = homeActivityComponent;
    }

    @Override // AndroidInjector
    public void inject(MemberFragment fragment) {
        fragment.navigator = this.module.createPresenterDependencies();
        fragment.firebaseAnalyticsManager = this.component.firebaseAnalyticsManager.get();
        fragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        fragment.featureFlagsConfiguration = this.component.featureFlagsConfigurationProvider.get();
    }
}
