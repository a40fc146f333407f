package app.order.status2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.config.AppStateBase
import app.config.DebouncedBooleanSource
import app.injection.MarkerInterface
import app.navigation.Navigator
import app.order.status.OrderStatusViewModel
import app.order.status.getOrderStatusError
import app.order.status.getOrderStatusState
import app.order.status.resume
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.dorritor.kr.catalogue.R

/**
 * The order status tab of the message box (MessageTabsAdapter): holds the order status list
 * (OrderStatusListFragment), which takes its OrderStatusViewModel from this fragment. The fields
 * are filled by HomeInjector (HomeInjectorFactoryProvider in HomeActivity).
 */
class OrderStatusFragment : Fragment(), MarkerInterface {

    lateinit var debouncedBooleanSource: DebouncedBooleanSource

    lateinit var navigator: Navigator

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var httpClientProvider: AppStateBase

    private lateinit var viewModel: OrderStatusViewModel

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelFactory).get(OrderStatusViewModel::class.java)
        // The use case's order lists and failures reach the view model that the list shows; the
        // subscriptions last until the fragment detaches.
        viewModel.useCase.getOrderStatusState()
            .subscribeOn(viewModel.subscribeOnScheduler)
            .observeOn(viewModel.observeOnScheduler)
            .subscribeBy(onNext = { viewModel.updateOrderStatus(it) })
            .addTo(disposables)
        viewModel.useCase.getOrderStatusError()
            .subscribeOn(viewModel.subscribeOnScheduler)
            .observeOn(viewModel.observeOnScheduler)
            .subscribeBy(onNext = { viewModel.tokenError(it) })
            .addTo(disposables)
        // A signed-in member's id is the barcode that the pickup code shows.
        viewModel.useCase.loginStatusObservable()
            .observeOn(viewModel.observeOnScheduler)
            .subscribeBy(onNext = { (signedIn, memberId) -> viewModel.bopusStationBrandService = memberId.takeIf { signedIn } })
            .addTo(disposables)
    }

    override fun onDetach() {
        disposables.clear()
        super.onDetach()
    }

    /** Each time the tab shows, the sign-in state is read again and a signed-in member's first page of orders loaded. */
    override fun onResume() {
        super.onResume()
        viewModel.useCase.resume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_order_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored list fragment comes back by itself; only a new tab adds one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.order_status_container, OrderStatusListFragment())
                .commit()
        }
    }
}
