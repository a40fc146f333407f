/*
 * Shows a bottom sheet of FavoriteProductItem rows for one product, driven by
 * FavoriteActionMenuViewModel. onAttach gets the view model through the injected factory.
 * setupDialog then builds the binding and subscribes to the view model's item stream to fill the
 * Groupie adapter. It also starts loading items for the "product_id" argument and sets the
 * starting status from the "favorite" argument. Both subscriptions share one CompositeDisposable
 * that onDestroyView disposes, and onStart expands the sheet.
 */
package app.favoritemenu

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogFavoriteActionMenuBinding
import app.config.autoCleared
import app.favorites2.ActionMenuItemsUpdater
import app.favorites2.ErrorLogger
import app.favorites2.FavoriteActionMenuViewModel
import app.favorites2.FavoriteProductItem
import app.injection.MarkerInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupieViewHolder as AdapterItem
import com.xwray.groupie.GroupAdapter as SectionAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Favorite action menu dialog
 *
 */
class FavoriteActionMenuDialog : BottomSheetDialogFragment(), MarkerInterface {

    private var binding: DialogFavoriteActionMenuBinding by autoCleared()
    lateinit var viewModel: FavoriteActionMenuViewModel
    /**
     * Must be assigned before onAttach runs, because onAttach reads it and an unset lateinit
     * property throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val disposables = CompositeDisposable()
    private val adapter = SectionAdapter<AdapterItem>()

    private val onItemClicksSubject = PublishSubject.create<Any>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is the store owner, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FavoriteActionMenuViewModel::class.java)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        binding = DialogFavoriteActionMenuBinding.inflate(LayoutInflater.from(context), null, false)
        binding.viewModel = viewModel
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Subscribe on the main thread and add the subscription to the dialog's disposables
        viewModel.itemsSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = { items: List<FavoriteProductItem> ->
                if (items.isEmpty()) {
                    // An empty list means every item is gone, so the rows are cleared and the view
                    // model gets ALL_ITEM_DELETED instead of diffing down to nothing.
                    adapter.clear()
                    viewModel.applyStatus(FavoriteActionMenuViewModel.ActionMenuStatus.ALL_ITEM_DELETED)
                } else {
                    // update diffs against the current rows with FavoriteActionMenuItem.isSameAs
                    // and hasSameContentAs, so only changed rows are rebound.
                    adapter.update(items.map {
                        FavoriteActionMenuItem(it, viewModel)
                    })
                }
            }).addTo(disposables)
        // checkNotNull throws IllegalStateException if the arguments bundle or the "product_id"
        // string is missing.
        val productId = checkNotNull(arguments?.getString("product_id"))
        val isFavorite = checkNotNull(arguments?.getBoolean("favorite"))
        // This subscription goes into the dialog's disposables too, so a dialog recreated beside
        // the retained view model does not load the items twice.
        viewModel.useCase.loadFavoriteItem(productId).subscribeBy(onError = ErrorLogger, onNext = ActionMenuItemsUpdater(viewModel)).addTo(disposables)
        // true maps to ADD_SUCCESSFULLY and false to HAS_BEEN_ADDED; a missing "favorite" key
        // reads as false.
        if (isFavorite) {
            viewModel.applyStatus(FavoriteActionMenuViewModel.ActionMenuStatus.ADD_SUCCESSFULLY)
        } else {
            viewModel.applyStatus(FavoriteActionMenuViewModel.ActionMenuStatus.HAS_BEEN_ADDED)
        }
        // The content view is set only after the binding, adapter and status are configured.
        dialog.setContentView(binding.root)
    }

    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
    }

}
