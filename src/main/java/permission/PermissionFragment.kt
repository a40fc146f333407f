/*
 * Shows a permission request either as a dialog or as a full page with its own toolbar, chosen by
 * the display type argument, and reports the outcome to a Listener when it closes. onAttach must
 * run first, because the view models it builds are used by onCreateView, onResume, onPause and
 * onDestroyView. onCreateView reads the arguments and records whether a rationale is currently
 * shown. The accept and deny streams subscribed in onViewCreated either request the runtime
 * permissions or record a refusal. onRequestPermissionsResult then dismisses, arms a second
 * attempt, or opens app settings, and sets dialogAccepted, which onDismiss turns into listener
 * calls.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import binding.FragmentPermissionBinding
import binding.LayoutCartWithBadgeBinding
import app.config.DebouncedBooleanSource
import app.config.autoCleared
import app.config.preventDoubleClick
import app.home2.HomeNavViewModel
import app.injection.MarkerInterface
import app.navigation.Navigator
import bridgemodel.PermissionType
import dagger.android.support.AndroidSupportInjection
import app.usecase.UseCaseViewModel
import cart.CartViewModel
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class PermissionFragment : DialogFragment(), MarkerInterface {

    /**
     * Set in onCreateView from the arguments, so touching it earlier throws.
     */
    private lateinit var type: PermissionType
    private lateinit var displayType: String

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var doubleClickPreventer: DebouncedBooleanSource

    private var binding by autoCleared<FragmentPermissionBinding>()

    private var cartBadgeBinding by autoCleared<LayoutCartWithBadgeBinding>()

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when the view is created again.
     */
    private val disposables = CompositeDisposable()

    private lateinit var viewModel: UseCaseViewModel

    //Globalbag
    private lateinit var cartBadgeViewModel: CartViewModel

    //Globalnavigation
    private lateinit var globalNavigationViewModel: HomeNavViewModel

    private var hasBackButton = false

    var listener: Listener? = null

    /**
     * True when no permission of the type reports a rationale; a denial while it is true goes to
     * app settings rather than asking again.
     */
    private var shouldShowRationale = false

    /**
     * Read only by onDismiss; stays false unless an accept path sets it.
     */
    private var dialogAccepted = false

    /**
     * Needs displayType, so it is valid only after onCreateView.
     */
    private val isDialogDisplay
        get() = displayType == DISPLAY_TYPE_DIALOG

    companion object {
        private const val EXTRA_PERMISSION_TYPE = "permission_type"
        private const val EXTRA_DISPLAY_TYPE = "display_type"
        private const val EXTRA_HAS_BACK_BUTTON = "has_back_button"
        /**
         * Passed with every request; the result handler does not check it.
         */
        private const val REQUEST_CODE_PERMISSION = 1000
        const val DISPLAY_TYPE_DIALOG = "display_type_dialog"
    }

    override fun onDestroyView() {
        cartBadgeViewModel.disposables.dispose()
        disposables.clear()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // In page mode, this makes this fragment's toolbar the activity's action bar again when
        // the fragment is shown.
        if (!hidden && !isDialogDisplay) {
            requireAppCompatActivity().setSupportActionBar(binding.toolbar)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the up arrow, which onCreateView enables when hasBackButton is set.
        if (item.itemId == android.R.id.home) {
            requireAppCompatActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        //Globalnavigation
        globalNavigationViewModel.isNavVisible.set(true)
    }

    /**
     * Example in page mode where a rationale showed at creation, so the flag starts false: the
     * user denies with no rationale left, so the flag turns true and the page stays. The next
     * accept tap is denied again, and this time app settings open.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result decides denial. An empty result, as when the request is
        // interrupted, falls through to the granted branch and dismisses, not accepted.
        if (grantResults.isNotEmpty() && permissions.isNotEmpty() &&
            grantResults[0] != PackageManager.PERMISSION_GRANTED
        ) {
            // The system could still explain the permission, so the fragment closes as denied and
            // clears the flag.
            if (permissions.any { shouldShowRequestPermissionRationale(it) }) {
                shouldShowRationale = false
                dismiss()
                return
            }

            if (shouldShowRationale) {
                // No settings screen is opened for FINE_LOCATION_DENIED; a dialog still closes.
                if (type != PermissionType.FINE_LOCATION_DENIED) {
                    navigator.openAppSettings()
                }

                if (isDialogDisplay) {
                    dismiss()
                }
            } else {
                if (isDialogDisplay) {
                    dismiss()
                } else {
                    // Page mode stays open, so the next denial takes the settings branch above.
                    shouldShowRationale = true
                }
            }
        } else {
            /* Above Android 10, background location is requested separately. */
            if (type == PermissionType.FINE_LOCATION &&
                Build.VERSION.SDK_INT > Build.VERSION_CODES.Q &&
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            ) {
                // Made only for FINE_LOCATION on API 30 and above, when the foreground request was
                // not denied.
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                    REQUEST_CODE_PERMISSION
                )
            }
            // An empty result counts as a refusal, so the listener gets onDenied.
            dialogAccepted = grantResults.isNotEmpty()
            dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        //Globalbag
        cartBadgeViewModel.useCase.setBadgeVisible(false)
        //Globalnavigation
        globalNavigationViewModel.isNavVisible.set(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog?.window)?.apply {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }

        // Tied to disposables; the accept and deny streams below both pass through this one
        // preventer.
        doubleClickPreventer.start()
            .addTo(disposables)

        viewModel.openAccept
            .observeOn(AndroidSchedulers.mainThread())
            .preventDoubleClick(doubleClickPreventer)
            .subscribeBy {
                // A type with no permissions counts as accepted at once, with no system prompt.
                if (type.permission.isNullOrEmpty()) {
                    dialogAccepted = true
                    dismiss()
                } else {
                    requestPermissions(type.permission.toTypedArray(), REQUEST_CODE_PERMISSION)
                }
            }
            .addTo(disposables)

        viewModel.openDeny
            .observeOn(AndroidSchedulers.mainThread())
            .preventDoubleClick(doubleClickPreventer)
            .subscribeBy {
                // In page mode a deny only records the refusal and leaves the page open.
                dialogAccepted = false
                if (isDialogDisplay) {
                    dismiss()
                }
            }
            .addTo(disposables)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies()
        // Scoped to this fragment, as is the cart view model; the navigation view model is scoped
        // to the activity, so other screens share it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(UseCaseViewModel::class.java)
        //Globalnavigation
        globalNavigationViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(HomeNavViewModel::class.java)
        //Globalbag
        cartBadgeViewModel = ViewModelProvider(this, viewModelFactory).get(CartViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPermissionBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        //Globalnavigation
        binding.globalNavigationViewModel = globalNavigationViewModel

        // Both extras are required; if either is missing, the cast fails.
        type = arguments?.getSerializable(EXTRA_PERMISSION_TYPE) as PermissionType
        displayType = arguments?.getSerializable(EXTRA_DISPLAY_TYPE) as String
        // getBoolean falls back to false, so checkNotNull fails only when there are no arguments
        // at all.
        hasBackButton = checkNotNull(arguments?.getBoolean(EXTRA_HAS_BACK_BUTTON, false))
        binding.permissionType = type

        binding.isDialogDisplay = isDialogDisplay

        if (!isDialogDisplay) {
            requireAppCompatActivity().apply {
                setSupportActionBar(binding.toolbar)
                if (hasBackButton) {
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                }
            }
        }
        // any over an empty permission list is false, so a type with no permissions starts with
        // the flag true.
        shouldShowRationale = !type.permission.any { shouldShowRequestPermissionRationale(it) }
        return binding.root
    }

    /**
     * Runs on every dismissal, including back or an outside tap, which leave dialogAccepted false
     * and so report onDenied.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (dialogAccepted) {
            listener?.onAccepted()
        } else {
            listener?.onDenied()
        }
        listener?.onDismiss()
    }

    /** Injects this fragment through the activity's injector (PermissionFragmentInjector). */
    private fun injectDependencies() = AndroidSupportInjection.inject(this)

    /**
     * On each dismissal the fragment calls exactly one of onAccepted or onDenied, then onDismiss.
     */
    interface Listener {
        fun onDismiss()
        fun onAccepted()
        fun onDenied()
    }
}
