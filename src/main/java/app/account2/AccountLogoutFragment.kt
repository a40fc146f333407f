/*
 * Shows the logout/withdraw screen for a WithdrawViewModel scoped to this fragment, while an
 * activity-wide HomeNavViewModel is told which tab to mark. onAttach injects the fields and
 * fetches both view models. onCreateView then inflates the binding, makes its toolbar the action
 * bar, subscribes to the close, withdraw-payment and error streams, and only after that calls
 * setup2. The tab index is set to 1 on each resume and to -1 once the view is destroyed.
 */
package app.account2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import account.settings.WithdrawDialogFragment
import account.settings.WithdrawViewModel
import app.config.NetworkStateObserver
import app.config.autoCleared
import app.home2.HomeNavViewModel
import app.injection.Lifecycle
import app.injection.MarkerInterface
import binding.FragmentAccountLogoutBinding
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.ja.catalogue.ext.throttleClicks
import com.dorritor.ja.catalogue.ext.showErrorWithRetry
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class AccountLogoutFragment : Fragment(), MarkerInterface, Lifecycle {
  
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject lateinit var networkStateObserver: NetworkStateObserver

  private var binding by autoCleared<FragmentAccountLogoutBinding>()
  private lateinit var viewModel: WithdrawViewModel
  private lateinit var bottomNavViewModel: HomeNavViewModel

  private val disposables = CompositeDisposable()

  /** Fills the @Inject fields from the app's injector. */
  private fun inject() = dagger.android.support.AndroidSupportInjection.inject(this)

  /**
   * inject() must run before both ViewModelProvider calls, because reading the lateinit
   * viewModelFactory earlier throws. Using requireActivity() as the owner gives the activity's
   * shared HomeNavViewModel rather than a per-fragment one.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    setHasOptionsMenu(true)
    inject()
    viewModel = ViewModelProvider(this, viewModelFactory).get(WithdrawViewModel::class.java)
    bottomNavViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(HomeNavViewModel::class.java)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {

    binding = FragmentAccountLogoutBinding.inflate(
        inflater, container, false)
    requireAppCompatActivity().run {
      setSupportActionBar(binding.toolbar)
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    binding.viewModel = viewModel

    // On closeLogout, the target fragment, if any, gets RESULT_OK with its own request code, and
    // only then is the screen popped with onBackPressed.
    viewModel.closeLogout.throttleClicks(resources)
        .subscribeBy {
          targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
          requireAppCompatActivity().onBackPressed()
        }
        .addTo(disposables)

    viewModel.showWithdrawPayment.throttleClicks(resources)
        .subscribeBy {
          WithdrawDialogFragment().show(childFragmentManager, null)
        }
        .addTo(disposables)

    // Errors are moved to the main thread because showErrorWithRetry works on binding.root.
    viewModel.error()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          showErrorWithRetry(it, binding.root, viewModel, networkStateObserver)
        }
        .addTo(disposables)

    // This is called after every subscription above is in place, so any event that setup2 emits
    // already has a subscriber.
    viewModel.setup2()
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    bottomNavViewModel.notifyTabIndex(1)
  }

  /**
   * clear() rather than dispose() keeps the container usable when onCreateView runs again and adds
   * new subscriptions.
   */
  override fun onDestroyView() {
    disposables.clear()
    super.onDestroyView()
    bottomNavViewModel.notifyTabIndex(-1)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        // go back
        requireAppCompatActivity().onBackPressed()
        true
      }
      else -> false
    }
  }

  /**
   * These are the Lifecycle interface members: the screen always reports enabled, and release and
   * refresh do nothing.
   */
  override fun isEnabled(): Boolean = true

  override fun release() {
  }

  override fun refresh() {
  }

  companion object
}
