/*
 * Drives an SMS code sign-in screen: it subscribes to the view model's and auth manager's event
 * streams, starts phone number verification through Firebase, and turns each outcome into a toast,
 * a dialog, a web page or a switch to the card list. Work is split by lifecycle: onAttach builds
 * the view model and the auth-result subscriptions, onCreate builds the UI-event subscriptions,
 * and onCreateView and onViewCreated bind the layout and set focus. Each group of subscriptions is
 * released by its matching teardown method, onDetach or onDestroy, so the view model must exist
 * before onCreate runs.
 */
package onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cardform.SmsAuthBinding
import com.quamenix.uqpay.screens.cardlist.CardListActivity
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.dorritor.kr.catalogue.R
import app.payment.credit.FragmentContainerHost
import app.navigation.WebFragment as WebPageFragment
import app.di2.BackPressHandler
import app.di2.PermissionResultHandler
import com.dorritor.ja.catalogue.ext.throttleClicks as bindResources
import com.dorritor.ja.catalogue.ext.hideKeyboard
import logging.Logger
import app.payment.credit.CardRegistrationCallbacks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import paycard.ActionDialogFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements BackPressHandler and PermissionResultHandler so a host can forward those calls; only
 * onBackPressed is overridden in this class.
 */
class SmsAuthFragment : Fragment(), BackPressHandler, PermissionResultHandler {

  /**
   * Must be injected before onAttach reads it at the view model lookup, or the lateinit access
   * throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  lateinit var viewModel: SmsAuthViewModel

  lateinit var binding: SmsAuthBinding
  /**
   * Holds the subscriptions made in onCreate and is cleared in onDestroy.
   */
  private val disposables = CompositeDisposable()
  /**
   * Holds the auth-manager subscriptions made in onAttach and is cleared in onDetach, so they
   * follow attach and detach rather than create and destroy.
   */
  private val authDisposables = CompositeDisposable()
  /**
   * Kept so onDetach can unregister the same callback instance it registered.
   */
  private var phoneNumberWatcher: PhoneNumberWatcher? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Scoped to this fragment, so the same view model is returned again while the fragment's
    // ViewModelStore lives.
    viewModel = ViewModelProvider(this, viewModelFactory).get(SmsAuthViewModel::class.java)
    val phoneNumber = viewModel.phoneNumber
    // Registers the watcher as a property-change callback on the observable phone number and keeps
    // the instance for removal.
    phoneNumberWatcher = PhoneNumberWatcher(phoneNumber, viewModel).also { phoneNumber.addOnPropertyChangedCallback(it) }

    // These subscriptions are added to authDisposables, so they live until onDetach and are not
    // cleared by onDestroyView.
    viewModel.authManager.run {
      //送信成功
      onSuccessFirebaseAuthSignIn.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onNext = DeviceRegistrationHandler(viewModel))
        .addTo(authDisposables)

