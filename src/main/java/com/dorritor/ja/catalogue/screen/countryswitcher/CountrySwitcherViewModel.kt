package com.dorritor.ja.catalogue.screen.countryswitcher

import androidx.lifecycle.DefaultLifecycleObserver
import channels.ChannelNames
import jt.h_2
import jt.l0_2
import app.settings.RegionSettings
import app.error.BaseErrorViewModel

/**
 * Passes the same region settings to the base error handling that it exposes as useCase.
 */
class CountrySwitcherViewModel(
    val useCase: RegionSettings
) : BaseErrorViewModel(useCase), DefaultLifecycleObserver {

    init {
        // The resulting map is not kept.
        l0_2.b(Pair(ChannelNames.FLUTTER_MAIN_CHANNEL, h_2<Any>()))
    }
}
