// Stand-in for the Flutter embedding (not served here): only the callback through which a key
// responder reports whether the framework handled a key event. No keys reach Dart here.
package io.flutter.embedding.android;

public final class KeyboardManager {
    private KeyboardManager() {}

    public interface Responder {
        interface OnKeyEventHandledCallback {
            void onKeyEventHandled(boolean canHandleEvent);
        }
    }
}
