/*
 * A timer task that pushes a freshly read network state into the observer.
 */
package app.config

import android.content.Context
import java.lang.ref.WeakReference
import java.util.TimerTask

/**
 * onLostの後にネットワーク状態を再取得するタスク。Contextは弱参照で保持する。
 */
internal class ReconnectTask(private val contextRef: WeakReference<Context>, private val stateHolder: NetworkStateObserver) : TimerTask() {

    override fun run() {
        // Does nothing if the context was collected before the timer fired.
        contextRef.get()?.also { context -> stateHolder.updateNetworkState(NetworkStateObserver.getCurrentNetworkState(context)) }
    }

}
