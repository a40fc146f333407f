/*
 * When invoked with no input, sets the chat state held by the host view model's home use case to
 * CLOSED.
 */
package app.flutter2

import app.prefs.ChatState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * close status action.
 */
class CloseStatusAction(
    val host: FlutterSingleContainerFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        host.singleContainerViewModel
            .homeUseCase
            .update(ChatState.CLOSED)
    }
}
