/*
 * Holds one PublishSubject of InstanceHolder values; subscribers get only items emitted after
 * subscribing.
 */
package store.list

import androidx.lifecycle.ViewModel
import app.config.InstanceHolder
import io.reactivex.rxjava3.subjects.PublishSubject

class StoreSearchViewModel : ViewModel() {
    @JvmField
    val subject: PublishSubject<InstanceHolder> = PublishSubject.create()
}
