package paging.adapter

import androidx.databinding.ViewDataBinding
import bindable.BaseBindingItem

class ColumnBindingAdapter<T : ViewDataBinding> constructor(
    override val itemCount: Int,
    private val spanCount: Int
) : BaseBindingItem<T>() {

    /**
     * Example: spanCount 3 gives 0 for positions 0–2 and 1 for 3–5. spanCount 0 throws.
     */
    override fun getSpanSize(position: Int): Int = position / spanCount

    override fun bind(binding: T, position: Int) {
        binding.J()
    }
}
