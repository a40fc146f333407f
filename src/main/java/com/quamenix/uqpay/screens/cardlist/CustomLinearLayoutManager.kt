package com.quamenix.uqpay.screens.cardlist

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list layout for the card list. Its sections change while rows are animating, so an
 * inconsistent adapter state during layout is logged and the layout skipped instead of crashing.
 */
class CustomLinearLayoutManager(context: Context? = null) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            timber.log.Timber.e(e, "CustomLinearLayoutManager: inconsistent card list")
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
