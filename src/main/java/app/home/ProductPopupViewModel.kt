/*
 * Holds two event streams for a product popup, one signalling close and one carrying message text.
 */
package app.home

import androidx.lifecycle.ViewModel
import app.config.Signal
import io.reactivex.rxjava3.subjects.PublishSubject

class ProductPopupViewModel : ViewModel() {
    val closeSignal: PublishSubject<Signal> = PublishSubject.create()
    val messageSignal: PublishSubject<String> = PublishSubject.create()

}
