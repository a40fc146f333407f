/*
 * Shows one review in a list cell: setting item or viewModel asks the data binding library for a
 * rebind, and executeBindings then rewrites the title, star, text and author views from item. The
 * views are looked up once at construction. dirtyFlags only records whether a rebind is pending.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.review.ReviewItem
import app.review.presentation.ReviewViewModel
import com.dorritor.kr.catalogue.R

/** The review cell's name in ReviewCellFactory. */
typealias ReviewCellBinding = CellReviewBinding

/**
 * Binds cell_review: one review's title, stars, text and author (nickname and location).
 */
class CellReviewBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val title: TextView = root.findViewById(R.id.review_title)
    val rating: TextView = root.findViewById(R.id.review_rating)
    val comment: TextView = root.findViewById(R.id.review_comment)
    val author: TextView = root.findViewById(R.id.review_author)

    var viewModel: ReviewViewModel? = null
        set(value) { field = value; invalidateAll() }

    var item: ReviewItem? = null
        set(value) { field = value; invalidateAll() }

    private var dirtyFlags = 0L

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        invalidateAll()
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        val review = item
        title.text = review?.title ?: ""
        val stars = review?.rate ?: 0
        // The rate is clamped to 0..5 and padded with hollow stars up to five. A rate of 3 gives
        // ★★★☆☆, a rate of 7 gives five filled stars, and a missing review or a negative rate
        // gives five hollow ones.
        rating.text = "★".repeat(stars.coerceIn(0, 5)) + "☆".repeat(5 - stars.coerceIn(0, 5))
        comment.text = review?.comment ?: ""
        // Null and empty parts drop out: nickname "nick" with location "Seoul" reads "nick /
        // Seoul", and with an empty location just "nick".
        author.text = listOfNotNull(review?.name, review?.location).filter { it.isNotEmpty() }.joinToString(" / ")
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }
}
