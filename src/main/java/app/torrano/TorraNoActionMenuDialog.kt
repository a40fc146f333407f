/*
 * Shows a bottom sheet dialog where the user picks favourites for one product. A caller builds it
 * with newInstance, which stores the product id and price group in the arguments. onAttach obtains
 * the presenter; setupDialog inflates the layout, starts the product fetch, fills the list through
 * FavoriteProductFactory and subscribes to the presenter's streams; onStart then sizes the sheet.
 * Presenter events come out as a dismissal on selection, snackbar errors with retry, and a signal
 * on favoriteItemClickEvent when a favourite changes, while onDestroyView drops the view
 * subscriptions and signals onDestroyed.
 */
package app.torrano

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogTorraNoActionMenuBinding
import app.config.InstanceHolder
import app.config.NetworkStatusMonitor
import app.config.autoCleared
import app.favorites3.FavoriteSelectionPresenter
import app.favorites3.ProductFetchAction
import app.injection.MarkerInterface
import com.quamenix.design.paging.PagingAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.ja.catalogue.ext.getScreenHeight
import com.dorritor.ja.catalogue.ext.showErrorWithRetry
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class TorraNoActionMenuDialog : BottomSheetDialogFragment(), MarkerInterface {

    private var binding: DialogTorraNoActionMenuBinding by autoCleared()

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var networkStateObserver: NetworkStatusMonitor
    /**
     * Set in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var torraNoActionMenuViewModel: FavoriteSelectionPresenter
    /**
     * Holds the subscriptions made in setupDialog and is disposed in onDestroyView.
     */
    val disposables = CompositeDisposable()

    /**
     * Null when the fragment has no arguments or no id, and in that case setupDialog skips the
     * fetch.
     */
    val productId by lazy { arguments?.getString(KEY_PRODUCT_ID) }
    /**
     * Falls back to the same default that newInstance writes, so a missing price group reads the
     * same either way.
     */
    val priceGroup by lazy { arguments?.getString(KEY_PRICE_GROUP) ?: "00" }

    val colorSelectSubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val actionSubject: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** Emits when the user changed a favourite in the dialog (colorSelectSubject). */
    val favoriteItemClickEvent: PublishSubject<InstanceHolder> get() = colorSelectSubject

    /** Emits when the dialog's view is destroyed (actionSubject). */
    val onDestroyed: PublishSubject<InstanceHolder> get() = actionSubject

    override fun onDestroyView() {
        // Subscriptions end before onDestroyed fires, so listeners notified here no longer receive
        // events relayed by this dialog.
        disposables.dispose()
        actionSubject.onNext(InstanceHolder)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        val displayFrame = Rect().also { requireDialog().window?.decorView?.getWindowVisibleDisplayFrame(it) }
        // Height below the top of the visible display frame. For example, a 2000 px screen with a
        // frame top of 80 gives 1920, and 80 percent of that, 1536, becomes both the minimum
        // height and the peek height.
        val availableHeight = getScreenHeight(requireContext()) - displayFrame.top
        val bsHalfHeight = (availableHeight * 0.8).toInt()

        (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
            minimumHeight = bsHalfHeight
            BottomSheetBehavior.from(this).apply {
                peekHeight = bsHalfHeight
                // Starts collapsed at that peek height, so the sheet opens at 80 percent of the
                // available height and can be dragged up to expanded.
                state = BottomSheetBehavior.STATE_COLLAPSED

                setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // 헤더가 화면 높이를 전부 덮고 있는 경우
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                // Padding is added only on reaching the expanded state and nothing
                                // here removes it, so it stays for later state changes.
                                if (binding.header.height >= availableHeight) {
                                    val paddingSize = this@TorraNoActionMenuDialog.resources.getDimensionPixelSize(
                                            R.dimen.bottom_sheet_title_height)
                                    binding.content.setPadding(0, 0, 0, paddingSize)
                                }
                            }
                        }
                    }
                })

            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment; viewModelFactory must already be injected when this runs, or
        // the lateinit read throws.
        torraNoActionMenuViewModel = ViewModelProvider(this, viewModelFactory)
                .get(FavoriteSelectionPresenter::class.java)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        binding = DialogTorraNoActionMenuBinding.inflate(LayoutInflater.from(context), null, false)
        binding.viewModel = torraNoActionMenuViewModel

        // The handling of the fetch result is added to the presenter's own disposables, not this
        // dialog's, so onDestroyView does not end it.
        productId?.let { id ->
            torraNoActionMenuViewModel.useCase.fetchProduct(id, priceGroup)

            torraNoActionMenuViewModel.useCase.getProductCompleted()
                    .subscribeOn(torraNoActionMenuViewModel.subscribeOnScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = ProductFetchAction(torraNoActionMenuViewModel, id))
                    .addTo(torraNoActionMenuViewModel.disposables)
        }

        binding.favoriteColorList.layoutManager = LinearLayoutManager(requireContext())

        val adapterFactory = FavoriteProductFactory(torraNoActionMenuViewModel, resources)
        val adapter = PagingAdapter(adapterFactory)
        adapter.setUpRecyclerView(binding.favoriteColorList)

        binding.favoriteColorList.isFocusable = false

        // An empty colorItems leaves whatever the adapter already shows.
        torraNoActionMenuViewModel.loadCompletedSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    if (torraNoActionMenuViewModel.colorItems.isNotEmpty())
                        adapter.setItems(torraNoActionMenuViewModel.colorItems, true)
                }).addTo(disposables)

        // There is no observeOn here, so dismiss runs on whichever thread selectionSubject emits
        // from.
        torraNoActionMenuViewModel.selectionSubject
                .subscribeBy(onNext = { dismiss() })
                .addTo(disposables)

        // Both error streams feed the same snackbar with retry, anchored to snackbarView.
        torraNoActionMenuViewModel.error()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { networkState ->
                    showErrorWithRetry(networkState, binding.snackbarView, torraNoActionMenuViewModel, networkStateObserver)
                }).addTo(disposables)

        torraNoActionMenuViewModel.errorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { error ->
                    showErrorWithRetry(error, binding.snackbarView, torraNoActionMenuViewModel, networkStateObserver)
                }).addTo(disposables)

        // Carries no data, only the fact that a favourite changed.
        torraNoActionMenuViewModel.favoriteChangedSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { colorSelectSubject.onNext(InstanceHolder) })
                .addTo(disposables)

        // The content view is set last, once the binding and all subscriptions are ready.
        dialog.setContentView(binding.root)
    }

    companion object {

        private const val KEY_PRICE_GROUP = "price_group"
        private const val KEY_PRODUCT_ID = "product_id"

        fun newInstance(productId: String, priceGroup: String?): TorraNoActionMenuDialog {
            val fragment = TorraNoActionMenuDialog()
            fragment.arguments = Bundle().apply {
                putString(KEY_PRODUCT_ID, productId)
                // A null priceGroup is stored as the default, so the arguments always hold a
                // value.
                putString(KEY_PRICE_GROUP, priceGroup ?: "00")
            }
            return fragment
        }
    }

    /** Builds the dialog (see [newInstance]), under the name the search contents screen uses. */
    object ActionMenuFactory {
        fun newInstance(productId: String, priceGroup: String?): TorraNoActionMenuDialog =
            TorraNoActionMenuDialog.newInstance(productId, priceGroup)
    }
}
