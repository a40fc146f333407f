/*
 * Passes the items of each home model to viewModel.stylesSubject.g. The model's other fields are
 * not used.
 */
package app.home2

import app.catalogue.content.HomeBusinessModel
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

internal class HomeItemsConsumer(private val viewModel: HomeViewModel) :
    Function1<HomeBusinessModel, Unit> {

    override fun invoke(homeModel: HomeBusinessModel) {
        viewModel.stylesSubject.g(homeModel.items)
    }
}
