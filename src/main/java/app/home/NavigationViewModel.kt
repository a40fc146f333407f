/*
 * Shares a stream of navigation events; each InstanceHolder reaches only the subscribers present
 * when it is emitted.
 */
package app.home

import androidx.lifecycle.ViewModel
import app.config.InstanceHolder
import io.reactivex.rxjava3.subjects.PublishSubject

class NavigationViewModel : ViewModel() {
    val navigationSignal: PublishSubject<InstanceHolder> = PublishSubject.create()
}
