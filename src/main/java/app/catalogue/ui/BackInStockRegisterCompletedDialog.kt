/*
 * Shows a bottom sheet that binds the activity's NavigationViewModel to its layout and dismisses
 * itself when that view model emits on navigationSignal. viewModelFactory must be set before
 * onAttach, where the view model is fetched, and the view model must exist before setupDialog,
 * which hands it to the binding. The signal subscription lives in a CompositeDisposable that
 * onDestroyView clears.
 */
package app.catalogue.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.binding.DialogBackInStockRegisterCompletedBinding
import app.config.autoCleared
import app.home.NavigationViewModel
import app.injection.MarkerInterface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class BackInStockRegisterCompletedDialog : BottomSheetDialogFragment(), MarkerInterface {

    private var binding by autoCleared<DialogBackInStockRegisterCompletedBinding>()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: NavigationViewModel

    private val compositeDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Scoping to requireActivity() gives the same NavigationViewModel instance that other
        // screens in this activity get, so their signals reach this sheet.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(NavigationViewModel::class.java)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        binding = DialogBackInStockRegisterCompletedBinding.inflate(LayoutInflater.from(requireContext()))
        binding.viewModel = viewModel
        // Every navigationSignal emission dismisses the sheet, and emissions are moved to the main
        // thread because dismiss works on the fragment.
        viewModel.navigationSignal.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
                dismiss()
            }
        ).addTo(compositeDisposable)
        dialog.setContentView(binding.root)
    }

    override fun onDestroyView() {
        // Clearing before super stops a late emission from calling dismiss on a destroyed view,
        // and clear keeps the container usable if setupDialog subscribes again.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
