package bankinput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.payment.credit.BaseFragment
import app.payment.credit.FragmentContainerHost
import cardform.FragmentBankPayTermsOfUseBinding
import com.dorritor.kr.catalogue.R

/**
 * The bank's terms of use for paying by bank account ("/uqpay/add_payment/bank_pay_terms_of_use").
 * BankSelectionFragment adds it over the bank list with the arguments bankCode, bankName and
 * termsUrl. It shows the bank's terms page; agreeing opens the account input form for that bank
 * (BankInputFormFragment, which reads bankCode and bankName), and back returns to the list.
 */
class BankPayTermsOfUseFragment : BaseFragment() {

    lateinit var binding: FragmentBankPayTermsOfUseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBankPayTermsOfUseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bankCode = arguments?.getString("bankCode") ?: ""
        val bankName = arguments?.getString("bankName") ?: ""
        val termsUrl = arguments?.getString("termsUrl") ?: ""

        binding.toolbar.setTitle(R.string.text_bank_pay_terms_title)
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.bankNameView.text = bankName

        // The terms page stays inside this screen.
        binding.termsWebView.webViewClient = WebViewClient()
        if (termsUrl.isNotEmpty()) {
            binding.termsWebView.loadUrl(termsUrl)
        }

        binding.agreeButton.setOnClickListener {
            // A host that is not a FragmentContainerHost has no place for the form.
            (requireActivity() as? FragmentContainerHost)?.run {
                requireActivity().supportFragmentManager.commit {
                    replace(
                        fragmentContainerId(),
                        BankInputFormFragment().apply {
                            arguments = bundleOf("bankCode" to bankCode, "bankName" to bankName)
                        }
                    )
                    addToBackStack(null)
                }
            }
        }
    }
}
