/*
 * Bottom sheet showing an order's store, number and pickup due date, with two buttons. Its
 * arguments are read lazily. onAttach fills the view model's observable fields from them.
 * onCreateView binds the layout and subscribes to both click subjects through a shared
 * double-click preventer, and onDestroyView clears those subscriptions. Primary clicks dismiss the
 * sheet, while secondary clicks go to OrderActionLambda, which reads these same arguments and the
 * navigator.
 */
package pickup

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.kr.catalogue.R
import app.config.DebouncedBooleanSource as DoubleClickPreventer
import app.config.autoCleared
import app.config.preventDoubleClick
import databinding.DialogOrderAndPickBottomSheetBinding
import app.injection.Injectable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import app.navigation.Navigator

class OrderPickBottomSheet : BottomSheetDialogFragment(), Injectable {

    /**
     * Not injected: it is assigned in onAttach and must not be read before that.
     */
    lateinit var viewModel: OrderPickViewModel
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var doubleClickPreventer: DoubleClickPreventer
    @Inject lateinit var navigator: Navigator

    private var binding: DialogOrderAndPickBottomSheetBinding by autoCleared(this)
    private val disposables = CompositeDisposable()

    /**
     * Each value is read from the arguments on first access and is null when there is no arguments
     * bundle.
     */
    val isLoggedIn by lazy { arguments?.getBoolean("isLoggedIn") }
    val memberId by lazy { arguments?.getString("memberId") }
    val storeName by lazy { arguments?.getString("storeName") }
    val orderNo by lazy { arguments?.getString("orderNo") }
    val dateTo by lazy { arguments?.getString("dateTo") }
    val quantity by lazy { arguments?.getInt("quantity") }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(
                this,
                viewModelFactory
        ).get(OrderPickViewModel::class.java)

        val isLoggedIn = isLoggedIn
        val storeName = storeName.orEmpty()
        val orderNo = orderNo.orEmpty()
        val pickupDueDate = dateTo.orEmpty()

        // isLoading mirrors the login flag. Without arguments, the view model's default of true
        // stays.
        if (isLoggedIn != null) {
            viewModel.isLoading.set(isLoggedIn)
        }

        viewModel.storeName.set(storeName)

        val resource = viewModel.resource
        // Built as label, colon symbol, a space, then the value. For example, label "Order", colon
        // ":" and order "A1" give "Order: A1". A missing order number leaves the text ending in
        // the space.
        viewModel.orderNumber.set(
                resource.getString(R.string.text_orderid) +
                        resource.getString(R.string.text_symbol_colon) +
                        " " + orderNo
        )

        viewModel.pickupDueDate.set(
                resource.getString(R.string.text_app_pickup_due_date) +
                        resource.getString(R.string.text_symbol_colon) +
                        " " + pickupDueDate
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_order_and_pick_bottom_sheet,
                container,
                false
        )

        with(binding) {
            setViewModel(this@OrderPickBottomSheet.viewModel)
        }

        // The preventer is started before either click stream uses it, and its subscription is
        // cleared together with theirs.
        doubleClickPreventer.start()
                .addTo(disposables)

        viewModel.primaryClicks
                .preventDoubleClick(doubleClickPreventer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer(DismissOnSignalLambda(this)))
                .addTo(disposables)

        viewModel.secondaryClicks
                .preventDoubleClick(doubleClickPreventer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer(OrderActionLambda(this))
                )
                .addTo(disposables)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can subscribe again.
        disposables.clear()
    }
}
