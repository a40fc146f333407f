/*
 * Picks a fixed-offset zone from the region's resolved language: GMT+9 for JP and KR, and GMT-4
 * otherwise. These IDs are plain offsets with no daylight-saving switch.
 */
package com.dorritor.ja.catalogue.ext

import app.config.AppUtils
import app.config.CountryCode
import java.util.TimeZone

object RegionTimeZone {


    fun currentTimeZone(): TimeZone {
        val timeZoneId = when (AppUtils.regionPreferences.resolveLanguage()) {

            CountryCode.JP,
            CountryCode.KR-> {
                "GMT+9"
            }

            else -> {
                //NOTE: This is EDT (Eastern Daylight Time)
                "GMT-4"
            }
        }

        return TimeZone.getTimeZone(timeZoneId)
    }
}
