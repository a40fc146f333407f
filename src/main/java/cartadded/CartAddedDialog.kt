/*
 * Shows a dialog that summarises the cart after an add, using values copied from the fragment
 * arguments into a CatalogueViewModel scoped to this dialog. Below the summary it lists either a
 * flower restrictions section or a frequently-bought section in a one-column grid. onAttach builds
 * the view model and onCreateDialog starts the matching use-case load, then subscribes to the view
 * model's event streams, which resize or fill the section, dismiss the dialog or navigate. Click
 * streams pass through debounceClicks with the injected DebouncedBooleanSource, which is started
 * before any of them subscribe. Dismissal is passed on to the parent fragment when that fragment
 * implements OnDismissListener.
 */
package cartadded

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dorritor.kr.catalogue.R
import binding.DialogCartAddedBinding
import app.injection.Injectable
import app.config.DebouncedBooleanSource
import app.config.autoCleared
import app.config.debounceClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import app.navigation.Navigator
import app.ui.ImpressionTracker.show
import app.torrano.TorraNoActionMenuDialog
import com.xwray.groupie.GroupieViewHolder as AdapterItem
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.GroupAdapter as SectionAdapter
import app.catalogue.CatalogueViewModel
import app.cart.CartSection

class CartAddedDialog : DialogFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var doubleClickPreventer: DebouncedBooleanSource

    /**
     * Assigned in onCreateDialog, which is the only place the layout is inflated; the dialog view
     * is built from binding.root.
     */
    var binding: DialogCartAddedBinding by autoCleared()
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateDialog, so onCreateDialog
     * can read it.
     */
    lateinit var viewModel: CatalogueViewModel

    /**
     * Holds this dialog's own subscriptions and is cleared in onDestroyView; the use-case loads go
     * to viewModel.disposables instead, so that call does not stop them.
     */
    val disposables = CompositeDisposable()
    /**
     * Holds FrequentlyBoughtUpdateHandler first and then at most one section, added in
     * onCreateDialog.
     */
    val adapter = SectionAdapter<AdapterItem>()

    /**
     * Only one of these two is initialised per dialog, chosen by the isProductTypeFlower and
     * isFrequentlyEnabled arguments; the frequently-bought handlers read the first and
     * updateFlowerPrice reads the second.
     */
    lateinit var frequentlyBoughtItem: FrequentlyBoughtItem
    lateinit var flowerSection: FlowerCartSection

    /**
     * Stays true until the first updateFrequentlyBought event, so the last adapter group is
     * removed only on that first event.
     */
    val firstLoad = AtomicBoolean(true)
    var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this as the owner scopes the view model to this dialog fragment rather than to
        // its host.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CatalogueViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogCartAddedBinding.inflate(LayoutInflater.from(requireContext()))
        binding.viewModel = viewModel
        // Missing arguments fall back to zero or false, so a dialog with no bundle shows 0 items
        // and a 0 total; currency stays null in that case.
        viewModel.itemSize.set(arguments?.getFloat("subtotal") ?: 0f)
        viewModel.itemTotal.set(arguments?.getFloat("total") ?: 0f)
        viewModel.itemCount.set(arguments?.getInt("productCount") ?: 0)
        viewModel.currency.set(arguments?.getString("currency"))
        viewModel.hasAlteration.set(arguments?.getBoolean("hasAlteration") ?: false)
        viewModel.alterationNightTotal.set(arguments?.getFloat("alterationTotal") ?: 0f)
        // Resets the frequently-bought data to an empty CartSection before any load result
        // arrives.
        viewModel.frequentlyBoughtItem = CartSection(null, 0, ArrayList())
        adapter.add(FrequentlyBoughtUpdateHandler(viewModel))
        // The flower case is checked first, so when both flags are true only the flower section is
        // shown; when neither is true no section is added.
        when {
            arguments?.getBoolean("isProductTypeFlower") == true -> {
                // Flower purchase restrictions
                flowerSection = FlowerCartSection(viewModel)
                // Runs on the view model's schedulers and hands the result to
                // onFlowerCartDialogLoaded, which leads to updateFlowerPrice below.
                viewModel.useCase.getFlowerCartDialog()
                        .observeOn(viewModel.observeOnScheduler)
                        .subscribeOn(viewModel.subscribeOnScheduler)
                        .subscribeBy(
                                onNext = {
                                    viewModel.onFlowerCartDialogLoaded(it)
                                }
                        )
                        .addTo(viewModel.disposables)
                adapter.add(flowerSection)
            }
            arguments?.getBoolean("isFrequentlyEnabled") == true -> {
                // Frequently Bought Together
                frequentlyBoughtItem = FrequentlyBoughtItem(viewModel)
                // Unlike the flower load, this sets no subscribeOn; itemId may be null when the
                // argument is absent.
                viewModel.useCase.frequentlyBought(arguments?.getString("itemId"))
                        .observeOn(viewModel.observeOnScheduler)
                        .subscribeBy(
                                onNext = {
                                    viewModel.onFrequentlyBoughtLoaded(it)
                                }
                        )
                        .addTo(viewModel.disposables)
                adapter.add(frequentlyBoughtItem)
            }
        }
        binding.flowerCartedRecyclerView.also {
            // A span count of 1 with the adapter's spanSizeLookup gives a single column in which
            // each group's span size still applies.
            it.layoutManager = GridLayoutManager(it.context, 1).also { layout ->
                layout.spanSizeLookup = adapter.spanSizeLookup
            }
            it.adapter = adapter
        }

        // Must run before the click streams below use debounceClicks; its disposable is cleared
        // together with theirs.
        doubleClickPreventer.start()
                .addTo(disposables)

        // Delays openCart and closeDialog handling by the delay_ripple resource, read as
        // milliseconds; openAboutFlower is not delayed. RxJava's delay emits on the computation
        // scheduler, so each stream switches back to the main thread afterwards.
        val rippleDelay = resources.getInteger(R.integer.delay_ripple).toLong()
        viewModel.openCart
                .debounceClicks(doubleClickPreventer)
                .delay(rippleDelay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            dismiss()
                            navigator.openCart()
                        }
                )
                .addTo(disposables)
        viewModel.closeDialog
                .debounceClicks(doubleClickPreventer)
                .delay(rippleDelay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            dismiss()
                        }
                )
                .addTo(disposables)
        // Dismisses the dialog and then opens the delivery help page in the web view.
        viewModel.openAboutFlower
                .debounceClicks(doubleClickPreventer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            dismiss()
                            navigator.openWebPage("https://faq.store.example/articles/FAQ/100008119#checkout_delivery")
                        }
                )
                .addTo(disposables)
        // Handles the flower load result: removes the group at the last adapter position, then
        // resizes and fills the section's restriction list.
        viewModel.updateFlowerPrice
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            adapter.removeGroupAtAdapterPosition(adapter.itemCount - 1)

                            // only once the section has been bound
                            flowerSection.binding?.let { sectionBinding ->
                                // refresh size
                                sectionBinding.flowerRestrictionsLayout.also { view ->
                                    val layoutParams = view.layoutParams
                                    // Reassigning layoutParams through the setter makes the view
                                    // pick up the new width and height.
                                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    view.layoutParams = layoutParams
                                }
                                sectionBinding.flowerRestrictionsLayout.requestLayout()

                                // The context for the strings comes from the nested recycler view.
                                val context = sectionBinding.flowerRestrictionsRecyclerView.context
                                // Appends four restriction rows, of which only the delivery-area
                                // row shows the date icon; each updateFlowerPrice event appends
                                // four more rows.
                                flowerSection.flowerRestrictionsSectionAdapter.also { adapter ->
                                    adapter.addAll(listOf<AdapterItemBase<*>>(
                                            FlowerRestrictionItem(
                                                    content = context.getString(R.string.text_flower_purchese_restriction_not_return_message_01),
                                                    dateIcon = false,
                                                    viewModel = flowerSection.viewModel
                                            ),
                                            FlowerRestrictionItem(
                                                    content = context.getString(R.string.text_app_flower_purchese_restriction_delivery_area_message_01),
                                                    dateIcon = true,
                                                    viewModel = flowerSection.viewModel
                                            ),
                                            FlowerRestrictionItem(
                                                    content = context.getString(R.string.text_flower_purchese_restriction_shipping_fee_message_01),
                                                    dateIcon = false,
                                                    viewModel = flowerSection.viewModel
                                            ),
                                            FlowerRestrictionItem(
                                                    content = context.getString(R.string.text_flower_summer_delivery_notes_add_to_cart),
                                                    dateIcon = false,
                                                    viewModel = flowerSection.viewModel
                                            )
                                    ).toList())
                                    // The count passed is itemCount - 1, so with four rows it
                                    // notifies positions 0 to 2.
                                    adapter.notifyItemRangeChanged(0, adapter.itemCount - 1)
                                }
                            }
                        }
                )
                .addTo(disposables)
        viewModel.updateFrequentlyBought
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            if (firstLoad.get()) {
                                firstLoad.set(false)

                                adapter.removeGroupAtAdapterPosition(adapter.itemCount - 1)
                            }
                            frequentlyBoughtItem.reloadSkuOptions()
                        }
                )
                .addTo(disposables)
        // The pair supplies both arguments to the action menu dialog; once that dialog is
        // destroyed the SKU options are reloaded, and that subscription belongs to the dialog's
        // own disposables.
        viewModel.showFavoriteSelection
                .observeOn(AndroidSchedulers.mainThread())
                .debounceClicks(doubleClickPreventer)
                .subscribeBy(
                        onNext = {
                            val dialog = TorraNoActionMenuDialog.newInstance(it.first, it.second)
                            dialog.onDestroyed
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                            onNext = { frequentlyBoughtItem.reloadSkuOptions() }
                                    )
                                    .addTo(dialog.disposables)
                            show(dialog, childFragmentManager, "")
                        }
                )
                .addTo(disposables)
        // A tapped frequently-bought product dismisses the dialog, sends the add_to_cart analytics
        // event with the item's tracking label and opens that product's page.
        viewModel.frequentlyBoughtItemsList
                .debounceClicks(doubleClickPreventer)
                .observeLifecycle(resources)
                .subscribeBy(
                        onNext = { item ->
                            dismiss()
                            viewModel.firebaseAnalyticsManager.sendEvent(
                                    displayName = "add_to_cart",
                                    eventAction = "click_frequently_bought_together_product",
                                    eventLabel = item.trackingLabel
                            )
                            navigator.openPdpSimple(item.productId!!, rpProductId = item.rpProductId)
                        }
                )
                .addTo(disposables)

        // This is null when there is no parent fragment or the parent does not implement the
        // listener.
        dismissListener = parentFragment as? DialogInterface.OnDismissListener

        // The dialog has no buttons; it closes only through the view-model streams above.
        return AlertDialog.Builder(requireContext())
                .setView(binding.root)
                .create()
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the CompositeDisposable usable if the same instance
        // builds its dialog again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the default dismissal handling so the parent hears about it last.
        dismissListener?.onDismiss(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // DialogFragment.show commits its transaction in the normal way, which throws
        // IllegalStateException once the manager has saved its state.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // fall back to a transaction committed with state loss allowed
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }
}
