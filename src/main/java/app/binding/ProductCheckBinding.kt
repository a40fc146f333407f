/*
 * Binds one gender option to a tappable TextView and turns a tap into a selection toggle on the
 * onboarding view model. setItem sets bit 1, setViewModel bit 2 and invalidateAll bit 4.
 * executeBindings redraws the button for bits 1 or 4 and attaches the click listener only for bit
 * 4. onClick works on the item and view model set at tap time, updates the shared SelectionStore
 * and notifies the view model. It sets no dirty bit itself, so the button's look changes only
 * after an item is bound again.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.onboarding.NewOnBoardingViewModel
import app.onboarding.OnboardingStep.Companion.GenderOption
import app.onboarding.model.NewOnboardingGenderBusinessModel
import app.callback.ClickHandler
import com.dorritor.kr.catalogue.R
import compat.DrawableUtils
import app.selection.SelectionStore

class ProductCheckBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ProductCheckBindingBase(component, view, bindings[1] as TextView), ClickHandler.Listener {
    /**
     * Pending-change bits, accessed under synchronized(this). Bit 2 from setViewModel matches no
     * mask in executeBindings.
     */
    var dirtyFlags: Long

    val mClickListener: ClickHandler

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var mGenderItemIsSelected = false
        var mGenderItemGenderName: Int = 0
        val item = this.item
        val drawable: Drawable?
        if (dirtyFlags and 5L != 0L) {
            if (item != null) {
                mGenderItemIsSelected = item.isSelected
                mGenderItemGenderName = item.genderName
            }
            if (dirtyFlags and 5L != 0L) {
                dirtyFlags = if (mGenderItemIsSelected) {
                    dirtyFlags or 16L
                } else {
                    dirtyFlags or 8L
                }
            }
            drawable = DrawableUtils.loadDrawable(
                this.button.context, if (mGenderItemIsSelected) R.drawable.frame_stroke_black else R.drawable.frame_stroke_black_disable
            )
        } else {
            drawable = null
        }
        if (dirtyFlags and 5L != 0L) {
            this.button.background = drawable
            this.button.setText(mGenderItemGenderName)
        }
        if (dirtyFlags and 4L != 0L) {
            this.button.setOnClickListener(mClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L
        }
        this.requestRebind()
    }

    /**
     * Does nothing unless an item and a view model are both set and the item is still found in
     * genderItems.
     */
    override fun onClick(view: View, clickItem: Int) {
        val item = this.item ?: return
        val viewModel = this.viewModel
        if (viewModel != null) {
            val index = viewModel.genderItems.indexOf(item)
            if (index >= 0) {
                item.isSelected = !item.isSelected
                val genderName = item.genderName
                if (item.isSelected) {
                    // The matching GenderOption is the one whose type equals the item's
                    // genderName, the same value the button shows as its text.
                    val gender = GenderOption.values().firstOrNull { it.type == genderName }
                    if (gender != null) {
                        SelectionStore.selectedGender.add(gender)
                    }
                } else {
                    val gender = GenderOption.values().firstOrNull { it.type == genderName }
                    SelectionStore.selectedGender.remove(gender)
                }
                // Removing and re-inserting at the same index puts the item back in place. That
                // index is then pushed on updateGenderStream, followed by the view model's
                // selection and progress refreshes.
                viewModel.genderItems.removeAt(index)
                viewModel.genderItems.add(index, item)
                viewModel.updateGenderStream.onNext(index)
                viewModel.refreshGenderSelection()
                viewModel.refreshProgress()
            }
        }
    }

    /**
     * Nothing here is registered as observable, so field changes never mark this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setItem(itemModel: NewOnboardingGenderBusinessModel?) {
        this.item = itemModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        this.notifyPropertyChanged(74)
        this.requestRebind()
    }

    override fun setViewModel(newonboarding: NewOnBoardingViewModel?) {
        this.viewModel = newonboarding
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2L
        }
        this.notifyPropertyChanged(156)
        this.requestRebind()
    }

    /**
     * Two slots: the root ConstraintLayout at 0 and the button at 1, which is handed to the
     * superclass.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, mapBindings(
        bindingComponent,
        view,
        2,
        null as ViewDataBinding.IncludedLayouts?,
        null as SparseIntArray?
    )) {
    }

    init {
        this.dirtyFlags = -1
        (bindings[0] as ConstraintLayout).tag = null
        this.button.tag = null
        view.setTag(R.id.dataBinding, this)
        // Click id 1 comes back as clickItem, which onClick does not inspect.
        this.mClickListener = ClickHandler(this, 1)
        invalidateAll()
    }
}
