package app.config

/**
 * Receives the action of an alarm broadcast (AlarmBroadcastReceiver), e.g. the start and end of a
 * live stream.
 */
interface AlarmListener {
    fun onReceiveAlarm(action: String)
}
