package methodchannel

import io.flutter.plugin.common.MethodChannel

/** The reply to one method call from Dart. */
typealias MethodResult = MethodChannel.Result
