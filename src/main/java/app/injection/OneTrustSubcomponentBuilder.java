/*
 * Casts the instance to OneTrustFlutterActivity, rejects null, and returns a new
 * OneTrustActivityMembersInjector. That injector holds both the app component and the activity
 * instance, so each injector is tied to the single activity it was made for.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.home.OneTrustFlutterActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class OneTrustSubcomponentBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public OneTrustSubcomponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;

    }

    @Override
    public AndroidInjector create(Object instance) {
        // Casting null succeeds, so the checkNotNull on the next line is what rejects a null
        // argument.
        OneTrustFlutterActivity activity = (OneTrustFlutterActivity) instance;
        Preconditions.checkNotNull(activity);
        return new OneTrustActivityMembersInjector(this.appComponent,activity);
    }
}
