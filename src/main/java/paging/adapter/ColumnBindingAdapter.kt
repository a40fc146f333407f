package paging.adapter

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

class ColumnBindingAdapter constructor(
    private val layoutId: Int,
    private val span: Int
) : BaseBindingItem<ViewDataBinding>() {

    /**
     * Example: spanCount 3 gives 0 for positions 0–2 and 1 for 3–5. spanCount 0 throws.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / span

    override fun getLayout(): Int = layoutId

    override fun bind(binding: ViewDataBinding, position: Int) {
        binding.executePendingBindings()
    }
}
