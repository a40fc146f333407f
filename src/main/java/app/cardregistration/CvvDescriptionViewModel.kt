package app.cardregistration

import app.payment.credit.BaseViewModel
import app.payment.model.UnitValue

/**
 * Holds only the close event, shared by the dialog and the parent fragment that scopes it.
 */
class CvvDescriptionViewModel : BaseViewModel() {
    val closeDialogEvent = bt.b_2<UnitValue>()
}
