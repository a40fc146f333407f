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
import databinding.FragmentWithdrawalFromAppMembershipBinding
import app.ui.common.AlertErrorDialog
import disposable.CompositeDisposable
import app.injection.Lifecycle
import app.injection.MarkerInterface
import javax.inject.Inject
import app.navigation.Navigator
import reactive.addTo
import reactive.subscribeBy
import schedulers.AppSchedulers

class WithdrawalFragment : Fragment(), MarkerInterface, Lifecycle {

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: WithdrawViewModel

    private var binding: FragmentWithdrawalFromAppMembershipBinding by autoCleared()

    val disposables = CompositeDisposable()

    companion object WithdrawalFragmentCompanion

    /**
     * Releases every subscription added in onCreate.
     */
    override fun C2() {
        super.C2()
        disposables.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home button is handled; returning false passes other items to default
        // handling.
        return if (item.itemId == android.R.id.home) {
            requireAppCompatActivity().onBackPressed()
            true
        } else {
            false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        c3()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before onCreateView binds it to the layout; reading it earlier
        // throws because it is lateinit.
        viewModel = ViewModelProvider(this, viewModelFactory).get(WithdrawViewModel::class.java)

        // These subscriptions are made once per fragment instance and delivered on the main
        // thread, because they open pages and dialogs.
        viewModel.termsClick
                .observeOn(AppSchedulers.mainThread())
                .subscribeBy(onNext = {
                    navigator.openWebPage(
                            navigator.featureFlagsConfiguration.termsOfUseUrl(),
                            title = navigator.activity.getString(R.string.text_app_terms_of_use))
                })
                .addTo(disposables)

        viewModel.successWithdrawal
                .observeOn(AppSchedulers.mainThread())
                .subscribeBy(onNext = {
                    navigator.openWithdrawn()
                    U2().finish()
                })
                .addTo(disposables)

        viewModel.error()
                .observeOn(AppSchedulers.mainThread())
                .subscribeBy(onNext = {
                    AlertErrorDialog.newInstance(
                            AlertErrorDialog.Factory.DialogAction.NONE,
                            M(R.string.text_withdraw_from_app_membership_error01),
                            M(R.string.text_withdraw_from_app_membership_error02)).q3(K(), "")
                })
                .addTo(disposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the view to the fragment manager; the binding is
        // auto-cleared, so it is valid only while the view exists.
        binding = FragmentWithdrawalFromAppMembershipBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        with(requireAppCompatActivity()) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.p(true)
        }
        return binding.root
    }

    /**
     * Always reports enabled; refresh and release do nothing.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    override fun refresh() {}

    override fun release() {}

}
