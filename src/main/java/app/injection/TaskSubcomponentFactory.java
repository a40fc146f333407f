package app.injection;

import paycard.PayCardFragment;
import dagger.android.AndroidInjector;

public final class TaskSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public TaskSubcomponentFactory(AppComponent appComponent2, HomeActivityComponent homeActivityComponent) {
        this.appComponent = appComponent2;
    }

    /**
     * Only PayCardFragment is accepted. Its members injector is built from the app component alone.
     */
    public final AndroidInjector create(Object obj) {
        ((PayCardFragment) obj).getClass();
        return new PayCardFragmentMembersInjector(this.appComponent);
    }
}
