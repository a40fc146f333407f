package app.payment2

import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.config.autoCleared
import app.injection.Injectable
import app.payment.credit.FragmentContainerHost
import cardform.FragmentCardSettingBinding
import com.dorritor.kr.catalogue.R
import dialog.BiometricAuthCallback
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * The "settings" tab of the UQPay card list ("/uqpay/setting"). Its switch says whether the pay
 * code asks for the device's screen lock: turning it on needs a screen lock (else
 * PasscodeNotSetDialog points to the system settings); turning it off needs the user to pass a
 * device authentication prompt first (CardAuthCallback). Its second row opens the withdrawal
 * screen, CardDeactivateFragment ("/uqpay/setting/withdrawal").
 */
class CardSettingFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PaymentViewModel

    var binding: FragmentCardSettingBinding by autoCleared()

    private val authExecutor = Executors.newSingleThreadExecutor()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentViewModel::class.java)
    }

    override fun onDestroy() {
        authExecutor.shutdown()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCardSettingBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        binding.authSwitch.setOnClickListener {
            if (binding.authSwitch.isChecked) {
                if (isDeviceSecure()) {
                    viewModel.setEnabled(true)
                } else {
                    binding.authSwitch.isChecked = false
                    PasscodeNotSetDialog().show(childFragmentManager, null)
                }
            } else {
                viewModel.biometricAuthenticated.set(false)
                showAuthenticationPrompt()
            }
        }

        binding.withdrawButton.setOnClickListener {
            // The withdrawal screen goes over the tabs in the payment activity's container.
            (requireActivity() as? FragmentContainerHost)?.run {
                requireActivity().supportFragmentManager.commit {
                    add(fragmentContainerId(), CardDeactivateFragment())
                    addToBackStack(null)
                }
            }
        }
        return binding.root
    }

    /** Whether the device has a screen lock (PIN, pattern, password or biometrics). */
    private fun isDeviceSecure(): Boolean =
        (requireContext().getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isDeviceSecure == true

    /**
     * The device authentication that turning the setting off asks for; the screen lock may stand
     * in for biometrics. CardAuthCallback receives the outcome.
     */
    private fun showAuthenticationPrompt() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(getString(R.string.text_uqpay_setting_authentication_prompt_title))
            setDescription(getString(R.string.text_uqpay_setting_authentication_prompt_description))
            setDeviceCredentialAllowed(true)
            setConfirmationRequired(true)
        }.build()
        BiometricPrompt(
            this,
            authExecutor,
            BiometricAuthCallback(CardAuthCallback(this))
        ).authenticate(promptInfo)
    }
}
