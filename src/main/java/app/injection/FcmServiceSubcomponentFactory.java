/*
 * Makes a FlowMemberInjector for a WebPageFragment from the app component alone.
 */
package app.injection;

import app.webpage.WebPageFragment;
import dagger.android.AndroidInjector;

public final class FcmServiceSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public FcmServiceSubcomponentFactory(AppComponent appComponent2, OnboardingActivityComponent onboardingActivityComponent) {
        this.appComponent = appComponent2;
    }

    /**
     * The cast rejects other types and getClass() rejects null, before the injector is created.
     */
    public final AndroidInjector create(Object obj) {
        ((WebPageFragment) obj).getClass();
        return new FlowMemberInjector(this.appComponent);
    }
}
