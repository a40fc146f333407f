/*
 * Groups helpers for snackbar styling and placement, click-stream gating, reading and writing
 * times, scheduling a wake-up broadcast and a fade-in view swap. showSnackbar chains the snackbar
 * helpers in a fixed order (caps off, margin raised, action colour) before showing. Timestamps are
 * parsed and formatted with the pattern yyyy-MM-dd HH:mm:ss in the device locale and time zone,
 * while formatDate takes seconds rather than milliseconds. The only mutable state is the lateinit
 * helper, which must be assigned before it is read.
 */
package app.config

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import app.prefs.SessionStore
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.dorritor.kr.catalogue.R
import com.dorritor.ja.catalogue.ext.dpToPx
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter

object AppUtils {
    
    
    
    /**
     * Returns the same snackbar so calls can be chained; outside the branch below the snackbar is
     * left untouched.
     */
    fun Snackbar.applyActionTextColor(): Snackbar {
        // White action text is only used by the GU brand; this build is UQ.
        if ("UQ" == "GU") {
            val actionTextColor = view.context.resources.getColor(R.color.primary_white, null)
            val snackbarLayout = (view as ViewGroup).getChildAt(0) as SnackbarContentLayout
            val button = snackbarLayout.actionView
            button.setTextColor(actionTextColor)
        }
        return this
    }
    
    /**
     * Returns the 24-hour hour of a yyyy-MM-dd HH:mm:ss string read in the default time zone, so a
     * time part of 18:05:00 gives 18; a string that does not match throws ParseException.
     */
    fun String.parseHour(): Int {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this).let {
            // The calendar starts at the current time and is overwritten by the parsed date
            // whenever one is returned.
            Calendar.getInstance().apply { it?.let { date -> time = date } }
        }.get(Calendar.HOUR_OF_DAY)
    }

    
    /**
     * Same parse as parseHour but reads the minute field, so 18:05:00 gives 5.
     */
    fun String.parseMinute(): Int {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this).let {
            Calendar.getInstance().apply { it?.let { date -> time = date } }
        }.get(Calendar.MINUTE)
    }
    
    /** The same gate, for callers that pass the click stream as an argument. */
    @JvmName("debounceClicksOf")
    fun <T : Any> debounceClicks(clicks: Observable<T>, doubleClickPreventer: DebouncedBooleanSource): Observable<T> =
        clicks.debounceClicks(doubleClickPreventer)

    /**
     * An item passes only when isBlockedByDoubleClick() returns true at that moment; ignoreCase
     * always yields false, so it never admits an item by itself.
     */
    fun <T : Any> Observable<T>.debounceClicks(doubleClickPreventer: DebouncedBooleanSource): Observable<T> {
        val ignoreCase: (T) -> Boolean = { false }
        val filtered = ObservableFilter<T>(this) { item -> ignoreCase(item) || doubleClickPreventer.isBlockedByDoubleClick() }
        // For each item let through, false is pushed into clickEvent before the item reaches
        // downstream subscribers.
        return filtered.doOnNext { doubleClickPreventer.clickEvent.onNext(false) }
    }

    /**
     * Sets one wake-up alarm at the next hour:minute with seconds zeroed, broadcasting an Intent
     * whose only content is the action filter.
     */
    fun scheduleDailyAlarm(context: Context, hour: Int, minute: Int, filter: String) {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

            // A target at or before now moves to the next day: at 14:30, hour 9 minute 0 gives
            // tomorrow 09:00, while hour 15 gives today 15:00.
            if (timeInMillis <= System.currentTimeMillis())
                add(Calendar.DAY_OF_MONTH, 1)
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        
        val intent = Intent().apply {
            action = filter
        }

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Without exact-alarm permission the inexact call is used, so delivery may come later
            // than the computed time.
            if (!alarmManager.canScheduleExactAlarms())
            {
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
            else
            {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        } else {
            // Below Android 12 the exact call is made with no permission check.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        }
    }
    
    /**
     * Adds 88 dp to the bottom margin for Coordinator or Frame layout params; other params are
     * reassigned unchanged. Each call adds the offset again, so if dpToPx(88.0) returns 176.0, a
     * 16 px margin becomes 192 px.
     */
    fun adjustBottomMargin(snackbar: Snackbar) {
        val view = snackbar.view
        val params = when {
            view.layoutParams is CoordinatorLayout.LayoutParams -> { 
                (view.layoutParams as CoordinatorLayout.LayoutParams).apply {
                    
                    setMargins(leftMargin, topMargin, rightMargin, bottomMargin + dpToPx(88.0).toInt())
                }
            }
            view.layoutParams is FrameLayout.LayoutParams -> {
                (view.layoutParams as FrameLayout.LayoutParams).apply {
                    
                    setMargins(leftMargin, topMargin, rightMargin, bottomMargin + dpToPx(88.0).toInt())
                }
            }
            else -> { 
                view.layoutParams as ViewGroup.LayoutParams
            }
        }

        // Reassigning the params makes the view request a new layout with the changed margin.
        view.layoutParams = params
    }
    
    /**
     * The same styling as the extension form, for callers outside this object.
     */
    @JvmName("applyActionTextColorTo")
    fun applyActionTextColor(snackbar: Snackbar): Snackbar = snackbar.applyActionTextColor()

    fun Snackbar.disableAllCaps() {
        // The !! throws NullPointerException if the snackbar's view has no child with the
        // snackbar_action id.
        val snackbarActionButton = view.findViewById<TextView>(R.id.snackbar_action)!!
        snackbarActionButton.setAllCaps(false)
    }

    /**
     * The extension form's action-button styling, for callers outside this object.
     */
    @JvmName("disableAllCapsOf")
    fun disableAllCaps(snackbar: Snackbar) = snackbar.disableAllCaps()

    
    /**
     * duration goes straight to Snackbar.make, so it takes the Snackbar LENGTH_ constants or a
     * time in milliseconds.
     */
    fun showSnackbar(duration: Int, view: View, text: String) {
        val snackbar = Snackbar.make(view, text, duration)
        snackbar.disableAllCaps()
        // The margin is changed before show() so the first layout already uses it.
        adjustBottomMargin(snackbar)
        snackbar.applyActionTextColor()
        snackbar.show()
    }

    fun swapViews(disappearedView: View, appearedView: View) {

        // Skipped only when disappearedView is already not VISIBLE and appearedView already is,
        // the state a previous call leaves.
        if (disappearedView.isVisible || !appearedView.isVisible) {
            disappearedView.visibility = View.INVISIBLE
            appearedView.alpha = 0f
            appearedView.visibility = View.VISIBLE

            // The animator starts by itself on the next frame, fading alpha from 0 to 1 over one
            // second.
            appearedView.animate()
                .alpha(1f)
                .setDuration(1000L)
        }
    }
    
    /**
     * Formats epoch milliseconds with the same pattern that parseHour and parseMinute read.
     */
    fun formatDateTime(timeMillis: Long): String {
        val date = Date(timeMillis)
        
        
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return formatter.format(date)
    }
    
    fun formatDate(timeMillis: Long): String {
        // Input is epoch seconds: 90 becomes 90,000 ms here.
        val date = Date(timeMillis * 1000)
        
        val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        return formatter.format(date)
    }
    
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var helper: SessionStore

    /** The region preferences that App.onCreate puts into RegionPreferencesHolder. */
    val regionPreferences: SessionStore
        get() = config.RegionPreferencesHolder.regionPreferences

    /** Converts [dp] density-independent pixels to pixels on this device. */
    private fun dpToPx(dp: Double): Float = dp.dpToPx()
}
