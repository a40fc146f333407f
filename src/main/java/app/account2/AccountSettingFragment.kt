/*
 * Builds the account menu screen on BaseGlobalMenuFragment. onCreateView gets a fragment-scoped
 * WithdrawViewModel and routes its event streams to navigation, dialogs, analytics and error
 * snackbars. It then calls setup2 with two argument flags, inflates the binding, and fills a grid
 * RecyclerView with two Groupie sections taken from settingGroup. Dialog results come back through
 * onActivityResult under request codes 11 and 12 and show a snackbar after the next resume.
 */
package app.account2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import account.settings.AccountSettingItem
import account.settings.WithdrawViewModel
import app.config.DebouncedBooleanSource as BopTooltip
import app.config.InstanceHolder
import app.config.NetworkStateObserver
import app.config.autoCleared
import app.config.debounceClicks
import app.config.AppUtils.showSnackbar
import app.menu.BaseGlobalMenuFragment
import binding.FragmentAccountSettingBinding
import com.dorritor.ja.catalogue.ext.doOnResumeOnce
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber
import app.account.presenter.NetworkState
import app.error.BaseErrorViewModel
import com.dorritor.ja.catalogue.ext.showErrorWithRetry

/**
 * Account menu screen. All event subscriptions are made in onCreateView and dropped in onDestroyView.
 */
open class AccountSettingFragment : BaseGlobalMenuFragment() {

  @Inject
  lateinit var networkStateObserver: NetworkStateObserver

  /**
   * This is the shared source that every debounceClicks stream below is gated by.
   */
  @Inject
  lateinit var doubleClickPreventer: BopTooltip

  lateinit var viewModel: WithdrawViewModel
  var binding by autoCleared<FragmentAccountSettingBinding>()

  private val disposables12 = CompositeDisposable()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    inject()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // It is bound before any stream uses it, and its subscription goes into the same container, so
    // it is cleared with the rest.
    doubleClickPreventer.bind()
      .addTo(disposables12)
    // onDestroyView clears viewModelStore, so each new view gets a fresh WithdrawViewModel from
    // this call.
    viewModel = ViewModelProvider(this, viewModelFactory).get(WithdrawViewModel::class.java)
      viewModel.openLogin
        .debounceClicks(doubleClickPreventer)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy { activity?.onBackPressed() }
        .addTo(disposables12)
      // Logs a fixed-label analytics event before asking the view model to start
      // self-registration.
      viewModel.openCreateAccount
        .debounceClicks(doubleClickPreventer)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy {
          firebaseAnalyticsManager.logSharedUaEvent("entry", "button_click", "button_click",
              "계정 등록하기", "app:///account-menu")
          viewModel.gotoSelfRegister()
        }
        .addTo(disposables12)
      // Opens SetPaymentDialogFragment with this fragment as target and request code 11. Its
      // RESULT_OK leads to the login-complete snackbar in onActivityResult.
      viewModel.openLogout
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy {
          SetPaymentDialogFragment().apply {
            setTargetFragment(this@AccountSettingFragment, 11)
          }
              .show(parentFragmentManager, null)
        }
        .addTo(disposables12)
      // throttleFirst keeps only the first event of each 400 ms window: taps at 0 and 300 ms pass
      // one event, taps at 0 and 450 ms pass two. delay then waits for the delay_ripple
      // milliseconds on RxJava's computation scheduler, so observeOn brings the event back to the
      // main thread.
      viewModel.composedEvent
        .throttleFirst(400L, TimeUnit.MILLISECONDS)
        .delay(resources.getInteger(R.integer.delay_ripple).toLong(), TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy {
          // Every item not matched below goes to a new MembershipMenuClickHandler built for this
          // event.
          when (it) {
            AccountSettingItem.MEMBERSHIP -> findNavController().navigate(
                AccountSettingFragmentDirections.actionAccountSettingFragmentToMembershipHomeNavHostFragment()
            )
            // Shows an information dialog with only a confirm button, under a fixed tag in the
            // child fragment manager.
            AccountSettingItem.PRODUCT_FEEDBACK -> {
              val message = UqMessageDialog.newInstance(
                  title = getString(R.string.account_product_feedback_title),
                  message = getString(R.string.account_product_feedback_message),
                  confirmationMessage = getString(R.string.ok),
                  showCancelButton = false)
              message.show(childFragmentManager, "Product_Feedback_Message")
            }
            AccountSettingItem.INFLUENCER_APPLICATION -> findNavController().navigate(
                AccountSettingFragmentDirections.actionAccountSettingFragmentToInfluencerApplicationNavHostFragment()
            )
            AccountSettingItem.BUSINESS -> findNavController().navigate(
                AccountSettingFragmentDirections.actionAccountSettingFragmentToBusinessApplicationNavHostFragment()
            )
            AccountSettingItem.EDIT_EMAIL -> findNavController().navigate(
              AccountSettingFragmentDirections.actionAccountSettingFragmentToReuCustomerNavHostFragment()
            )
            AccountSettingItem.EDIT_ADDRESS -> {
              findNavController().navigate(
                  AccountSettingFragmentDirections.actionAccountSettingFragmentToAddressListNavHostFragment()
              )
            }
            else -> MembershipMenuClickHandler(this@AccountSettingFragment)(it)
          }
        }
        .addTo(disposables12)

    // The onError handler logs through Timber, so a stream error is not passed on to RxJavaPlugins
    // as unhandled.
    viewModel.error()
        .observeOn(AndroidSchedulers.mainThread())
        .throttleFirst(400L, TimeUnit.MILLISECONDS)
        .subscribeBy(
            onNext = {
              networkStateObserver.bindAndSubmitError(it, viewModel, null)
            },
            onError = Timber::e
        )
        .addTo(disposables12)

    // Runs OpenMembershipHomeAction for this fragment with InstanceHolder.
    viewModel.openWithdraw
        .debounceClicks(doubleClickPreventer)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy {
          OpenMembershipHomeAction(this@AccountSettingFragment)(InstanceHolder)
        }
        .addTo(disposables12)
    // The logout row (MembershipMenuClickHandler) opens the logout screen, which reports back with
    // request code 12.
    viewModel.logoutEvent
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onNext = SetTargetFragmentAction(this))
        .addTo(disposables12)
    
