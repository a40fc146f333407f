/*
 * Sets only the view model factory on a WebViewFragment3, built from the app component. Any other
 * argument type throws ClassCastException.
 */
package app.injection;

import app.webview.WebViewFragment3;
import dagger.android.AndroidInjector;

public final class OptOutMemberInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public OptOutMemberInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    public final void inject(Object obj) {
        ((WebViewFragment3) obj).viewModelFactory = AppComponent.createViewModelFactory(this.appComponent);
    }
}
