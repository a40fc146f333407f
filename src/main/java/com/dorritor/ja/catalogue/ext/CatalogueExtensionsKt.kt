/*
 * Collects stateless helpers for views, spans, units, URIs, permissions and connectivity. Each
 * works on its receiver or arguments alone, and no state is shared between them. Several small
 * functions forward to a sibling under a separate @JvmName, so both forms give the same result.
 * Unit conversions read the density from Resources.getSystem(), not from a Context. The text
 * helpers build one SpannableStringBuilder and then assign it to the TextView.
 */
package com.dorritor.ja.catalogue.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import app.config.BrandCode
import app.config.CountryCode
import logging.Logger
import app.prefs.SessionStore
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.net.URLEncoder
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * An empty string becomes null, and any other string, including whitespace, is returned as is.
 */
fun String.stringOrNull(): String? {
    return if (isEmpty()) null else this
}

/** The same as [value].stringOrNull(), for callers that pass the string as an argument. */
@JvmName("stringOrNullOf")
fun stringOrNull(value: String): String? = value.stringOrNull()

/**
 * throttleFirst passes the first click and drops the rest until click_duration ms have passed. The
 * survivor is then held back by delay_ripple ms. Because delay switches to Rx's computation
 * scheduler, observeOn puts delivery back on the main thread.
 */
