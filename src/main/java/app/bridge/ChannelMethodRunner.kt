package app.bridge

import channels.ChannelNames
import app.channel.FlutterMethod
import logging.Logger
import io.flutter.plugin.common.MethodChannel

internal class ChannelMethodRunner constructor(
    private val methodCall: FlutterMethod,
    private val channel: ChannelNames,
    private val queue: ChannelCallQueue,
    private val onSuccess: ((Any?) -> Unit)?,
    private val onComplete: (() -> Unit)?
) : MethodChannel.Result {

    override fun success(value: Any?) {
        Logger.tag("flutter-android")
        Logger.debug(
            "ChannelMethodRunner: pending call ${methodCall.methodName} on Channel ${channel.channelName} succeeded."
        )
        // Every outcome advances the queue first, which can start the next call before the
        // callbacks here run. Skipping this would stall the channel.
        queue.completeNext(channel)
        onSuccess?.invoke(value)
    }

    override fun error(errorCode: String, message: String?, details: Any?) {
        Logger.tag("flutter-android")
        Logger.debug(
            "ChannelMethodRunner: pending call ${methodCall.methodName} on Channel ${channel.channelName} failed. \n Error message: $message"
        )
        queue.completeNext(channel)
        // On error only onComplete runs. success never calls it, and notImplemented calls neither
        // callback.
        onComplete?.invoke()
    }

    override fun notImplemented() {
        Logger.tag("flutter-android")
        Logger.debug(
            "ChannelMethodRunner: pending call ${methodCall.methodName} on Channel ${channel.channelName} failed with not implemented exception"
        )
        queue.completeNext(channel)
    }
}
