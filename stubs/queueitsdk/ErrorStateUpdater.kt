// Stand-in for the Queue-it Android SDK's Error (com.queue_it.androidsdk, not served here): why a
// waiting room could not be shown.
package queueitsdk

enum class ErrorStateUpdater {
    /** A waiting room request is running already. */
    REQUEST_ALREADY_IN_PROGRESS,

    /** The service answered with an error. */
    ERROR_FROM_SERVER,

    /** The device has no connection. */
    NO_CONNECTION,
}
