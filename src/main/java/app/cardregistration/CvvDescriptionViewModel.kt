/*
 * Carries one close signal, which CvvDescriptionDialog observes to dismiss itself.
 */
package app.cardregistration

import app.payment.credit.BaseViewModel
import app.config.Signal as UnitValue
import io.reactivex.rxjava3.subjects.PublishSubject

class CvvDescriptionViewModel : BaseViewModel() {
    val closeDialogEvent = PublishSubject.create<UnitValue>()
}
