package accountmenu

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** The account menu's tab strip: one tab per menu.AccountMenuTab entry, in enum order. */
class AccountMenuTabFragment : Fragment() {

    /** The adapter of the tabs, set when the strip is built. */
    lateinit var adapter: RecyclerView.Adapter<*>
}