fun <T : Any> Observable<T>.throttleClicks(res: Resources): Observable<T> =
    // Prevent consecutive dispatching
    throttleFirst(res.getInteger(R.integer.click_duration).toLong(), TimeUnit.MILLISECONDS)
        // Delay emissions so that ripple effect works well
        .delay(res.getInteger(R.integer.delay_ripple).toLong(), TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

/**
 * Returns the same instance typed as Collection, or null when it holds no items.
 */
fun <T> ArrayList<T>.listOrNull(): Collection<T>? =
    if (isEmpty()) null else this

/** This list, or null when it is empty. */
fun <T> List<T>.listOrNull(): List<T>? =
    if (isEmpty()) null else this

/** The list, or null when it is empty. */
@JvmName("listOrNullOf")
fun <T> listOrNull(list: List<T>): List<T>? =
    if (list.isEmpty()) null else list

/**
 * Divides by the system density, so 300 px at density 3.0 gives 100f.
 */
fun Int.pxToDp(): Float =
    this / Resources.getSystem().displayMetrics.density

/**
 * Any fractional part snaps to the half star, so 3.2 and 3.9 both show 3.5, while 4.0 stays 4.0.
 */
fun RatingBar.setRatingCompat(value: Float) {
    if (value % 1 != 0f) {
        rating = value.toInt() + 0.5f
    } else {
        rating = value
    }
}

/** The same as [TextView.setRequiredLabel], with the text view as the first argument. */
@JvmName("setRequiredLabelOn")
fun setRequiredLabel(textView: TextView, firstString: String, secondString: String) =
    textView.setRequiredLabel(firstString, secondString)

fun TextView.setRequiredLabel(
    firstString: String,
    secondString: String
) {
    // The two trailing spaces matter: the ImageSpan below replaces the last one, so the mark sits
    // one space after the text.
    val spannableStringBuilder = SpannableStringBuilder("$firstString $secondString  ")
    val drawableRequired =
        ContextCompat.getDrawable(context, R.drawable.ic_required_mark)

    // If the drawable cannot be loaded, the text of the view is left unchanged.
    drawableRequired?.let {
        it.setBounds(
            0, 0, it.intrinsicWidth, it.intrinsicHeight
        )

        // Spans only the final character, e.g. for "Name *" plus two spaces (length 8) it covers 7
        // to 8.
        val start: Int = spannableStringBuilder.length - 1
        val end: Int = spannableStringBuilder.length
        spannableStringBuilder.setSpan(
            ImageSpan(it, DynamicDrawableSpan.ALIGN_BOTTOM),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannableStringBuilder
    }
}

fun TextView.setPriceLabel(firstString: String, secondString: String) {
    val spannableStringBuilder = SpannableStringBuilder("$firstString $secondString")
    // The Price4 style covers firstString and the space after it, and secondString keeps the
    // view's own appearance.
    spannableStringBuilder.setSpan(
        TextAppearanceSpan(
            context,
            R.style.Price4
        ),
        0,
        firstString.length + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    text = spannableStringBuilder
}

fun View.setTransitionName(transitionName: String?) {
    ViewCompat.setTransitionName(this, transitionName)
}

/**
 * The when expression maps the flag to a visibility constant, and let assigns it. False means
 * GONE, not INVISIBLE, so the view takes up no layout space.
 */
fun View.setVisibleOrGone(visible: Boolean):Unit = when(visible) {
    true -> View.VISIBLE
    false -> View.GONE
}.let { visibility = it }



// Extension function to start an activity if it is available
fun Activity.startActivityIfAvailable(intent: Intent) : Boolean {
    val packageManager = packageManager
    // Flag 0 asks for every matching activity. An empty result means startActivity would have no
    // target, so nothing is launched and false is returned.
    val activities = packageManager.queryIntentActivities(intent, 0)
    val isIntentSafe = activities.isNotEmpty()

    // Start an activity if it's safe
    return if (isIntentSafe) {
        startActivity(intent)
        true
    } else {
        false
    }
}

fun View.setGone() {
    visibility = View.GONE
}

fun ImageView.setVisible() {
    visibility = View.VISIBLE
}

/**
 * Adds the item if it is absent and removes its first occurrence if it is present. Null is a valid
 * item.
 */
fun ArrayList<Any?>.toggleItem(selectedColor: Any?) {
    if (contains(selectedColor)) remove(selectedColor) else add(selectedColor)
}

/**
 * Uses form encoding, so spaces become "+". A null url makes encode throw, and the catch then
 * returns "".
 */
fun urlEncode(url: String?): String {
    return try {
        URLEncoder.encode(url, "UTF-8")
    } catch (e: java.lang.Exception) {
        url ?: ""
    }
}

fun Context.glideRequests(): com.bumptech.glide.RequestManager = Glide.with(this)

fun ensureHttps(url: String?): String? {
    return if (url.isNullOrEmpty() || url.startsWith("https:") || url.startsWith("http:")) {
        url
    } else {
        "https:$url"
    }
}

/** The same as [ensureHttps], called on the url. */
@JvmName("ensureHttpsOf")
fun String?.ensureHttps(): String? = ensureHttps(this)

fun View.resizeHeightByRatio(originWidth: Int, expectedWidth: Int, maxWidth: Int,maxHeight: Int?): Int?{
    // Returns null when the ratio would divide by zero, or before the view has been measured.
    if(originWidth == 0 || measuredWidth == 0){
        return null
    }
    val ratio = (expectedWidth.toDouble()/originWidth)
    val layoutParams = layoutParams
    layoutParams.let{
        // For example, originWidth 1000 and expectedWidth 500 give a ratio of 0.5. With maxHeight
        // absent and measuredWidth 720, the height is 360. With maxHeight 400 and maxWidth 600, it
        // is 200.
        val height = if (maxHeight!=null && maxWidth > maxHeight)  (maxHeight * ratio).roundToInt() else (measuredWidth * ratio).roundToInt()
        layoutParams.height = height
        Logger.d("ViewSize result: ${layoutParams.width}, height: $height, ratio: $ratio")
        setLayoutParams(layoutParams)
    }

     return layoutParams.height
}

/**
 * True only once the current time is strictly later than this date plus 90 days.
 */
fun Date.isExpiredAfter90Days(): Boolean =
    Date().after(Date(this.time + 90L * DateUtils.DAY_IN_MILLIS))


// Wraps the block in a tab selection listener, adds it to this TabLayout and returns it.
fun TabLayout.addTabSelectedListener(block: Function1<TabLayout.Tab?, Unit>): TabSelectedListener =
    TabSelectedListener(block).also { addOnTabSelectedListener(it) }

/**
 * Multiplies by the system density, so 16 dp at density 2.625 gives 42.0f. dpToPixels rounds that
 * value to 42.
 */
fun Number.dpToPx(): Float =
    this.toFloat() * Resources.getSystem().displayMetrics.density

/** [dpToPx] rounded to whole pixels. */
fun Number.dpToPixels(): Int = dpToPx().roundToInt()

/**
 * Returns the first match anywhere in the string, or "" when nothing matches, so callers cannot
 * tell a miss from an empty match.
 */
fun String.firstMatch(regex: Regex): String = regex.find(this)?.value ?: ""

/**
 * Sums the activity counts over this app's own tasks, and gives 0 when the service cannot be
 * obtained.
 */
fun Context.countActivities(): Int {
    val am = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    return am?.appTasks?.sumBy {
        it.taskInfo.numActivities
    } ?: 0
}

val Context.primaryLocale: Locale
    /**
     * Takes the first entry of the configuration's locale list, which is the user's top
     * preference.
     */
    get () = resources.configuration.locales.get(0)

/**
 * Truncates rather than rounds, so 10 dp at density 2.625 gives 26 and not 27.
 */
fun dpToPxInt(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

/** This many dp in pixels, truncated as dpToPxInt(dp) does. */
@JvmName("dpToPxIntOf")
fun Int.dpToPxInt(): Int = dpToPxInt(this)

/**
 * Uses the code stored in the session only while the default country is NOT_SET. A null stored
 * value falls back to NOT_SET. Otherwise the fixed default wins.
 */
fun SessionStore.resolveLanguage() = if (CountryCode.DEFAULT == CountryCode.NOT_SET) {
    CountryCode.fromCode(get() ?: CountryCode.NOT_SET.code)
} else {
    CountryCode.fromCode(CountryCode.DEFAULT.code)
}

/**
 * registerForActivityResult must run before the activity reaches STARTED, so call this during
 * creation and keep the launcher for later launch calls.
 */
fun ComponentActivity.registerActivityResult(onGranted:() -> Unit, onAsk:() -> Unit, onPermanentlyBlocked:() -> Unit): ActivityResultLauncher<Array<String>> {
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionStatus ->
        // If all permissions are granted continue, else tell whether a rationale can still be shown
        val allGranted = permissionStatus.values.all { it }
        // An empty result map counts as all granted, because all() on no values is true.
        when(allGranted) {
            true ->  onGranted()
            false -> {
                // If any denied or granted permission still allows a rationale, onAsk runs. The
                // second branch is the exact complement, so exactly one of onAsk and
                // onPermanentlyBlocked runs whenever something is denied.
                if (permissionStatus.keys.any { shouldShowRequestPermissionRationale(it) }) {
                    onAsk()

                } else if (permissionStatus.keys.none {
                        shouldShowRequestPermissionRationale(it)
                    }) {
                    onPermanentlyBlocked()
                }
            }
        }
    }
    return permissionLauncher
}

/**
 * The same permission launcher registered on [activity], with the callbacks named after the
 * outcome they report.
 */
@JvmName("registerActivityResultOn")
fun registerActivityResult(
    activity: ComponentActivity,
    onPermissionGranted: () -> Unit,
    onPermissionShouldShowRationale: () -> Unit,
    onPermissionPermanentlyDenied: () -> Unit
): ActivityResultLauncher<Array<String>> = activity.registerActivityResult(
    onGranted = onPermissionGranted,
    onAsk = onPermissionShouldShowRationale,
    onPermanentlyBlocked = onPermissionPermanentlyDenied
)

inline val Context.screenHeight: Int
    get() {
        // Builds a fresh DisplayMetrics on each read and fills it from the default display.
        val metrics = DisplayMetrics()
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }
inline val Context.screenWidth: Int
    get() {
        val metrics = DisplayMetrics()
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

val <T> ObservableField<T>.observableValue: T?
    get() = get()
val ObservableBoolean.booleanValue: Boolean
    get() = get()

fun FragmentActivity.hideKeyboard() {
     // Does nothing when no view has focus, because there is no window token to close the keyboard
     // against.
     currentFocus?.windowToken?.let {
         val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
         inputMethodManager.hideSoftInputFromWindow(it, 0)
     }

}

inline fun <T> Collection<T>.indexOfFirstOrNull(predicate: Function1<T, Boolean>): Int? {
    // Maps the -1 not-found result to null, so callers can use ?: for the missing case.
    val index = this.indexOfFirst(predicate)
    return if (index == -1) null else index
}

// Util extensions for list

/**
 * Returns the index of the first element matching the given [predicate],
 * or `0` if no such element was found.
 */
fun <T> Collection<T>.indexOfFirstOrZero(predicate: Function1<T, Boolean>): Int {
    // A match at index 0 and no match both return 0, so the result alone cannot tell the two
    // apart.
    val index = this.indexOfFirst(predicate)
    return if (index == -1) 0 else index
}

/** [isUniqloAppUri] as a property, as DeepLinkActivity reads it. */
val Uri.isUniqloAppUri: Boolean
    @JvmName("isUniqloAppUriProperty") get() = isUniqloAppUri()

fun Uri.isUniqloAppUri(): Boolean {
    // Brand code of this build
    return when ("uq") {
        BrandCode.UQ.code -> "uniqloapp" == scheme
        BrandCode.PL.code -> "plstapp" == scheme
        BrandCode.GU.code -> "gu-japan" == scheme || "guapp" == scheme
        else -> false
    }
}

fun Uri.isOpenInBrowser(): Boolean {
    // Opaque URIs such as mailto: return false early, because getQueryParameter throws on
    // non-hierarchical URIs.
    if(!isHierarchical) return false
    val browserKey = "open_target_android"
    val param = getQueryParameter(browserKey)
    // True only when the parameter value is exactly "browser", and a missing parameter gives
    // false.
    return "browser" == param
}


fun Uri.isHttpUri(): Boolean {
    // Scheme checks are case-sensitive, so "HTTP" matches neither this nor isHttpsUri.
    return "http" == scheme || isHttpsUri()
}

fun Uri.isHttpsUri(): Boolean {
    return "https" == scheme
}

/**
 * Networks without capabilities are skipped. The result is true only for a network with the
 * internet capability over Wi-Fi or cellular, so ethernet-only links give false.
 */
fun ConnectivityManager.hasInternetConnection() = allNetworks
    .mapNotNull { getNetworkCapabilities(it) }
    .filter { it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    .any {
        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

public fun isNotNullOrEmpty(str: CharSequence?): Boolean {
    return str != null && str.isNotEmpty()
}

public fun <T> isNullOrEmpty(list: Collection<T>?): Boolean {
    return list.isNullOrEmpty()
}

public fun isNullOrEmpty(str: CharSequence?): Boolean {
    return str.isNullOrEmpty()
}

/** This text, or null when it is null or empty. */
public fun String?.orNullIfEmpty(): String? = if (this.isNullOrEmpty()) null else this

fun isShortString(text: String?) : Boolean{
    // True for text of 1 to 13 characters. Null and empty text give false, and the check runs
    // before the !! dereference.
    if(isNotNullOrEmpty(text)&& text!!.length <= 13){
        return true
    }
    return false
}
