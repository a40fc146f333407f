package io

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import app.oblanex.q0_2
import com.dorritor.ja.catalogue.util.player.VideoAutoPlayException
import com.dorritor.kr.catalogue.R
import java.util.Collections
import app.home3.VideoSizeListener
import androidx.media3.common.util.Util
import okhttp3.OkHttpClient
import z1.l_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlaylistTimeline
import z1.x_2
import androidx.media3.exoplayer.ExoPlayerImpl

class VideoPlayerManager(private val context: Context, private val okHttpClient: OkHttpClient) {
  private var player: ExoPlayerImpl? = null
  private var playerData: VideoPlayerData? = null
  private var playerView: PlayerView? = null
  private var playerLogListener: Player.Listener? = null
  private var videoSizeLogListener: Player.Listener? = null

  fun play(
    view: PlayerView,
    url: String,
    data: VideoPlayerData,
    repeatAll: Boolean = true,
    playWhenReady: Boolean = true,
    playerLogListener: Player.Listener? = null,
    playerVideoSizeLogListener: VideoSizeListener? = null,
    enableResizeModeFill: Boolean = false,
  ) {
    // Rebinding the same view does nothing; a new view first saves the old playback data and
    // detaches listeners.
    if (this.playerView != view) {
      detachListeners()
      this.playerData = data

      // Built once and reused across views until release() drops it.
      if (player == null) {
        val builder = ExoPlayer.Builder(context)
        //Buffer for playback
        val allocator = androidx.media3.exoplayer.upstream.DefaultAllocator(true, androidx.media3.common.C.DEFAULT_BUFFER_SEGMENT_SIZE)
        // These checks match the load control values below: 20000 ms min and max buffer, 1500 ms
        // to start, 3000 ms after a rebuffer.
        androidx.media3.exoplayer.DefaultLoadControl.assertGreaterOrEqual(1500, 0, "bufferForPlaybackMs", "0")
        androidx.media3.exoplayer.DefaultLoadControl.assertGreaterOrEqual(3000, 0, "bufferForPlaybackAfterRebufferMs", "0")
        androidx.media3.exoplayer.DefaultLoadControl.assertGreaterOrEqual(20000, 1500, "minBufferMs", "bufferForPlaybackMs")
        androidx.media3.exoplayer.DefaultLoadControl.assertGreaterOrEqual(20000, 3000, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
        androidx.media3.exoplayer.DefaultLoadControl.assertGreaterOrEqual(20000, 20000, "maxBufferMs", "minBufferMs")
        val defaultLoadControl = androidx.media3.exoplayer.DefaultLoadControl(allocator, 20000, 20000, 1500, 3000, androidx.media3.exoplayer.DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES, true, androidx.media3.exoplayer.DefaultLoadControl.DEFAULT_BACK_BUFFER_DURATION_MS, androidx.media3.exoplayer.DefaultLoadControl.DEFAULT_RETAIN_BACK_BUFFER_FROM_KEYFRAME)
        // The builder must not be built yet; buildCalled is set true just before ExoPlayerImpl is created.
        q0_2.B(!builder.buildCalled)
        builder.loadControlSupplier = l_2(defaultLoadControl, 0)
        val trackSelector = androidx.media3.exoplayer.trackselection.DefaultTrackSelector(context)
        // A failure while adjusting track parameters is swallowed, so the player is still built
        // with the defaults.
        runCatching {
          val parameters = synchronized(trackSelector.lock) { trackSelector.parameters }
          val parametersBuilder = androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters.Builder(parameters)
          parametersBuilder.k()
          parametersBuilder.m(trackSelector.context!!)
          trackSelector.setParameters(androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters(parametersBuilder))
        }
        q0_2.B(!builder.buildCalled)
        builder.trackSelectorSupplier = l_2(trackSelector, 1)
        q0_2.B(!builder.buildCalled)
        builder.buildCalled = true
        player = ExoPlayerImpl(builder)
      }

      player?.apply {
        //music off
        B0()
        // Volume 0 clamped to the range 0..1 mutes playback; listeners hear of it only when the
        // value changes.
        val volume = Util.constrainValue(0f, 0f, 1f)
        if (a0 != volume) {
          a0 = volume
          t0(A.g * volume, 1, 2)
          l.e(22, x_2(0, volume))
        }
        v0(playWhenReady)
        // 2: repeat all, 0: repeat off
        O(if (repeatAll) 2 else 0)
        if (enableResizeModeFill) {
          // RESIZE_MODE_ZOOM
          view.resizeMode = 4
        }

        val logListener = playerLogListener ?: PlayerLogListener()
        this@VideoPlayerManager.playerLogListener = logListener
        l.a(logListener)
        // A caller-supplied listener replaces the default logging one.
        val sizeLogListener: VideoSizeLogListener = playerVideoSizeLogListener ?: VideoSizeLogListener()
        this@VideoPlayerManager.videoSizeLogListener = sizeLogListener
        l.a(sizeLogListener)

        val dataSourceFactory =
          AutoPlayHttpDataSource.Factory(okHttpClient).apply {
            val appName = context.getString(R.string.text_app_name)
            // versionName falls back to "?" when the package lookup fails.
            val versionName = try {
              context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
              "?"
            }
            userAgent = "$appName/$versionName (Linux;Android ${Build.VERSION.RELEASE}) AndroidXMedia3/1.0.2"
          }

        val uri = Uri.parse(url)
        // Picks the source factory by URI type; any other type falls back to ProgressiveMediaSource.Factory with DefaultExtractorsFactory.
        val mediaSourceFactory: MediaSource.Factory = when (Util.inferContentType(uri)) {
          2 -> HlsMediaSource.Factory(
            dataSourceFactory,
          )
          1 -> SsMediaSource.Factory(
            dataSourceFactory,
          )
          0 -> DashMediaSource.Factory(
            dataSourceFactory,
          )
          else -> ProgressiveMediaSource.Factory(
            dataSourceFactory,
            androidx.media3.extractor.DefaultExtractorsFactory(),
          )
        }
        // Load errors use random backoff in place of the default retry delays.
        val mediaSource = mediaSourceFactory.setLoadErrorHandlingPolicy(RandomBackoffLoadErrorPolicy())
          .createMediaSource(MediaItem.Builder().setUri(uri).build())

        // replace the playlist with the single media source
        B0()
        val mediaSources = Collections.singletonList(mediaSource)
        B0()
        val windowIndex = l0()
        val position = x()
        H++
        val holders = o
        if (!holders.isEmpty()) {
          val size = holders.size
          // Removes from the end so the remaining indices stay valid while the list shrinks.
          for (index in size - 1 downTo 0) {
            o.removeAt(index)
          }
          M = M.b(size)
        }
        val newHolders = ArrayList<androidx.media3.exoplayer.MediaSourceList.MediaSourceHolder>()
        for (index in mediaSources.indices) {
          val holder = androidx.media3.exoplayer.MediaSourceList.MediaSourceHolder(mediaSources[index], p)
          newHolders.add(holder)
          holders.add(index, ExoPlayerImpl.MediaSourceHolderSnapshot(holder.uid, holder.mediaSource))
        }
        M = M.e(newHolders.size)
        val timeline = PlaylistTimeline(o, M)
        if (!timeline.p() && -1 >= timeline.f) {
          throw IllegalSeekPositionException()
        }
        val maskedInfo = p0(i0, timeline, q0(timeline, windowIndex, position))
        var playbackState = maskedInfo.e
        if (windowIndex != -1 && playbackState != 1) {
          // 4: ended, 2: buffering
          playbackState = if (timeline.p() || windowIndex >= timeline.f) 4 else 2
        }
        val newInfo = maskedInfo.f(playbackState)
        val positionUs = Util.msToUs(position)
        k.p.i(17, androidx.media3.exoplayer.ExoPlayerImplInternal.MediaSourceListUpdateMessage(newHolders, M, windowIndex, positionUs)).a()
        z0(newInfo, 0, 1, false, !i0.b.a.equals(newInfo.b.a) && !i0.a.p(), 4, k0(newInfo), -1, false)

        // Resumes from the window and position last saved into data.
        d0(data.playbackWindowIndex, data.playbackPosition, false)
        e()
      }
      // Stored only after setup, so a later call with this view is skipped.
      this.playerView = view
      this.playerView?.player = player
    }
  }

  //ExoPlayerをReleaseする(再生しない時など)
  fun release() {
    // Saves playback data and removes listeners while the player still exists.
    detachListeners()
    player?.apply {
      val modules = androidx.media3.common.MediaLibraryInfo.registeredModules()
      androidx.media3.common.util.Log.i(
        "ExoPlayerImpl",
        "Release ${Integer.toHexString(System.identityHashCode(this))} [AndroidXMedia3/1.0.2] [${Util.DEVICE_DEBUG_INFO}] [$modules]",
      )
      B0()
      // P is released here only on SDK versions below 21.
      if (Util.SDK_INT < 21) {
        val track = P
        if (track != null) {
          track.release()
          P = null
        }
      }
      z.a()
      val volumeManager = B
      val receiver = volumeManager.e
      if (receiver != null) {
        // A failed unregister is logged and ignored so the rest of release still runs.
        try {
          volumeManager.a.unregisterReceiver(receiver)
        } catch (e: RuntimeException) {
          androidx.media3.common.util.Log.w("StreamVolumeManager", "Error unregistering stream volume receiver", e)
        }
        volumeManager.e = null
      }
      val audioFocusManager = A
      audioFocusManager.c = null
      audioFocusManager.a()
      val internalPlayer = k
      // A dead thread or an already released internal player counts as released; otherwise H
      // reports whether the release finished.
      val released = synchronized(internalPlayer) {
        if (!internalPlayer.H && internalPlayer.r.thread.isAlive) {
          internalPlayer.p.g(7)
          internalPlayer.f0(l_2(internalPlayer, 2), internalPlayer.D)
          internalPlayer.H
        } else {
          true
        }
      }
      // If the internal player did not confirm release, event 10 goes to listeners.
      if (!released) {
        l.e(10, u1.a_2(3))
      }
      l.d()
      i.e()
      t.d(r)
      val idleInfo = i0.f(1)
      i0 = idleInfo
      val resetInfo = idleInfo.a(idleInfo.b)
      i0 = resetInfo
      resetInfo.p = resetInfo.r
      i0.q = 0L
      r.a()
      h.c()
      s0()
      val surface = this.R
      if (surface != null) {
        surface.release()
        this.R = null
      }
      this.c0 = androidx.media3.common.text.CueGroup.EMPTY_TIME_ZERO
    }
    // The next play() then builds a fresh player.
    player = null
  }

  fun savePlaybackData() {
    player?.apply {
      val data = playerData
      // Saves only while j() holds and the item has not already ended, so a finished video keeps
      // isEnded.
      if (data != null && j() && !data.isEnded) {
        // A failure from the auto-play check is not a real end, so it must not mark the video
        // ended.
        val skipAutoPlay = this.m0()?.cause is VideoAutoPlayException

        data.playbackPosition = x()
        data.playbackWindowIndex = t()
        // 4: STATE_ENDED
        data.isEnded = p() == 4 && skipAutoPlay.not()
      }
      b()
    }
  }

  private fun detachListeners() {
    // Must run before playerData is cleared, since saving reads it.
    savePlaybackData()
    playerData = null
    playerView?.player = null
    playerView = null
    playerLogListener?.let {
      player?.M(it)
    }
    playerLogListener = null
    videoSizeLogListener?.let {
      player?.M(it)
    }
    videoSizeLogListener = null
  }
}
