/*
 * Shows the CVV description layout in an AlertDialog bound to a CvvDescriptionViewModel shared
 * with the parent fragment, and dismisses itself when that view model emits closeDialogEvent.
 * onAttach sets viewModel before onCreateDialog reads it. The subscription made there stays in
 * disposables until onDestroy disposes it.
 */
package app.cardregistration

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import cardform.LibPaymentFragmentCardCvvDescriptionBinding
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CvvDescriptionDialog : DialogFragment() {
    lateinit var viewModel: CvvDescriptionViewModel
    val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to requireParentFragment(), so the parent and this dialog get the same instance;
        // attaching without a parent fragment throws.
        viewModel = ViewModelProvider(requireParentFragment()).get(CvvDescriptionViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        val binding = androidx.databinding.DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.lib_payment_fragment_card_cvv_description, null, false, null
        ) as LibPaymentFragmentCardCvvDescriptionBinding
        binding.viewModel = viewModel
        // Observing on the main thread lets dismiss run safely from whatever thread calls onNext.
        viewModel.closeDialogEvent.observeOn(AndroidSchedulers.mainThread()).subscribeBy { dismiss() }.addTo(disposables)
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }
}
