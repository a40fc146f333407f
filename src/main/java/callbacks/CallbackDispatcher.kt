/*
 * Adapts many unrelated callback interfaces onto one class. Each instance stores an untyped target
 * and an integer kind. Each interface method casts target to the type it expects, and uses kind to
 * pick a branch where one method serves several cases. The creator must pair target and kind with
 * the interface the instance will be called through, because a mismatch only fails as a
 * ClassCastException when the callback fires.
 */
package callbacks

import adapters.TaskAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.Display
import androidx.fragment.app.c0
import androidx.fragment.app.e_2
import androidx.fragment.app.t0_2
import androidx.media3.common.f_2
import androidx.media3.common.i_2
import androidx.media3.common.l_2
import androidx.media3.common.m_2
import androidx.media3.common.p_2
import androidx.media3.common.w_2
import androidx.media3.common.y_2
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.mediacodec.d_2
import app.payment.PaymentConfig
import app.remoteconfig.RemoteConfigDefaults
import cancellation.CancelSignal
import com.google.android.gms.internal.location.zzbp
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.ogaclejapan.smarttablayout.SmartTabLayout
import common.Callback
import completable.CompletableTask
import events.EventSource
import eventstore.EventDatabaseHelper
import eventstore.EventQuery
import eventstore.EventStore
import eventstore.StoreTask
import executors.ImmediateExecutor
import extractor.SampleSeeker
import extractor.StreamMetadata
import geolocator.FusedPositionSource
import geolocator.PositionListener
import geolocator.errors.ErrorCallback
import geolocator.errors.ErrorCodes
import location.LocationProvider
import player.PlayerImpl
import plugins.ErrorPlugins
import reactive.CompletableProducer
import reactive.SingleProducer
import scheduling.Initializer
import scheduling.Uploader
import single.SingleTask
import sync.Guard
import text.Cues
import util.Listeners
import logging.Logger
import util.MathUtils
import video.FrameReleaseHelper

