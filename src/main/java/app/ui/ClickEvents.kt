package app.ui

import android.content.res.Resources
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/** Click streams of the payment screens. */
object ClickEvents {

    /**
     * clicks, where taps closer together than the click_duration resource count once; delivered
     * on the main thread.
     */
    fun <T : Any> throttle(clicks: Observable<T>, resources: Resources): Observable<T> =
        clicks.throttleFirst(resources.getInteger(R.integer.click_duration).toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
}
