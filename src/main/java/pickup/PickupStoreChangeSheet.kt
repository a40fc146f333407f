/*
 * Bottom sheet that asks the user to confirm a change of pickup store. onAttach takes a view model
 * shared with the parent fragment and forwards its open-cart-added events as a fragment result.
 * setupDialog binds the layout, fills in the previous and new store names, and wires the close and
 * open-cart clicks, each debounced and delayed. Open-cart launches the store checkout page in a
 * web view and then dismisses the sheet.
 */
package pickup

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.kr.catalogue.R
import app.config.DebouncedBooleanSource as DoubleClickPreventer
import app.config.autoCleared
import app.config.preventDoubleClick
import databinding.DialogPickupStoreChangeBottomSheetBinding
import app.injection.Injectable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.navigation.Navigator
import store.PickupStoreViewModel

class PickupStoreChangeSheet : BottomSheetDialogFragment(), Injectable {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var doubleClickPreventer: DoubleClickPreventer

    private var binding: DialogPickupStoreChangeBottomSheetBinding by autoCleared(this)
    private val disposables = CompositeDisposable()

    /**
     * Assigned in onAttach, which runs before setupDialog reads it.
     */
    private lateinit var viewModel: PickupStoreViewModel

    override fun setupDialog(dialog: Dialog, style: Int) {
        val dialogBinding = DialogPickupStoreChangeBottomSheetBinding.inflate(
                LayoutInflater.from(requireContext()),
                null,
                false
        )

        binding = dialogBinding

        with(binding) {
            setViewModel(this@PickupStoreChangeSheet.viewModel)
        }

        // Both store-name arguments are required, and a missing one throws IllegalStateException.
        viewModel.prevStoreName.set(arguments?.getString("arg_prev_store_name")
                ?: error("Required value was null."))
        viewModel.storeName.set(arguments?.getString("arg_store_name")
                ?: error("Required value was null."))

        // Clicks are delayed so the ripple animation can finish first.
        val secondsLong = resources.getInteger(R.integer.delay_ripple).toLong()

        // delay emits on a background scheduler, so observeOn moves the dismiss back to the main
        // thread.
        val cancelClicks = viewModel.close.preventDoubleClick(doubleClickPreventer)
                .delay(secondsLong, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())


        val cancelDisposable = cancelClicks.subscribeBy(onNext = { dismiss() })
        cancelDisposable.addTo(disposables)

        val pickupClicks = viewModel.openStoreCart.preventDoubleClick(doubleClickPreventer)
                .delay(secondsLong, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())

        // The URL is base URL, region, locale and "store-checkout/orderreview", joined with "/".
        // The other web view arguments are fixed.
        val pickupDisposable = pickupClicks.subscribeBy(onNext = {
            val urlSettings = navigator.urlSettings
            val baseUrl = urlSettings.endpoint.getBaseUrl()
            val localeConfig = urlSettings.apiParameter
            navigator.openWebView(
                    baseUrl + "/" + localeConfig.getRegion() + "/" + localeConfig.getLocale() + "/store-checkout/orderreview",
                    "",
                    true,
                    null
            )
            dismiss()
        })
        pickupDisposable.addTo(disposables)

        dialog.setContentView(binding.root)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Scoped to the parent fragment, so this sheet and its parent share one instance and its
        // events.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)
                .get(PickupStoreViewModel::class.java)

        // This subscription is made in onAttach but lives in the same container that onDestroyView
        // clears.
        viewModel.openCartAdded
                .subscribeBy(onNext = {
                    setFragmentResult("open_cart_added", bundleOf("signal" to true))
                })
                .addTo(disposables)
    }

    override fun onDestroyView() {
        // Clearing before super also drops click emissions still waiting in delay, so they do not
        // call dismiss afterwards.
        disposables.clear()
        super.onDestroyView()
    }
}