      //送信失敗
      onFailureFirebaseAuthSignIn.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onNext = ErrorSignalHandler(viewModel))
        .addTo(authDisposables)

      //コード不一致
      onFailureFirebaseAuthInvalidCredentials.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onNext = RetryCounterHandler(viewModel))
        .addTo(authDisposables)

      //認証情報でのサインイン失敗
      onFailureSignInWithCredential.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onNext = ErrorEventHandler(viewModel))
        .addTo(authDisposables)
    }

    // Runs during attach, so it happens before onViewCreated reads isBlocked.
    viewModel.updateBlockedState()
  }

  override fun onDetach() {
    // Undoes the registration in onAttach; without it the view model would keep a callback after
    // this fragment detaches.
    phoneNumberWatcher?.let { viewModel.phoneNumber.removeOnPropertyChangedCallback(it) }
    phoneNumberWatcher = null
    // clear rather than dispose keeps the composite usable, so a later onAttach can add new
    // subscriptions to it.
    authDisposables.clear()
    super.onDetach()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    //「送信ボタン」クリック
    viewModel.sendCodeRequests.bindResources(resources)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        // FirebaseApp.getInstance returns the default app and throws IllegalStateException if it
        // has not been initialized.
        FirebaseApp.getInstance().run { Logger.sink.log("PhoneAuthProvider : ${options.projectId}") }
        // Each emitted phone number starts one verification with a 60 second timeout; when the
        // view model holds a resend token, it is attached so the request counts as a resend.
        val options = FirebaseAuth.getInstance().run { PhoneAuthOptions.newBuilder(this) }
          .setPhoneNumber(it)
          .setTimeout(60L, TimeUnit.SECONDS)
          .setActivity(requireActivity())
          .setCallbacks(viewModel.verificationCallbacks)
          .apply { viewModel.resendToken?.let { setForceResendingToken(it) } }
          .build()
        // Results arrive asynchronously through viewModel.verificationCallbacks, not through this
        // subscription.
        PhoneAuthProvider.verifyPhoneNumber(options)
      }.addTo(disposables)

    //送信成功
    viewModel.navigateEvent
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onNext = {
        paymentCallback.listener?.onCompleted(false, true)
        Toast.makeText(requireContext(), R.string.text_uqpay_send_sms_complete, Toast.LENGTH_SHORT).show()
      })
      .addTo(disposables)

    //送信失敗
    viewModel.failureEvent
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onNext = {
        paymentCallback.reportError("API: PhoneAuthProvider.verifyPhoneNumber${it.second.message}", it.second)
        SmsAuthErrorDialogFragment()
          .apply {
            // The error dialog receives the code from the first element of the failure pair, while
            // the second element supplies the throwable that is reported.
            arguments = Bundle().apply {
              putInt("code", it.first.code)
            }
          }
          .show(childFragmentManager, "")
      })
      .addTo(disposables)

    //認証コード検証失敗
    viewModel.exceptionEvent
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onNext = { paymentCallback.reportError("API: FirebaseAuth.signInWithCredential${it.message}", it) })
      .addTo(disposables)

    //通信エラー
    viewModel.timeoutEvent
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onNext = {
        WithdrawErrorDialogFragment().show(childFragmentManager, "")
      })
      .addTo(disposables)

    //認証コードの不一致
    viewModel.invalidCodeEvent
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        Toast.makeText(requireContext(), R.string.text_uqpay_error_sms_authentication_code_disagreement, Toast.LENGTH_SHORT).show()
      }.addTo(disposables)

    viewModel.dismissEvent
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        DismissDialogFragment().show(childFragmentManager, "")
      }.addTo(disposables)

    // 認証コードをクリアしてエラーダイアログを表示
    viewModel.blockedEvent
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        // The entered code is emptied before the blocked dialog appears, so a stale code is not
        // left in the field.
        viewModel.smsCode.set("")
        BlockedDialogFragment().show(childFragmentManager, "")
      }.addTo(disposables)

    //エラーダイアログ表示
    viewModel.errorEvent
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        ErrorDialogFragment().show(childFragmentManager, "")
      }.addTo(disposables)

    //よくあるご質問
    viewModel.openFaq.run { bindResources(resources) }.subscribeBy(onNext = {
      openWebPage(this,
        getString(R.string.lib_payment_sms_authentication_send_faq_web_url),
        getString(R.string.text_uqpay_help_faq))
    }).addTo(disposables)

    //SMSが届かない場合のヘルプ
    viewModel.openAskSmsAuth.run { bindResources(resources) }.subscribeBy(onNext = {
      openWebPage(this,
        getString(R.string.lib_payment_sms_authentication_code_ask_web_url),
        getString(R.string.text_uqpay_help_unsend_sms_title))
    }).addTo(disposables)


    //オンボーディング完了
    viewModel.finishOnboarding.run { bindResources(resources) }.subscribeBy(onNext = {

      if (requireActivity() is OnboardingActivity) {
        // From OnboardingActivity the card list replaces the onboarding screen, because the
        // activity is finished right after the start.
        startActivity(Intent(requireActivity(), CardListActivity::class.java))
        requireActivity().finish()
      } else {
        paymentCallback
        // Outside onboarding, the card list opens on top and the current activity stays on the
        // back stack.
        startActivity(Intent(requireActivity(), CardListActivity::class.java))
      }
    }).addTo(disposables)

    //認証処理完了
    Observables.zip(viewModel.verifyRequests, viewModel.finishOnboarding)
      .lastElement()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { Toast.makeText(requireContext(), R.string.text_uqpay_sms_authentication_complete, Toast.LENGTH_SHORT).show() }
      .addTo(disposables)

    //キーボードを閉じる
    viewModel.hideKeyboard
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onNext = { requireActivity().hideKeyboard() })
      .addTo(disposables)

    //携帯番号エラー
    viewModel.invalidPhoneEvent
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onNext = { Toast.makeText(requireContext(), R.string.text_uqpay_error_mobile_phone_number, Toast.LENGTH_SHORT).show() })
      .addTo(disposables)

    //再送信
    viewModel.resendCalled
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onNext = {})
      .addTo(disposables)
  }

  override fun onResume() {
    super.onResume()
    // Called on every resume, including a return from a web page or dialog, with the same
    // arguments each time.
    paymentCallback.listener?.onCompleted(true, false)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Giving the binding the view model lets layout expressions read and write its observable
    // fields; binding is lateinit and is first usable from here on.
    binding = SmsAuthBinding.inflate(LayoutInflater.from(context), container, false).apply {
      viewModel = this@SmsAuthFragment.viewModel
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    (requireActivity() as AppCompatActivity).run {
      setSupportActionBar(binding.toolbar)
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    binding.toolbar.setNavigationOnClickListener {
      requireActivity().run {
        finish()
      }
    }

    // When blocked, the phone field does not get focus and no keyboard is requested.
    if (!viewModel.isBlocked.get()) {
      //最初にお客さまのスマートフォンなどの電話番号を入力してください
      binding.layoutSend.textPhone.requestFocus()
      // キーボードを表示する（表示できない場合はウィンドウの設定で表示）
      val activity = requireActivity()
      val textPhone = binding.layoutSend.textPhone
      val currentFocus = activity.currentFocus
      // showSoftInput needs a focused view attached to a window; without a window token the
      // keyboard request is skipped.
      if (currentFocus != null && currentFocus.windowToken != null) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // If the input method manager declines the implicit request, the window's soft input mode
        // is set to visible instead.
        if (!inputMethodManager.showSoftInput(textPhone, InputMethodManager.SHOW_IMPLICIT)) {
          activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
      }
    }

    if (viewModel.authManager.hasPromotionCode) {
      //プロモーションコードが有る場合、ダイアログを表示する
      ActionDialogFragment({
        // With nothing on the child back stack the dialog's action closes the activity; otherwise
        // it only pops the top child entry.
        if (childFragmentManager.backStackEntryCount == 0) {
          requireActivity().finish()
        } else {
          childFragmentManager.popBackStack()
        }
      }, false)
        .show(childFragmentManager, "")
    }
  }

  /**
   * WebView表示のFragmentを表示する
   */
  private fun openWebPage(activity: SmsAuthFragment, url: String, text: String) {
    //WebView表示のFragmentを表示
    (activity.requireActivity() as? FragmentContainerHost)?.let {
      // Does nothing when the host activity is not a FragmentContainerHost.
      val containerId = it.fragmentContainerId()
      val transaction = activity.requireActivity().supportFragmentManager.beginTransaction()
      val fragment = WebPageFragment().apply {
        // Capacity 3 matches the three entries put below.
        arguments = Bundle(3).apply {
          putString("url", url)
          putString("title", text)
          putBoolean("show_onboarding_start_button", false)
        }
      }
      // Replaces whatever the activity's container shows, at the activity fragment manager level
      // and not in childFragmentManager.
      transaction.replace(containerId, fragment, null)
      // Adding to the back stack lets back navigation restore the previous fragment.
      transaction.addToBackStack(null)
      transaction.commit()
    }
  }

  @Inject
  lateinit var paymentCallback: CardRegistrationCallbacks

  override fun onBackPressed(): Boolean {
    // Always returns false.
    return false
  }

  override fun onDestroy() {
    // Releases the onCreate subscriptions; the auth subscriptions stay until onDetach.
    disposables.clear()
    super.onDestroy()
  }

  companion object {
    const val NO_FLAGS: Int = 0
  }
}
