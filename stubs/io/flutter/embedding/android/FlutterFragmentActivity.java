// Stand-in for the Flutter embedding (not served here): an activity hosting a Flutter screen. Its
// content is a plain TextView naming the engine's route ("Flutter: /route"). The engine comes from
// provideFlutterEngine (subclasses override it), else a new one running main() is made.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {
    private FlutterEngine flutterEngine;

    /** The engine to show; null lets the activity make its own. */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = FlutterFragment.obtainEngine(this::provideFlutterEngine, this);
        setContentView(FlutterFragment.routeView(this, flutterEngine));
    }
}
