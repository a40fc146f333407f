/*
 * Binds one fashion-taste tile, with its image, its label and a check overlay, and toggles that
 * taste's selection for the current gender on tap. Bits are 1 for gender, 2 for item, 4 for view
 * model and 8 for full invalidation. Only item and full invalidation redraw the tile, and only
 * full invalidation attaches the click listener. onClick reads gender, item and view model as set
 * at tap time and updates SelectionStore. It then replaces the item in the view model's list and
 * reports the section and position on updateFashionTasteStream.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.onboarding.NewOnBoardingViewModel
import app.onboarding.ProductSelectionFilter
import app.onboarding.model.NewOnboardingFashionTasteBusinessModel
import app.callback.ClickHandler
import com.dorritor.ja.catalogue.ext.fadeVisibility
import com.dorritor.ja.catalogue.ext.indexOfFirstOrNull
import com.dorritor.kr.catalogue.R
import app.selection.SelectionStore

class ProductSelectionBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ProductListItemBindingBase(component, view, bindings[1] as ImageView, bindings[3] as TextView), ClickHandler.Listener {
    var dirtyFlags: Long

    val checkLayout: ConstraintLayout
    val itemLayout: ConstraintLayout
    val itemLayoutCallback: ClickHandler

    override fun executeBindings() {
        val dirtyFlags: Long
        var isSelected: Boolean
        var taste: NewOnboardingFashionTasteBusinessModel?
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        isSelected = false
        var mFashionTasteName = 0
        taste = this.item
        var mFashionTasteImage = 0
        // Mask 10 is item (2) or full invalidation (8). With no item, the image and label resource
        // ids stay 0 and the overlay gets false.
        if (dirtyFlags and 10L != 0L) {
            if (taste != null) {
                isSelected = taste.isSelected
                mFashionTasteName = taste.fashionTasteName
                mFashionTasteImage = taste.fashionTasteImage
            }
        }
        if (dirtyFlags and 8L != 0L) {
            this.itemLayout.setOnClickListener(itemLayoutCallback)
        }
        if (dirtyFlags and 10L != 0L) {
            this.image.setImageResource(mFashionTasteImage)
            this.label.setText(mFashionTasteName)
            this.checkLayout.fadeVisibility(isSelected, null, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L
        }
        this.requestRebind()
    }

    /**
     * Returns early when gender or item is unset. With no view model nothing happens.
     */
    override fun onClick(view: View, clickItem: Int) {
        val gender = this.gender ?: return
        val item = this.item ?: return
        val viewModel = this.viewModel
        if (viewModel != null) {
            // Each pair whose first value equals gender is handled. Its second value is the
            // mutable list of tastes for that gender.
            viewModel.selectedFashionTastes.map { pair ->
                if (pair.first == gender) {
                    val tastes = pair.second
                    val index = tastes.indexOf(item)
                    // Because map is inline, this return leaves onClick itself. An item missing
                    // from the list stops the whole click.
                    if (index < 0) {
                        return
                    }
                    item.isSelected = !item.isSelected
                    if (item.isSelected) {
                        // SelectionStore keys the taste by Pair(gender, item), so removal matches
                        // only the same gender and an equal item.
                        SelectionStore.selectedFashionTaste.add(Pair(gender, item))
                    } else {
                        SelectionStore.selectedFashionTaste.remove(Pair(gender, item))
                    }
                    tastes.removeAt(index)
                    tastes.add(index, item)
                    // The section index is found by indexOfFirstOrNull with
                    // ProductSelectionFilter(gender), and 0 is used when none is found. Example:
                    // section 2 with the item at position 3 emits Pair(2, 3).
                    val selection = viewModel.selectedFashionTastes.indexOfFirstOrNull(
                        ProductSelectionFilter(
                            gender
                        )
                    )
                    viewModel.updateFashionTasteStream.onNext(Pair<Int, Int>(selection ?: 0, index))
                }
            }
        }
    }

    /**
     * Variable ids 36, 74 and 156 go to gender, item and view model. Any other id returns false,
     * telling the caller the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            36 -> setGender(variable as String?)
            74 -> setItem(variable as NewOnboardingFashionTasteBusinessModel?)
            156 -> setViewModel(variable as NewOnBoardingViewModel?)
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setGender(gender: String?) {
        this.gender = gender
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        this.notifyPropertyChanged(36)
        this.requestRebind()
    }

    override fun setItem(item: NewOnboardingFashionTasteBusinessModel?) {
        this.item = item
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2L
        }
        this.notifyPropertyChanged(74)
        this.requestRebind()
    }

    override fun setViewModel(viewModel: NewOnBoardingViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4L
        }
        this.notifyPropertyChanged(156)
        this.requestRebind()
    }

    /**
     * Five slots: root item layout at 0, image at 1, check overlay at 2, label at 3, and
     * selection_checkBox at 4 by id.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, mapBindings(
        bindingComponent,
        view,
        5,
        null as ViewDataBinding.IncludedLayouts?,
        sViewsWithIds
    )) {
    }

    init {
        this.dirtyFlags = -1
        this.checkLayout = bindings[2] as ConstraintLayout
        this.checkLayout.tag = null
        this.itemLayout = bindings[0] as ConstraintLayout
        this.itemLayout.tag = null
        this.image.tag = null
        this.label.tag = null
        view.setTag(R.id.dataBinding, this)
        // onClick ignores the click id, since the whole tile is the only clickable view.
        this.itemLayoutCallback = ClickHandler(this, 1)
        invalidateAll()
    }

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.selection_checkBox, 4)
        }
    }
}
