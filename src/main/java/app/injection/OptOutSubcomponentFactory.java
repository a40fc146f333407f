/*
 * Makes an OptOutMemberInjector for a WebViewFragment3 from the app component alone.
 */
package app.injection;

import app.webview.WebViewFragment3;
import dagger.android.AndroidInjector;

public final class OptOutSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public OptOutSubcomponentFactory(AppComponent appComponent2, HomeActivityComponent homeActivityComponent) {
        this.appComponent = appComponent2;
    }

    /**
     * The cast and getClass() reject other types and null before the injector is made.
     */
    public final AndroidInjector create(Object obj) {
        ((WebViewFragment3) obj).getClass();
        return new OptOutMemberInjector(this.appComponent);
    }
}
