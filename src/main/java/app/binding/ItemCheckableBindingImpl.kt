/*
 * Binds one selectable category row: the text view shows the item's category name on a black
 * stroke frame when the item is selected and on a disabled frame when it is not. Setters set dirty
 * bits and request a rebind. executeBindings then takes and clears those bits and updates only the
 * views they cover. A click flips the item's selection, mirrors the new state in
 * SelectionStore.selectedCategory and emits the row index on updateCategoryStream.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.callback.ClickHandler
import app.onboarding.NewOnBoardingViewModel
import app.onboarding.model.NewOnboardingCategoryBusinessModel
import app.selection.SelectionStore
import com.dorritor.kr.catalogue.R
import androidx.appcompat.content.res.AppCompatResources

class ItemCheckableBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemCheckableBinding(bindingComponent, root, bindings[1] as TextView), ClickHandler.Listener {

    // dirty flags: 0x1 listViewModel, 0x2 item, 0x4 initial binding
    private var mDirtyFlags = -1L

    // listeners
    private val mCallback11: ClickHandler

    /**
     * mapBindings fills two slots: slot 0 holds the root ConstraintLayout and slot 1 holds the
     * category TextView passed to the base class.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ItemCheckableBinding.mapBindings(bindingComponent, root, 2, null, null))

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        categoryText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback11 = ClickHandler(this, 1)
        // This replaces the starting -1 with only the 0x4 bit, so the first pass both attaches the
        // click listener and binds the item state.
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are read and cleared under the lock, so a setter called during this pass sets
        // bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        // Mask 0x6 covers the item bit and the initial bit. A view model change (0x1) alone leaves
        // both views untouched, because onClick reads mListViewModel at the moment of the click.
        val itemFlags = dirtyFlags and 0x6L
        var itemSelectedModelIsSelected = false
        var itemCategoryName = 0
        var drawableA: Drawable? = null

        if (itemFlags != 0L) {
            if (item != null) {
                itemSelectedModelIsSelected = item.isSelected
                itemCategoryName = item.categoryName
            }
            if (itemFlags != 0L) {
                dirtyFlags = dirtyFlags or if (itemSelectedModelIsSelected) 0x10L else 0x8L
            }
            drawableA = AppCompatResources.getDrawable(categoryText.context,
                if (itemSelectedModelIsSelected) R.drawable.frame_stroke_black else R.drawable.frame_stroke_black_disable)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            categoryText.setBackground(drawableA)
            categoryText.setText(itemCategoryName)
        }
        // Only the initial pass (0x4) attaches the listener; later item changes keep the same
        // handler.
        if ((dirtyFlags and 0x4L) != 0L) {
            categoryText.setOnClickListener(mCallback11)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setListViewModel(listViewModel: NewOnBoardingViewModel?) {
        mListViewModel = listViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(160)
        requestRebind()
    }

    override fun setItem(item: NewOnboardingCategoryBusinessModel?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(74)
        requestRebind()
    }

    // toggles the selection of the item and tells the view model which row changed
    override fun onClick(view: View?, sourceId: Int) {
        val listViewModel = mListViewModel
        val item = mItem
        val listViewModelJavaLangObjectNull = listViewModel != null
        if (listViewModelJavaLangObjectNull) {
            // indexOf compares by equals. If the item is not in categoryList, the click changes
            // nothing, not even the selection.
            val index = listViewModel.categoryList.indexOf(item)
            if (index >= 0) {
                // For example, an unselected item at index 2 becomes selected, is added to
                // SelectionStore.selectedCategory, and 2 is emitted on updateCategoryStream.
                item.isSelected = !item.isSelected
                if (item.isSelected) {
                    SelectionStore.selectedCategory.add(item)
                } else {
                    SelectionStore.selectedCategory.remove(item)
                }
                // Removing the item and re-inserting it at the same index keeps the list's size
                // and order while the slot is set again.
                listViewModel.categoryList.removeAt(index)
                listViewModel.categoryList.add(index, item)
                listViewModel.updateCategoryStream.onNext(index)
            }
        }
    }
}
