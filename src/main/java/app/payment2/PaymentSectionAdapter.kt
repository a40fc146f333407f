/*
 * A Groupie adapter that unbinds a holder's item whenever RecyclerView recycles that holder.
 */
package app.payment2

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class PaymentSectionAdapter<VH : GroupieViewHolder>: GroupAdapter<VH>() {
    override fun onViewRecycled(holder: VH) {
        holder.item.unbind(holder)
    }
}
