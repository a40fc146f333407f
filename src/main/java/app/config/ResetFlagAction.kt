/*
 * Event callback that ignores its event and calls owner.flagState.g(false).
 */
package app.config

internal class ResetFlagAction(private val owner: BopTooltip) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        owner.flagState.g(false)
    }

}