class CallbackDispatcher(
  @JvmField val target: Any?,
  @JvmField val kind: Int,
): Callback, c0, CancelSignal.OnCancelListener, Listeners.Event, MediaCodecUtil.e_2,
  androidx.media3.exoplayer.source.l_2.a_2, FrameReleaseHelper.DisplayWatcher.Listener, SampleSeeker.TimeConverter, EventSource.Listener,
  OnSuccessListener<Any?>, OnFailureListener, SingleProducer, CompletableProducer,
  SmartTabLayout.d_2, Guard.CriticalSection, EventStore.DatabaseProducer
{

  // Maps a time in microseconds to a sample index, multiplying before dividing to keep integer
  // precision: at 44,100 samples per second, 2,500,000 us gives 110,250, which is then clamped
  // into 0 to totalSamples - 1.
  override fun getFrameIndex(timeUs: Long): Long {
    val metadata = target as StreamMetadata
    val frameTimeRatio = timeUs * metadata.sampleRate / 1_000_000
    return MathUtils.clamp(frameTimeRatio, 0L, metadata.totalSamples - 1)
  }

  override fun b(candidate: Any?): Int {
    val format = target as i_2
    val decoderInfo = candidate as d_2
    // Scores 1 when the decoder handles the format's MIME type (or its alternative) and supports the format
    val mimeTypeMatches = decoderInfo.b == format.t || decoderInfo.b == MediaCodecUtil.b(format)
    return if (mimeTypeMatches && decoderInfo.c(format, false)) 1 else 0
  }

  override fun fetchLastLocation(emitter: SingleTask.Emitter) {
    val that = target as LocationProvider
    that.run {
      val context = context
      val packageManager = context.packageManager
      if (packageManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
          context.packageName) != PackageManager.PERMISSION_GRANTED) {
        val error = SecurityException("Permissions must be allowed.")
        // When the emitter refuses the error, it goes to the global ErrorPlugins handler instead.
        if (!emitter.tryOnError(error)) {
          ErrorPlugins.onError(error)
        }
      } else {
        val currentTimeMillis = System.currentTimeMillis()
        // A cached location younger than 15 minutes is reused
        if (currentTimeMillis - lastUpdateTime < 900_000L) {
          lastLocation?.let { location ->
            emitter.onSuccess(location)
            // This returns from the whole method, so no location client is created; a null cached
            // location inside the window falls through to a fresh request.
            return
          }
        }
        try {
          // A new client is built on every call that misses the cache, and the same emitter and
          // timestamp go to both the last-location lookup and the update request.
          fusedLocationClient = zzbp(context)
          fetchLastLocation(emitter, currentTimeMillis)
          startLocationUpdates(emitter, currentTimeMillis)
        } catch (error: Throwable) {
          if (!emitter.tryOnError(error)) {
            ErrorPlugins.onError(error)
          }
        }
      }
    }
  }

  override fun onFetchRequested(emitter: CompletableTask.Emitter) {
    // Kind 20 treats target as RemoteConfigDefaults and every other kind as PaymentConfig; in both
    // branches the emitter is handed to the completion listener.
    when (kind) {
      20 -> {
        val that = target as RemoteConfigDefaults
        that.remoteConfig.fetch().addOnCompleteListener(e_2(0, emitter, that))
      }
      else -> {
        val that = target as PaymentConfig
        that.remote.fetcher.fetch(3_600L).onSuccessTask(ImmediateExecutor.INSTANCE, TaskAdapter(4))
          .addOnCompleteListener(e_2(that, emitter))
      }
    }
  }

  override fun e(bundle: Bundle, key: String) {
    @Suppress("UNCHECKED_CAST")
    val that = target as (String, Bundle) -> Any?
    that(key, bundle)
  }

  override fun execute(): Any? {
    when (kind) {
      25 -> return (target as StoreTask).perform()
      26 -> {
        (target as Uploader).cleanup.cleanUp()
        return null
      }
      27 -> return (target as EventQuery).query()
      else -> {
        val that = target as Initializer
        // Schedules each purchased SKU with the argument 1; an empty list schedules nothing and
        // still returns null.
        for (sku in that.config.purchasedSkuList()) {
          that.paymentsClient.schedule(sku, 1)
        }
        return null
      }
    }
  }

  override fun getDatabase(): Any {
    val that = target as EventDatabaseHelper
    return that.writableDatabase
  }

  fun updateRefreshRate(display: Display?) {
    val that = target as FrameReleaseHelper
    if (display != null) {
      // The refresh period and a release offset of 80 percent of it, both in nanoseconds: a 60 Hz
      // display gives 16,666,666 ns and 13,333,332 ns.
      val defaultDisplayPeriodNs = (1_000_000_000.0 / display.refreshRate).toLong()
      that.refreshPeriodNs = defaultDisplayPeriodNs
      that.releaseOffsetNs = defaultDisplayPeriodNs * 80 / 100
    } else {
      Logger.log("VideoFrameReleaseHelper", "Unable to query display refresh rate")
      // Both fields fall back to Long.MIN_VALUE + 1, the value media3 uses to mark an unset time.
      that.refreshPeriodNs = -9223372036854775807L
      that.releaseOffsetNs = -9223372036854775807L
    }
  }

  override fun invoke(obj: Any?) {
    // obj is the listener being notified and target is the value delivered to it, except for kind
    // 6, which reads the outer player's metadata at dispatch time.
    when (kind) {
      4 -> (obj as p_2.c_2).c0(target as w_2)
      5 -> (obj as p_2.c_2).a0(target as l_2)
      6 -> (obj as p_2.c_2).a0((target as PlayerImpl.ComponentListener).outer.metadata)
      7 -> (obj as p_2.c_2).F(target as m_2)
      8 -> (obj as p_2.c_2).H(target as Cues)
      9 -> (obj as p_2.c_2).e0(target as f_2)
      else -> (obj as p_2.c_2).p(target as y_2)
    }
  }

  override fun onCancel() {
    val that = target as t0_2.b_2
    that.a()
  }

  override fun onFailure(exception: Exception) {
    // The exception is neither logged nor passed on; a non-null callback always receives the fixed
    // errorWhileAcquiringPosition code.
    val that = target as ErrorCallback?
    Log.e("Geolocator", "Error trying to get last the last known GPS location")
    that?.onError(ErrorCodes.errorWhileAcquiringPosition)
  }

  override fun onSuccess(result: Any?) {
    // Kind 16 delivers the result as a Location; any other kind ignores the result and requests
    // updates with the source's stored options.
    when (kind) {
      16 -> (target as PositionListener).onPosition(result as Location)
      else -> {
        val that = target as FusedPositionSource
        that.requestUpdates(that.locationOptions)
      }
    }
  }
}
