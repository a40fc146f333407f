// Stand-in for the Flutter embedding (not served here): the view that renders an engine's Flutter
// UI inside an activity's own layout. Attached to an engine, it shows the plain view naming the
// engine's route ("Flutter: /route"), as the Flutter fragment and activity do.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {
    private FlutterEngine attachedFlutterEngine;

    public FlutterView(Context context) {
        super(context);
    }

    public void attachToFlutterEngine(FlutterEngine flutterEngine) {
        detachFromFlutterEngine();
        attachedFlutterEngine = flutterEngine;
        addView(FlutterFragment.routeView(getContext(), flutterEngine));
    }

    public void detachFromFlutterEngine() {
        attachedFlutterEngine = null;
        removeAllViews();
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return attachedFlutterEngine;
    }
}
