/*
 * Observable state that the order pick layout binds to, plus two click subjects the sheet
 * subscribes to. resource supplies the strings for the order and date labels.
 */
package pickup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import events.ClickEvent
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import app.account.presenter.StringResources as ResourceProvider

class OrderPickViewModel @Inject constructor(val resource: ResourceProvider) : ViewModel() {
    /**
     * Starts true, and the sheet overwrites it with the login flag when that argument exists.
     */
    val isLoading = ObservableBoolean(true)
    val storeName = ObservableField("")
    val orderNumber = ObservableField("")
    val pickupDueDate = ObservableField("")

    val primaryClicks: PublishSubject<ClickEvent> = PublishSubject.create()
    val secondaryClicks: PublishSubject<ClickEvent> = PublishSubject.create()
}
