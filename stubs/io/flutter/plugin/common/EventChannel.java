// Stand-in for the Flutter embedding (not served here): a named event channel over the engine's
// messenger. As in Flutter, Dart's listen and cancel arrive as the method calls "listen" and
// "cancel" on the channel; the events native code sends reach Dart as "success", "error" and
// "endOfStream" calls on the same channel.
package io.flutter.plugin.common;

public class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** The handler of Dart's listen and cancel on this channel; null removes it. */
    public void setStreamHandler(final StreamHandler handler) {
        if (handler == null) {
            messenger.setMethodCallHandler(name, null);
            return;
        }
        messenger.setMethodCallHandler(name, (call, result) -> {
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, new EventSink() {
                    @Override
                    public void success(Object event) {
                        messenger.sendMethodCall(name, "success", event, null);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        messenger.sendMethodCall(name, "error", errorCode + ": " + errorMessage, null);
                    }

                    @Override
                    public void endOfStream() {
                        messenger.sendMethodCall(name, "endOfStream", null, null);
                    }
                });
                result.success(null);
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    /** Native code's side of a stream that Dart listens to. */
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /** Where native code sends the stream's events to Dart. */
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
