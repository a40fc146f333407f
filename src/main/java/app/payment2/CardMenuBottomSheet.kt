/*
 * Shows a bottom sheet with a one-column list of menu options, and each tap goes to the
 * PaymentCardViewModel2 of the parent fragment. onCreateView fetches that view model from a
 * provider scoped to the parent fragment, so the sheet and its parent share one instance. It then
 * hands that instance to CardMenuAdapter, which binds rows and forwards their clicks. The injected
 * viewModelFactory must be set before the view is created, or reading the lateinit property
 * throws.
 */
package app.payment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.BackPressHandler
import cardform.CardMenuBinding
import cardform.CardOptionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.kr.catalogue.R
import javax.inject.Inject

class CardMenuBottomSheet : BottomSheetDialogFragment(), BackPressHandler {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoping the provider to requireParentFragment() returns the parent's existing instance,
        // so taps reach the same view model that the card list uses. The call throws if the sheet
        // is not shown as a child fragment.
        parentViewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)
            .get(PaymentCardViewModel2::class.java)

        // The view is not attached to the container here, because the returned root is attached by
        // the framework.
        val binding = CardMenuBinding.inflate(
            LayoutInflater.from(context),
            container, false
        )
        binding.helpText = resources.getString(R.string.text_help)
        binding.menuList.apply {
            adapter = CardMenuAdapter(parentViewModel)
            context.let {
                layoutManager = GridLayoutManager(it, 1)
            }
        }
        return binding.root
    }

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parentViewModel: PaymentCardViewModel2

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    class CardMenuAdapter(
        private val cardListViewModel: PaymentCardViewModel2,
    ) : RecyclerView.Adapter<CardMenuAdapter.CardOptionViewHolder>() {
        /** The card list's view model, which the menu's taps go to. */
        val viewModel: PaymentCardViewModel2 get() = cardListViewModel

        /**
         * images and titles are read by the same index, and getItemCount counts images, so titles
         * must hold at least as many entries.
         */
        private val images = listOf(R.drawable.lib_payment_ic_store)
        private val titles = listOf(R.string.lib_payment_card_menu_store_list)

        override fun getItemCount(): Int =
            images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardOptionViewHolder =
            CardOptionViewHolder(
                CardOptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )

        override fun onBindViewHolder(holder: CardOptionViewHolder, position: Int) {
            with(holder.binding) {
                // Only the first row gets a click action, which opens the store list through the
                // view model.
                if (position == 0) {
                    root.setOnClickListener { cardListViewModel.onStoreListClicked() }
                }
                title = root.context.resources.getString(titles[position])
                image = root.context.resources.getDrawable(images[position], null)
            }
        }

        class CardOptionViewHolder(
            val binding: CardOptionBinding,
        ) : RecyclerView.ViewHolder(binding.root)

    }


}
