/*
 * Listens on a sort-option field and asks the owning view model to re-apply its load state, with
 * refresh and cached-page removal off, whenever a non-null option is set.
 */
package app.productlist2

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.account.presenter.SortOption
import com.dorritor.ja.catalogue.ext.getObservableValue

internal class HolderPropertyChangedListener(
    holder: ObservableField<SortOption>,
    private val owner: ProductRecommendationViewModel
) : Observable.OnPropertyChangedCallback() {
    private val holder: Observable = holder

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // Any other sender type throws IllegalStateException; holder only appears in this message.
        check(sender is ObservableField<*>) { "onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $holder" }
        val type = sender.getObservableValue<SortOption>()
        if (type != null) {
            owner.applyLoadState(refresh = false, removeCachedPages = false)
        }
    }
}
