package accountmenu

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** The account menu list: one row per menu.AccountMenu entry, in enum order. */
class AccountMenuFragment : Fragment() {

    /** The adapter of the menu rows, set when the list is built. */
    lateinit var adapter: RecyclerView.Adapter<*>
}
