/*
 * Resets the host's linkage whenever the signal arrives, ignoring its value.
 */
package app.flutter2

import app.config.Signal as UnitValue

class ResumeAfterEventHandler(
    private val host: FlutterSingleContainerFragment
) : Function1<UnitValue, Unit> {
    override fun invoke(action: UnitValue) {
        host.resetLinkage()
    }
}
