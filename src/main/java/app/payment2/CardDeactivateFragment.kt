/*
 * Runs the card deactivation screen, turning PaymentViewModel signals into UI actions. The model
 * is fetched in onAttach, subscriptions are made in onCreate and held in one CompositeDisposable
 * released in onDestroy, and the binding and toolbar are built in onCreateView. Signals trigger
 * error handling, a return to the first pager page before going back, a completion toast that
 * finishes the activity, and confirm or withdraw-error dialogs.
 */
package app.payment2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import app.di2.BackPressHandler
import app.di2.PermissionResultHandler
import cardform.CardDeactivateBinding
import com.dorritor.kr.catalogue.R
import event.ErrorEventHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class CardDeactivateFragment : Fragment(), BackPressHandler, PermissionResultHandler {

    /**
     * Must be injected before onAttach runs, because the view model is built from it there.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: PaymentViewModel

    lateinit var binding: CardDeactivateBinding

    val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription made in onCreate, so no signal reaches the fragment after it
        // is destroyed.
        disposables.dispose()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment, so the instance lives as long as this fragment rather than the
        // activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.errorSignal()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    ErrorEventHelper.handleError(this, it, binding.root)
                })
                .addTo(disposables)

        // Return to the first page, then leave the screen shortly after
        viewModel.backSignal
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Runs on the main thread before the 500 ms delay; delay emits on a
                    // computation scheduler, which is why the chain switches back to the main
                    // thread before onBackPressed.
                    requireActivity().findViewById<ViewPager>(R.id.view_pager).currentItem = 0
                }
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    requireActivity().onBackPressed()
                })
                .addTo(disposables)

        viewModel.withdrawalCompleteSignal
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Toast.makeText(requireContext(), R.string.text_uqpay_withdrawal_complete, Toast.LENGTH_SHORT).show()
                    // Finishes the whole activity, not only this fragment, right after the toast
                    // is shown.
                    requireActivity().finish()
                }
                .addTo(disposables)

        viewModel.confirmDialogSignal
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Shown in the child fragment manager with no tag, so each emission adds
                    // another dialog.
                    ConfirmDeactivateDialog().show(childFragmentManager, null)
                }
                .addTo(disposables)

        viewModel.withdrawErrorSignal
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    WithdrawErrorDialog().show(childFragmentManager, null)
                }
                .addTo(disposables)
    }

    override fun handleBackPress() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToParent is false because the fragment manager itself adds the returned root to
        // the container.
        binding = CardDeactivateBinding.inflate(inflater, container, false)
                .apply {
                    setViewModel(this@CardDeactivateFragment.viewModel)
                }

        (requireActivity() as AppCompatActivity).run {
            setSupportActionBar(binding.toolbar)

            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
            }

            // The up arrow goes through the activity's back handling, the same call that
            // backSignal ends in.
            binding.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        return binding.root
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
