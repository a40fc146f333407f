package bankinput

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Shared by the bank account form and its deposit type dialog (activity scope): the type the
 * member picked in the dialog.
 */
class DepositTypeDialogViewModel : ViewModel() {
    val selectDepositType: PublishSubject<DepositType> = PublishSubject.create()
}
