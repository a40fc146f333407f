/*
 * Holds observable state for a view model: a product id list, three boolean flags and two subjects
 * that push events to their subscribers. It has no logic of its own.
 */
package `in`

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.subjects.PublishSubject

class Preloader : ViewModel() {
  val productIds: ObservableArrayList<Any> = ObservableArrayList()
  val arrows: ObservableBoolean = ObservableBoolean(false)
  val inactive: ObservableBoolean = ObservableBoolean(true)
  val active: ObservableBoolean = ObservableBoolean(true)
  val dataUpdated: PublishSubject<Any> = PublishSubject.create()
  val reload: PublishSubject<Any> = PublishSubject.create()
}
