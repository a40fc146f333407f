package app.flutter2

import caldatra.CaldaTraLogListener

/**
 * Hears the waiting room that the Dart side opened (OPEN_WAITING_ROOM) for the Flutter container.
 * Every callback is logged under "Queue-It"; the Dart side learns that the user passed through
 * the cookies that its waiting room page accepted (QUEUE_IT_ACCEPTED_COOKIES_DID_UPDATE), which
 * the container hands to the web pages.
 */
open class FlutterCaldaTraListener : CaldaTraLogListener()
