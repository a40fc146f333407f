package app.home3

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * A cell of the native home list, bound through data binding (T, the binding of its layout) and
 * named by [key], the key of the CMS module it shows (null when the module has none).
 */
abstract class BaseCellItem<T : ViewDataBinding>(val key: String?) : BindableItem<T>() {

    /** Cells of the same class with the same key show the same module. */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is BaseCellItem<*> && other.javaClass == javaClass && other.key == key
}
