package injection;

import android.app.Application;
import app.injection.AppComponent;

/**
 * The component that App builds in onCreate: the application graph of {@link AppComponent},
 * bound to the running Application.
 */
public final class AppComponentImpl extends AppComponent {
    public AppComponentImpl(Application application) {
        super(application);
    }
}
