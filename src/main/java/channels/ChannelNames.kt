package channels

/**
 * The method channels opened between the native side and the Dart side. [channelName] is the name
 * both sides give the channel.
 */
enum class ChannelNames(val channelName: String) {
    FLUTTER_MAIN_CHANNEL("flutter_main_channel"),
    FLUTTER_FIREBASE_CRASHLYTICS_CHANNEL("flutter_firebase_crashlytics_channel"),
}
