/*
 * Builds a device id for getRegion from the first usable source: the advertising id, else the
 * Android id, else a UUID kept in user settings. Each id gets a suffix of brand code, source
 * method and a version digit. A stored id that matches the current source id is returned
 * unchanged. The brand code is resolved once, at construction.
 */
package app.account

import android.app.Application
import app.config.BrandCode
import app.prefs.UserSettings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID

class DeviceIdGenerator(
  private val context: Application,
  private val newPreferences: UserSettings,
  private val androidIdProvider: AndroidIdProvider,
  brand: String
) : RegionProvider {
  /**
   * Fixed at construction and used in every suffix built by formatId.
   */
  private val brandCode: String

  init {
    // Code of the matching brand, OTHER when no brand matches
    val enumConstants = BrandCode::class.java.enumConstants
    var result: BrandCode? = null
    val length = enumConstants.size
    var i = 0
    while (i < length) {
      val each = enumConstants[i]
      if (each.brand == brand) {
        result = each
        break
      }
      i++
    }
    // A brand string matching no BrandCode yields BrandCode.OTHER's code.
    brandCode = result?.code ?: BrandCode.OTHER.code
  }

  override fun getRegion(): String {
    val deviceId = newPreferences.deviceId

    val idResult = try {
      val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
      val adId = adInfo.id
      // Limit-ad-tracking, or an id equal to either zero pattern, marks the advertising id
      // unusable.
      val isInvalid = adInfo.isLimitAdTrackingEnabled || adId == "00000000-0000-0000-0000-000000000000" || adId == "0000-0000"

      if (isInvalid) {
        Pair(false, adId)
      } else {
        Pair(true, adId)
      }
    } catch (ex: Exception) {
      // Any exception from the ad-id lookup falls through to the Android id.
      Pair(false, null)
    }

    if (idResult.first && idResult.second != null) {
      return resolveId(deviceId,
          idResult.second!!, IdSource.ADVERTISING_ID.method)
    }

    val androidId = androidIdProvider.getAndroidId()
    if (androidId != null) {
      return resolveId(deviceId, androidId, IdSource.ANDROID_ID.method)
    }

    // A stored id is reused as is; otherwise a fresh UUID is generated and saved before use.
    val uuid = newPreferences.deviceId ?: UUID.randomUUID().toString().also {
      newPreferences.deviceId = it
    }

    // Only the bare UUID is saved; the version 2 suffix is added to the returned value.
    return uuid.join(formatId(IdSource.UUID.method, "2"))
  }

  // Keeps the stored id while it still belongs to the given id, else builds a new one from it
  private fun resolveId(deviceId: String?, androidId: String, idMethod: String): String {
    // Example with source id abc and suffix -B-M-n: a stored abc or abc-B-M-1 is returned
    // unchanged, while any other stored value, including null, yields abc-B-M-2.
    return when (deviceId) {
      androidId -> deviceId
      androidId.join(formatId(idMethod, "1")) -> deviceId
      else -> androidId.join(formatId(idMethod, "2"))
    }
  }

  private fun String.join(formatted: String): String = "$this$formatted"
  /**
   * Produces -brand-method-version, for example -B-M-2.
   */
  private fun formatId(idMethod: String, version: String) = String.format("-%s-%s-%s", brandCode, idMethod, version)
}
