/*
 * Makes the injector for a WithdrawnActivity from the app component and that activity instance.
 */
package app.injection;

import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity;

import dagger.android.AndroidInjector;

public final class WithdrawnActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public WithdrawnActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        WithdrawnActivity withdrawnActivity = (WithdrawnActivity) obj;
        // getClass() makes a null activity fail with NullPointerException before the injector
        // captures it.
        withdrawnActivity.getClass();
        return new WithdrawnActivityInjector(this.appComponent, withdrawnActivity);
    }
}
