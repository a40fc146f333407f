/*
 * Bottom-sheet dialog that presents the welcome coupon. It applies the user's coupon and logs its
 * display once the content is built. onAttach must create viewModel before setupDialog binds it
 * and subscribes to its debounced showCouponList and closeDialog streams. onStart sizes the sheet
 * to 70% of the height below the visible frame's top and registers a callback that keeps the
 * bottom bar in view. onDestroyView logs the do-not-show-again choice and disposes every
 * subscription.
 */
package app.home3

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.ja.catalogue.ext.getScreenHeight
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import binding.DialogWelcomeCouponAppealBinding
import app.config.DebouncedBooleanSource
import app.config.MainTab
import app.config.autoCleared
import app.config.debounceClicks
import app.home2.CouponEventSender
import app.injection.MarkerInterface
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class CouponAppealDialog : BottomSheetDialogFragment(), MarkerInterface {
    /**
     * Must be assigned before onAttach, which builds viewModel from it; reading this lateinit
     * earlier throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Must be set before setupDialog, which subscribes to its observeDebounced stream and passes
     * it to both click streams.
     */
    lateinit var doubleClickPreventer : DebouncedBooleanSource
    lateinit var viewModel : CouponEventSender
    private val disposables = CompositeDisposable()
    internal var binding by autoCleared<DialogWelcomeCouponAppealBinding>()

    /**
     * The checkbox is read before disposing and calling super, while the view is still in place.
     */
    override fun onDestroyView() {
        if (binding.doNotShowAgainCheckBox.isChecked) {
            viewModel.trackCouponUsage(
                couponCode = "click_do_not_show_this_message_again",
                action = "modal_dialog"
            )
        }
        // Stops the click subscriptions so they cannot call selectTab or dismiss once the view is
        // gone.
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        val visibleFrame = Rect()
        requireDialog().window!!.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        // For example, a 2000 px screen with a frame top of 80 gives a maxHeight of 1920 and a
        // sheetHeight of 1344.
        val maxHeight = (requireContext().getScreenHeight() - visibleFrame.top)
        val sheetHeight = (maxHeight * 0.7).toInt()

        (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it)?.apply {
                peekHeight = sheetHeight
                // Starts collapsed at peekHeight, so the sheet opens at 70% of the available
                // height.
                state = BottomSheetBehavior.STATE_COLLAPSED
                val bottomSheetCallback =
                    object : BottomSheetBehavior.BottomSheetCallback() {
                        // For example, with a parent height of 2000, a sheet top of 656 and a bar
                        // height of 120, y becomes 1224.
                        override fun onSlide(
                            bottomSheet: View,
                            slideOffset: Float
                        ) {
                            // Keeps the bottom bar pinned to the visible bottom edge of the sheet.
                            binding
                                .bottomBar
                                .y =
                                ((bottomSheet
                                    .parent as View)
                                    .height) - bottomSheet.top - binding
                                    .bottomBar
                                    .height.toFloat()
                        }

                        @SuppressLint("SwitchIntDef")
                        override fun onStateChanged(
                            bottomSheet: View,
                            newState: Int
                        ) {
                            when (newState) {
                                BottomSheetBehavior.STATE_EXPANDED -> {
                                    // Only content at least as tall as maxHeight gets bottom
                                    // padding equal to the bar height, so the bar does not hide
                                    // its end.
                                    if (binding.contentLayout.height >= maxHeight) {
                                        binding.scrollContainer.setPadding(
                                            0,
                                            0,
                                            0,
                                            binding.bottomBar.height
                                        )
                                    }
                                }
                            }
                        }
                    }

                // Queued on the view's handler, so it runs after onStart returns, with the same
                // callback registered below.
                binding
                    .root
                    .post(DeferredAction(0, bottomSheetCallback, this@CouponAppealDialog))

                addBottomSheetCallback(bottomSheetCallback)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment, so the dialog shares one CouponEventSender across its lifetime.
        viewModel = ViewModelProvider(this, viewModelFactory)[CouponEventSender::class.java]
    }


    companion object {}

    /**
     * Runs after onAttach, so viewModel is ready; the layout is inflated with no parent and then
     * becomes the dialog's content.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        binding = DialogWelcomeCouponAppealBinding.inflate(LayoutInflater.from(context), null, false)
        binding.viewModel = viewModel

        doubleClickPreventer
            .observeDebounced()
            .addTo(disposables)

        viewModel.apply {
            // Applies the coupon and logs the display event each time the dialog content is set
            // up.
            useCase.applyUserCoupon()
            trackCouponUsage(
                couponCode = "display_welcome_coupon_dialog",
                action = "modal_dialog"
            )

            // Switches to the membership tab only when the host is a HomeActivity; the dialog
            // itself stays open.
            showCouponList
                .debounceClicks(doubleClickPreventer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                    (activity as? HomeActivity)?.selectTab(MainTab.MEMBERSHIP)
                })
                .addTo(disposables)

            closeDialog
                .debounceClicks(doubleClickPreventer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        dismiss()
                    }
                )
                .addTo(disposables)
        }
        dialog.setContentView(binding.root)
    }
}
