package com.dorritor.ja.catalogue.screen.countryswitcher

import androidx.lifecycle.DefaultLifecycleObserver
import channels.ChannelNames
import kotlin.collections.ArrayDeque
import app.settings.RegionSettings
import app.error.BaseErrorViewModel

/**
 * Passes the same region settings to the base error handling that it exposes as useCase.
 */
class CountrySwitcherViewModel(
    val useCase: RegionSettings
) : BaseErrorViewModel(useCase), DefaultLifecycleObserver {

    /** The region settings, under the name the country switcher screen uses. */
    val countrySwitcherUseCase: RegionSettings
        get() = useCase

    init {
        // The resulting map is not kept.
        mapOf(Pair(ChannelNames.FLUTTER_MAIN_CHANNEL, ArrayDeque<Any>()))
    }
}
