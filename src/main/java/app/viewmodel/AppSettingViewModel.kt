package app.viewmodel

import androidx.lifecycle.ViewModel
import app.prefs.SessionStore
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Locale

/**
 * View model of the settings screen: passes row taps to the fragment and gives it the stored
 * region for the country switcher's label.
 */
class AppSettingViewModel(regionPreferences: SessionStore) : ViewModel() {

    private val clicks = PublishSubject.create<AppSettingType>()

    /** The tapped rows, in tap order. */
    val composedEvent: Observable<AppSettingType> = clicks.hide()

    /** The stored region and language. */
    val regionData = RegionData(regionPreferences)

    /** Called by a row when it is tapped. */
    fun onItemClick(item: AppSettingType) = clicks.onNext(item)

    /** The session store, with the stored language as a name to show. */
    class RegionData(private val store: SessionStore) : SessionStore by store {

        /** The stored language's name in that language, or "" when none is stored. */
        fun language(): String = store.getLanguage()
            ?.takeIf { it.isNotEmpty() }
            ?.let { Locale(it).run { getDisplayLanguage(this) } }
            ?: ""
    }
}
