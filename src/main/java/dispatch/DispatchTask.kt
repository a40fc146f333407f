/*
 * Runs one of eighteen branches on a single target object, picked by an integer kind fixed at
 * construction, so one Runnable type serves many unrelated small jobs. Each branch first casts
 * target to the type it expects, so a mismatched pair of target and kind fails with a
 * ClassCastException when the task runs, not when it is built. Kinds 1 to 17 have their own
 * branch, and every other value, including 0 and negatives, falls to the last branch, which
 * expects a String. Nothing is kept between runs; each run touches only the target's own members.
 */
package dispatch

import actionitems.QueuedAction
import actions.ActionQueue
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import bundle.Bundles
import com.google.firebase.messaging.g0_2
import com.google.firebase.messaging.w_2
import com.lansano.otpublishers.headless.UI.fragment.o_2
import com.lansano.otpublishers.headless.UI.fragment.x_2
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import flutterinit.FlutterInitTask
import io.flutter.plugin.platform.n_2
import io.objectbox.BoxStore
import listing.ListController
import app.navigation.Navigator
import preference.ShoppingPreferenceViewModel
import scheduling.DelayedAction
import tooltip.BopTooltip
import webview.BlockingDialogFragment
import app.webview.WebLoginFragment

/**
 * Runs one of several small tasks on [target], chosen by [kind].
 */
class DispatchTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val tooltip = target as BopTooltip
                // Active stays true only if it was already active and is not closing; for example,
                // active and closing gives false, and an inactive tooltip is never made active
                // here.
                tooltip.isActive = tooltip.isActive && !tooltip.isClosing
            }
            2 -> (target as com.google.firebase.installations.a_2).b(false)

            3 -> {
                target as w_2
                // Holding the lock on d keeps d from changing while it is joined; each element is
                // followed by c with no other separator, so elements x and y with c ";" give
                // "x;y;".
                synchronized(target.d) {
                    target.a.edit()
                            .putString(
                                    target.b,
                                    target.d.joinToString("") { "${it}${target.c}" })
                            .commit()
                }
            }

            4 ->
                with(target as g0_2.a_2) {
                    Log.w(
                            "FirebaseMessaging",
                            "Service took too long to process intent: "
                                    + a.action
                                    + " finishing."
                    )
                    b.trySetResult(null)
                }

            5 -> com.journeyapps.barcodescanner.a_2.a((target as com.journeyapps.barcodescanner.a_2.c).`this$0`)
            6 -> {
                target as DelayedAction.Callback
                // isWaiting is cleared before trigger runs, so trigger sees the outer object as no
                // longer waiting.
                target.outer.isWaiting = false
                target.outer.trigger()
            }

            7 -> {
                target as ListController
                target.itemAnimator?.let {
                    it.m()
                    // The state becomes 2 only when an animator exists; with none, nothing
                    // changes.
                    target.animationState = 2
                }
            }

            8 -> {
                target as o_2
                target.w0!!.b.r.r(target.v3().u, true)
            }

            9 -> {
                target as x_2
                target.r3().b.s.r(target.y3().i, true)
            }

            10 -> {
                target as ActionQueue
                // Actions run from the front, and current is checked again before each one, so the
                // loop stops once the queue is empty or current is non-null; each action is
                // removed only after it returns, so it is still at index 0 while it runs.
                while (target.pendingActions.isNotEmpty() && target.current == null) {
                    (target.pendingActions[0] as QueuedAction).action.run()
                    target.pendingActions.removeAt(0)
                }
            }

            11 -> {
                target as ShoppingPreferenceViewModel
                target.isProcessing.set(false)
            }

            12 -> {
                target as StoreSelectionViewModel
                target.storeListUseCase.updateLocationEnabled(target.isLocationEnabled.value)
            }

            13 ->
                with(target as Navigator) { paymentDataManager.registerRequestSubject.emit(paymentDataManager.isTokenRefreshing) }

            14 -> {
                target as HomeActivity
                target.j().f()?.also {
                    it.setFragmentResult("qualtrics", Bundles.of(Pair("showQualtrics", true)))
                }
            }

            15 -> {
                target as WebLoginFragment
                val dialog: DialogFragment = BlockingDialogFragment()
                // With isCancelable false, the dialog cannot be dismissed by the back button or a
                // tap outside it.
                dialog.isCancelable = false
                dialog.dialog?.setCancelable(false)
                dialog.show(target.G(), null)
            }

            16 ->
                (target as FlutterInitTask).loader.flutterJni.prefetchDefaultFontManager()

            17 -> {
                target as n_2
                target.e(false)
            }

            else -> {
                BoxStore.y(target as String, true)
                BoxStore.C = null
            }
        }
    }
}
