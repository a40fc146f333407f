/*
 * Pushes each item count, null included, onto the view model's itemCountSubject without filtering.
 */
package app.home2

import com.dorritor.ja.catalogue.screen.home.HomeViewModel

class IntegerForwarder(
    private val viewModel: HomeViewModel
) : Function1<Int?, Unit> {
    override fun invoke(count: Int?) {
        viewModel.itemCountSubject.onNext(count)
    }
}
