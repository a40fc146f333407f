package app.bridge

import app.config.LazyValue
import channels.ChannelNames
import app.channel.FlutterMethod
import logging.Logger

class ChannelCallQueue {
    val globalQueue: ArrayDeque<LazyValue<Unit>> = ArrayDeque()
    /**
     * Only the main channel has a queue. Calls on any other channel are never queued or run.
     */
    private val channelQueues: Map<ChannelNames, ArrayDeque<LazyValue<Unit>>> =
        mapOf(ChannelNames.FLUTTER_MAIN_CHANNEL to globalQueue)

    /**
     * Calls on one channel run one at a time, in the order they were enqueued.
     */
    fun enqueueCall(
        engineBindings: EngineBindings,
        method: FlutterMethod,
        params: Any?,
        channel: ChannelNames,
        onSuccess: ((Any?) -> Unit)?,
        onComplete: (() -> Unit)?
    ) {
        val channelMethodRunner = ChannelMethodRunner(method, channel, this, onSuccess, onComplete)

        // Not run here. It is evaluated only once it is the head of its channel's queue.
        val lazyMethod: LazyValue<Unit> = LazyValue {
            Logger.tag("flutter-android")
            Logger.debug("EngineBindings::invokeChannelMethod ${method.methodName} params $params")
            val methodChannel = when (channel) {
                ChannelNames.FLUTTER_MAIN_CHANNEL -> engineBindings.mainChannel
                ChannelNames.FLUTTER_FIREBASE_CRASHLYTICS_CHANNEL -> engineBindings.crashlyticsChannel
            }
            methodChannel.invokeMethod(
                method.methodName,
                params,
                channelMethodRunner
            )
        }
        channelQueues[channel]?.addLast(lazyMethod)
        // Only the call just added is pending, so it can run right away.
        if (channelQueues[channel]?.size == 1) {
            channelQueues[channel]!!.first().value.value
        }
    }

    /**
     * Called by the runner on every outcome. It drops the finished head, then starts the new head
     * if one is waiting.
     */
    fun completeNext(channel: ChannelNames) {
        channelQueues[channel]
            ?.removeFirstOrNull()

        channelQueues[channel]
            ?.firstOrNull()
            ?.value
            ?.value
    }
}
