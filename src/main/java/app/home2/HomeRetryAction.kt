/*
 * Each call passes the InstanceHolder object to viewModel.eventSubject.g, with no input needed.
 */
package app.home2

import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import app.config.InstanceHolder

internal class HomeRetryAction(private val viewModel: HomeViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.eventSubject.g(InstanceHolder)
    }

}
