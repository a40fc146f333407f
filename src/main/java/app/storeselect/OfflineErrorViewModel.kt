/*
 * View model whose subject relays InstanceHolder events to current subscribers only, without
 * replaying earlier ones.
 */
package app.storeselect

import androidx.lifecycle.ViewModel
import app.config.InstanceHolder
import io.reactivex.rxjava3.subjects.PublishSubject

class OfflineErrorViewModel : ViewModel() {
  val events: PublishSubject<InstanceHolder> = PublishSubject.create()
}
