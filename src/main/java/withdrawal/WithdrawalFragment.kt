/*
 * Shows the screen for withdrawing from app membership and reacts to its view model's events.
 * Injection happens in onAttach, so navigator and viewModelFactory are set before onCreate builds
 * the view model and subscribes to its three streams. onCreateView then binds that same view
 * model, so it needs onCreate to have run first. Each stream is observed on the main thread: one
 * opens the terms of use in a web view, one opens the withdrawn screen, and one shows an error
 * dialog. All subscriptions live in one CompositeDisposable that is cleared in onDestroy.
 */
package withdrawal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.kr.catalogue.R
import app.config.autoCleared
import app.consent.WithdrawViewModel
import binding.FragmentWithdrawalFromAppMembershipBinding
import app.ui.common.AlertErrorDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.injection.Lifecycle
import app.injection.MarkerInterface
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection
import app.navigation.Navigator
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as AppSchedulers

class WithdrawalFragment : Fragment(), MarkerInterface, Lifecycle {

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: WithdrawViewModel

    private var binding: FragmentWithdrawalFromAppMembershipBinding by autoCleared()

    val disposables = CompositeDisposable()

    companion object WithdrawalFragmentCompanion

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here, not in onDestroyView, keeps the subscriptions alive while the view is
        // recreated, which matches setting them up in onCreate.
        disposables.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up button is handled, and setHasOptionsMenu(true) in onAttach is what lets it
        // reach here; any other item returns false so other handlers can take it.
        return if (item.itemId == android.R.id.home) {
            requireAppCompatActivity().onBackPressed()
            true
        } else {
            false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A provider scoped to this fragment returns the same WithdrawViewModel after a
        // configuration change.
        viewModel = ViewModelProvider(this, viewModelFactory).get(WithdrawViewModel::class.java)

        viewModel.eventSubject
                .observeOn(AppSchedulers.mainThread())
                .subscribeBy(onNext = {
                    navigator.openWebView(
                            navigator.featureFlagsConfiguration.termsOfUseUrl(),
                            title = navigator.activity.getString(R.string.text_app_terms_of_use))
                })
                .addTo(disposables)

        // After the withdrawn screen opens, the activity hosting this fragment is finished, so
        // this screen is not left behind it.
        viewModel.resultSubject
                .observeOn(AppSchedulers.mainThread())
                .subscribeBy(onNext = {
                    navigator.openWithdrawn()
                    requireActivity().finish()
                })
                .addTo(disposables)

        viewModel.error()
                .observeOn(AppSchedulers.mainThread())
                .subscribeBy(onNext = {
                    AlertErrorDialog.newInstance(
                            AlertErrorDialog.Companion.DialogAction.NONE,
                            getString(R.string.text_withdraw_from_app_membership_error01),
                            getString(R.string.text_withdraw_from_app_membership_error02)).show(parentFragmentManager, "")
                })
                .addTo(disposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWithdrawalFromAppMembershipBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        with(requireAppCompatActivity()) {
            // The toolbar has to become the support action bar before the up button can be shown
            // on it.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        return binding.root
    }

    /**
     * This screen is always enabled, and refresh and release do nothing for it.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    override fun refresh() {}

    override fun release() {}

}
