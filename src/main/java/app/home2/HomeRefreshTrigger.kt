/*
 * Ignores the Boolean it receives and pushes one InstanceHolder signal into the view model's
 * refreshSubject.
 */
package app.home2

import app.config.InstanceHolder
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

class HomeRefreshTrigger(private val model: HomeViewModel) : Function1<Boolean, Unit> {
    override fun invoke(unused: Boolean) {
        model.refreshSubject.onNext(InstanceHolder)
    }
}
