// Stand-in for the Flutter embedding (not served here): a fragment hosting a Flutter screen. Its view
// is a plain TextView naming the engine's route ("Flutter: /route"). The engine comes from
// provideFlutterEngine (subclasses override it), else a new one running main() is made.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.function.Function;

public class FlutterFragment extends Fragment {
    static final String ARG_RENDER_MODE = "flutter_render_mode";

    private FlutterEngine flutterEngine;

    public FlutterFragment() {}

    /** The engine to show; null lets the fragment make its own. */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (flutterEngine == null) flutterEngine = obtainEngine(this::provideFlutterEngine, requireContext());
        return routeView(requireContext(), flutterEngine);
    }

    static FlutterEngine obtainEngine(Function<Context, FlutterEngine> source, Context context) {
        FlutterEngine engine = source.apply(context);
        if (engine == null) {
            engine = new FlutterEngine(context, null);
            engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault(), null);
        }
        return engine;
    }

    static View routeView(Context context, FlutterEngine engine) {
        String route = engine.getInitialRoute() != null ? engine.getInitialRoute() : "/";
        TextView view = new TextView(context);
        view.setText("Flutter: " + route);
        return view;
    }

    /**
     * Builds a FlutterFragment (or a subclass) that uses a new engine unless it provides one. Any
     * fragment class that hosts a Flutter screen is accepted (the app's containers are plain
     * fragments that own their engine).
     */
    public static class NewEngineFragmentBuilder {
        private final Class<? extends Fragment> fragmentClass;
        private RenderMode renderMode = RenderMode.surface;

        public NewEngineFragmentBuilder(Class<? extends Fragment> subclass) {
            this.fragmentClass = subclass;
        }

        public NewEngineFragmentBuilder renderMode(RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends Fragment> T build() {
            T fragment;
            try {
                fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not instantiate " + fragmentClass.getName(), e);
            }
            Bundle args = new Bundle();
            args.putString(ARG_RENDER_MODE, renderMode.name());
            fragment.setArguments(args);
            return fragment;
        }
    }
}
