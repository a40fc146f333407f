package app.injection;

import app.member.ui.MemberFragment;
import dagger.android.AndroidInjector;

/** Creates a MemberFragmentMembersInjector for each MemberFragment. */
public final class MemberFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public MemberFragmentInjectorFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.module = homeActivityComponent;
    }

    @Override // AndroidInjector.Factory
    public AndroidInjector<?> create(Object obj) {
        // fails fast on null or a wrong type
        ((MemberFragment) obj).getClass();
        return new MemberFragmentMembersInjector(this.component, this.module);
    }
}
