/*
 * Runs one of two UI actions chosen by the action code: 0 shows a loading dialog in the host's
 * child fragment manager, and any other value sends a navigation signal.
 */
package app.flutter2

import dialog.LoadingDialogFragment
import fragmentext.showDialog
import navigation.NavigationSignal
import java.lang.Runnable

/**
 * dialog task.
 */
class DialogTask(
    val host: FlutterSingleContainerFragment,
    val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                LoadingDialogFragment()
                    .apply {
                        // Not cancelable, so back presses and outside taps do not close it.
                        isCancelable = false
                        showDialog(this, host.childFragmentManager, null)
                    }
            }
            else -> {
                host.getGlobalNavigationViewModel().navigationEvents.send(NavigationSignal)
            }
        }
    }
}
