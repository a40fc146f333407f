package paging.adapter

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

class ColumnBindingAdapter<T : ViewDataBinding> constructor(
    override val itemCount: Int,
    private val spanCount: Int
) : BaseBindingItem<T>() {

    /**
     * Example: spanCount 3 gives 0 for positions 0–2 and 1 for 3–5. spanCount 0 throws.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / this.spanCount

    override fun bind(binding: T, position: Int) {
        binding.executePendingBindings()
    }
}
