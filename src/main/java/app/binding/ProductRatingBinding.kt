/*
 * Binds a review view model's rating to a rating widget and a title, and sends taps on the reviews
 * view to the view model. Setters and field-change callbacks set bits in dirtyFlags and request a
 * rebind. executeBindings later clears those bits, reads the rating once and pushes it into the
 * views. The bits are 0x1 when the rating field changed, 0x2 when the view model was replaced, and
 * 0x4 for a full invalidation.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.adapters.TextViewBindingAdapter as BindingAdapters
import app.callback.ClickHandler
import app.review.ReviewRatingItem
import app.review.presentation.ReviewViewModel
import com.dorritor.ja.catalogue.view.widget.RatingView
import com.dorritor.kr.catalogue.R

class ProductRatingBinding : ProductRatingBindingBase, ClickHandler.Listener {
    /**
     * Looks up the layout's four views from the root. The private constructor takes them by index:
     * 0 root layout, 1 title, 2 rating, 3 reviews.
     */
    constructor(rootView: View, bindingComponent: DataBindingComponent) : this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, null))

    private constructor(rootView: View, bindingComponent: DataBindingComponent, bindings: Array<Any?>) : super(bindingComponent, rootView, bindings[2] as RatingView, bindings[1] as TextView, bindings[3] as TextView) {

        (bindings[0] as ConstraintLayout).tag = null
        ratingView.tag = null
        titleView.tag = null
        reviewsView.tag = null
        rootView.setTag(R.id.dataBinding,this)
        clickCallback = ClickHandler(this,1)
        // Marks everything dirty so that the first executeBindings fills every view and attaches
        // the click listener.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x4 and replaces any other pending bits; the 0x7 checks in
            // executeBindings still cover every view.
            dirtyFlags = 4
        }
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        return synchronized(this) {
            // True from construction until executeBindings has run, and true again after any
            // setter or field change sets a bit.
            dirtyFlags != 0L
        }
    }

    override fun setViewModel(viewModel: ReviewViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x2 makes the next pass read the rating field from the new view model again and
            // register it again.
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(118)
        this.requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Local field 0 is the rating field registered in executeBindings; any other id is not
        // tracked here and returns false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelRatingLiveData(`object` as ObservableField<*>?, fieldId)
            }
            else -> return false
        }
    }

    private fun onChangeViewModelRatingLiveData(
        ViewModelRatingLiveData: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            // Only field id 0 marks the rating dirty and returns true; any other id leaves the
            // flags unchanged.
            0 -> {
                synchronized(this){
                dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that comes in while views
            // are being updated sets new bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var androidXDatabindingViewDataBindingSafeUnboxViewModelRatingLiveDataAverage: Float = 0.0f
        var viewModelRatingLiveData: ObservableField<*>? = null
        var viewModelRatingLiveDataAverage: Float? = null
        var viewModelRatingLiveDataV: ReviewRatingItem? = null
        var viewModelRatingLiveDataCount: Int? = null
        var androidXDatabindingViewDataBindingSafeUnboxViewModelRatingLiveDataCountJavaLangStringInt: String? = null
        var javaLangStringViewModelRatingLiveData: String? = null
        val viewModel: ReviewViewModel? = mViewModel

        // Any of the three bits reads the whole chain again; a null view model, field or item
        // leaves the average and the count null.
        if ((dirtyFlags and 0x7L) != 0L) {

            if (viewModel != null) {
                // read viewModel.ratingLiveData
                viewModelRatingLiveData = viewModel.ratingLiveData
            }
            // registers the rating field as local field 0
            updateRegistration(0, viewModelRatingLiveData)

            if (viewModelRatingLiveData != null) {
                viewModelRatingLiveDataV = viewModelRatingLiveData.get() as ReviewRatingItem?
            }

            if (viewModelRatingLiveDataV != null) {
                // read viewModel.ratingLiveData.v.average
                viewModelRatingLiveDataAverage = viewModelRatingLiveDataV.average
                // read viewModel.ratingLiveData.v.count
                viewModelRatingLiveDataCount = viewModelRatingLiveDataV.count
            }

            // The average is passed to the title string even when it is null, so the title is
            // always formatted from R.string.review_average_title.
            javaLangStringViewModelRatingLiveData = titleView.resources.getString(R.string.review_average_title, viewModelRatingLiveDataAverage)

            // Null values fall back to 0.0f for the rating and, below, to an empty count text. For
            // example, average 4.5 and count 12 show rating 4.5 and count "12".
            if (viewModelRatingLiveDataAverage != null) {
                androidXDatabindingViewDataBindingSafeUnboxViewModelRatingLiveDataAverage = viewModelRatingLiveDataAverage
            }

            if (viewModelRatingLiveDataCount != null) {
                androidXDatabindingViewDataBindingSafeUnboxViewModelRatingLiveDataCountJavaLangStringInt = viewModelRatingLiveDataCount.toString()
            }
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            RatingView.setRating(this.ratingView, androidXDatabindingViewDataBindingSafeUnboxViewModelRatingLiveDataAverage)
            RatingView.setRatingsCount(this.ratingView, androidXDatabindingViewDataBindingSafeUnboxViewModelRatingLiveDataCountJavaLangStringInt ?: "")
            BindingAdapters.setText(this.titleView, javaLangStringViewModelRatingLiveData)
        }
        // The listener is attached only on full invalidation, since clickCallback never changes
        // after construction.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.reviewsView.setOnClickListener(clickCallback)
        }
    }

    /**
     * Does nothing when the view model or its productId is null; otherwise sends the product id
     * through messageSubject.
     */
    override fun onClick(callbackArg_0: View?, callbackArg_1: Int) {
        val viewModel: ReviewViewModel? = mViewModel
        val viewModelNotNull: Boolean = viewModel != null

        val viewModelProductId: String

        if (viewModelNotNull) {

            // read viewModel.productId
            viewModelProductId = viewModel!!.productId ?: return

            // pass the product id to viewModel.messageSubject
            viewModel.messageSubject.onNext(viewModelProductId)
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x4.
     */
    var dirtyFlags: Long = -1L

    val clickCallback: ClickHandler
}
