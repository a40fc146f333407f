/*
 * Click handler that dismisses the given order sheet and ignores the event's contents.
 */
package pickup

import events.ClickEvent

class DismissOnSignalLambda(private val sheet: OrderPickBottomSheet) : (ClickEvent) -> Unit {
    override fun invoke(event: ClickEvent) {
        sheet.dismiss()
    }
}