    // Each flag is false when there are no arguments or the key is absent. The values are read
    // under the keys showLogout and showLogin, and settingGroup is read only after setup2 has run.
    val suppressLogout = arguments?.getBoolean(EXTRA_SUPPRESS_LOGOUT) ?: false
    val suppressLogin = arguments?.getBoolean(EXTRA_SUPPRESS_LOGIN) ?: false
    viewModel.setup2(suppressLogout, suppressLogin)
    binding = FragmentAccountSettingBinding.inflate(
        inflater, container, false
    )
    binding.viewModel = viewModel
    requireAppCompatActivity().run {
      setSupportActionBar(binding.toolbar)
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    val rv = binding.layoutMenu.accountMenu
    val adapter = GroupAdapter<GroupieViewHolder>().apply {
      rv.adapter = this
    }
    // The column count comes from a resource. None of the items shown here overrides getSpanSize,
    // so through the adapter's spanSizeLookup each one fills a whole row.
    val gridLayoutManager = GridLayoutManager(
        rv.context,
        rv.resources.getInteger(R.integer.account_menu_list_column_num)
    )
    rv.layoutManager = gridLayoutManager
    gridLayoutManager.spanSizeLookup = adapter.spanSizeLookup

    // The logged-in section always comes first and the logged-out section second, and each starts
    // with its header. update(…, true) diffs against the current contents with move detection.
    val sectionLoggedIn = Section().apply {
      add(AccountSectionHeaderItem(true))
    }
    val sectionLoggedOut = Section().apply {
      add(AccountSectionHeaderItem(false))
    }
    adapter.addAll(listOf(sectionLoggedIn, sectionLoggedOut))
    viewModel.settingGroup.run {
      // EDIT_EMAIL gets the subtitle layout and every other setting gets the plain row. Logout
      // entries below always use the plain row.
      val menuItems = settings.map {
        when(it) {
          AccountSettingItem.EDIT_EMAIL -> AccountMenuItemWithSubTitle(viewModel, it)
          else -> AccountMenuItem(viewModel, it)
        }
      }
      sectionLoggedIn.update(menuItems, true)
      logout.map { AccountMenuItem(viewModel, it) }
          .also { sectionLoggedOut.update(it, true) }
    }
    return binding.root
  }

  override fun setUpViews() {
    firebaseAnalyticsManager.logCategoryUaEvent("header_menu", "click_cart")
  }

  /**
   * Results other than RESULT_OK are ignored. Code 11 shows the login-complete message and 12 the
   * logout-complete message, each deferred until the next resume so requireView has a view.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        11 -> lifecycle.doOnResumeOnce {
          showSnackbar(-1, requireView(), getString(R.string.text_login_complete))
        }
        12 -> lifecycle.doOnResumeOnce {
          showSnackbar(-1, requireView(), getString(R.string.text_logout_complete))
        }
        else -> Unit
      }
    }
  }

  /**
   * The toolbar's up arrow behaves like the back button.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        requireAppCompatActivity().onBackPressed()
        true
      }
      else -> false
    }
  }

  /**
   * Clearing viewModelStore drops this fragment's WithdrawViewModel along with the subscriptions,
   * so nothing from the old view carries over.
   */
  override fun onDestroyView() {
    disposables12.clear()
    viewModelStore.clear()
    super.onDestroyView()
  }

  /**
   * Argument keys read in onCreateView; each stored value is passed to setup2 as the matching
   * suppress flag.
   */
  companion object {

    const val EXTRA_SUPPRESS_LOGOUT = "showLogout"
    const val EXTRA_SUPPRESS_LOGIN = "showLogin"
  }

  /**
   * This screen reports an empty screen name.
   */
  override fun getScreenName(): String {
    return ""
  }

  /** Shows [state] as an error snackbar with a retry for [viewModel], on [view] or this screen's view. */
  private fun NetworkStateObserver.bindAndSubmitError(state: NetworkState, viewModel: BaseErrorViewModel, view: View?) =
      showErrorWithRetry(state, view ?: requireView(), viewModel, this)
}
