package extensions

import android.content.res.Resources
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/** Taps closer together than the click_duration resource count once. */
fun <T : Any> Observable<T>.applyTapCount(resources: Resources): Observable<T> =
    throttleFirst(resources.getInteger(R.integer.click_duration).toLong(), TimeUnit.MILLISECONDS)
