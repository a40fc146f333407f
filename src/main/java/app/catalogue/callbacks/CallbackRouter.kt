/*
 * Routes callbacks from several listener interfaces to one untyped target. Each method casts that
 * target to the type it expects, so an instance serves only the callbacks that match its target,
 * and any other call throws ClassCastException. Expansion updates drive a store list filter view
 * model's radius and click streams, deep link results start a remote-config subscription, activity
 * results refresh order status, and key replies reach a Flutter callback.
 */
package app.catalogue.callbacks

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import com.dorritor.ja.catalogue.view.mobile.deeplink.DefaultRemoteConfig
import com.dorritor.ja.catalogue.view.mobile.deeplink.PocStoreDeepLinkHandler
import app.home3.HomeFragment
import app.startup.BopTooltip
import app.config.InstanceHolder
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import keyevent.KeyEventSender.KeyEventReplyListener
import net.cachapa.expandablelayout.ExpandableLayout
import org.json.JSONException
import org.json.JSONObject
import pending.PendingTask.PendingCallback
import app.prefs.MutablePreferences as CommonPreferences
import store.list.StoreListFilterViewModel
import viewfilter.ViewMatcher.ViewFilter

class CallbackRouter(
    val target: Any
) : OrderStatusDetailContent,
    ExpandableLayout.OnExpansionUpdateListener,
    DeepLinkListener,
    ActivityResultCallback<ActivityResult>,
    KeyEventReplyListener,
    ViewFilter,
    PendingCallback,
    CommonPreferences.Listener {

    /**
     * The kind argument is ignored, so the object behaves exactly like one built from target
     * alone.
     */
    constructor(target: Any, kind: Int) : this(target)

    override fun onExpansionUpdate(

        color: Float,

        state: Int
    ) {
        val vm = target as StoreListFilterViewModel
        val radius = vm.radius
        // States 1 and 2 ignore updates that move against their direction
        val isBackwards = if (state != 1) {
            // With radius 0.3 and color 0.5 in state 2, 0.3 < 0.5, so the update is dropped. A
            // null radius never drops an update, and states 0 and 3 never do.
            state == 2 && radius != null && radius < color
        } else {
            radius != null && radius > color
        }
        if (isBackwards) return
        // The radius is stored first, so states 1 and 2 keep the new value, while states 0 and 3
        // clear it again before they emit.
        vm.radius = color
        when (state) {
            0 -> {
                vm.radius = null
                vm.confirmClicks.accept(Unit)
            }
            1 -> vm.closeClicks.accept(Unit)
            2 -> vm.applyClicks.accept(Unit)
            3 -> {
                vm.radius = null
                vm.resetClicks.accept(Unit)
            }
        }
    }

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        // Remote config emissions are delivered on the main thread, and an error is replaced by
        // the default config. Each emission goes to the store handler, and the subscription is
        // disposed with the activity's disposables.
        val deepLinkActivity = target as DeepLinkActivity
        val data = deepLinkActivity.intent.data
        // A link whose host is not a OneLink host is not handled here
        val isOtherHost = data != null &&
            !(data.host?.let { Regex("[a-z-]+.onelink.me").matches(it) } ?: false)
        // Deferred and missing deep links are skipped, and a missing intent URI counts as a OneLink host.
        if (!isOtherHost && deepLinkResult.deepLink != null && deepLinkResult.deepLink.isDeferred != true) deepLinkActivity.deeplinkViewModel
            .remoteConfig
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(DefaultRemoteConfig)
            .subscribeBy(onNext = PocStoreDeepLinkHandler(deepLinkResult, deepLinkActivity))
            .addTo(deepLinkActivity.disposables)
    }

    override fun onActivityResult(result: ActivityResult) {
        val homeFragment = target as HomeFragment
        // Clearing pendingOrderNo makes later OK results do nothing until a new order number is
        // set.
        if (result.resultCode == Activity.RESULT_OK && homeFragment.pendingOrderNo != null) {
            homeFragment.viewModel.orderStatusUseCase.refresh()
            homeFragment.pendingOrderNo = null
        }
    }

    override fun onKeyEventReply(isKeyEventHandled: Any?) {
        var handled = false
        // A null reply, or a message without a boolean handled key, leaves handled false. The
        // reply is forwarded either way.
        if (isKeyEventHandled != null) {
            try {
                val json = isKeyEventHandled as JSONObject
                handled = json.getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
            }
        }
        // The target must itself be a router whose own target is the Flutter callback.
        val callback = ((target as KeyEventReplyListener) as CallbackRouter).target
        (callback as io.flutter.embedding.android.KeyboardManager.Responder.OnKeyEventHandledCallback).onKeyEventHandled(handled)
    }

    override fun getTarget(cls: BopTooltip): Any = target

    /**
     * An empty array matches no view.
     */
    override fun isInstanceOfAny(view: View): Boolean = (target as Array<Class<*>>)
        .any { clazz -> clazz.isInstance(view) }
}

/** Emits one click on a click stream of the store list filter (the relay form of onNext). */
@Suppress("UNUSED_PARAMETER")
private fun PublishSubject<InstanceHolder>.accept(click: Unit) = onNext(InstanceHolder)
