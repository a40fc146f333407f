package app.payment.credit

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Base of the payment, card and onboarding screens: the injection that some of them ask for, and
 * a blocking progress dialog shared by the screens that run requests.
 */
abstract class BaseFragment : Fragment() {

    /** Shown by the subclasses on parentFragmentManager while a request runs. */
    val progressDialog: ProgressDialog by lazy { ProgressDialog() }

    /** Injects this fragment; throws when no injector can inject it. */
    fun inject() = AndroidSupportInjection.inject(this)

    /** Same as [inject]. */
    fun injectDependencies() = inject()

    /** Closes the progress dialog if it is showing. */
    fun dismissDialog() {
        if (progressDialog.isAdded) progressDialog.dismissAllowingStateLoss()
    }

    /** Same as [dismissDialog]. */
    fun hideProgress() = dismissDialog()

    /** Same as [dismissDialog]. */
    fun hideProgressDialog() = dismissDialog()

    /** A spinner that cannot be cancelled by the user. */
    class ProgressDialog : DialogFragment() {
        init {
            isCancelable = false
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            Dialog(requireContext()).apply {
                setContentView(ProgressBar(context))
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
    }
}
