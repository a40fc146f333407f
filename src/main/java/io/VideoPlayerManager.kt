/*
 * Keeps one reusable ExoPlayer and binds it to one PlayerView at a time, loading a single URL as
 * the whole playlist and resuming from the position in a VideoPlayerData. play ignores a call for
 * the view already bound. For a new view it first detaches the old one, which saves that view's
 * position into its own data, then configures and prepares the player and binds it. release
 * detaches the view and frees the player, so the next play builds a new player. playerData,
 * playerView and the two listener fields are set by play and cleared together in detachListeners.
 */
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
import com.dorritor.ja.catalogue.util.player.VideoAutoPlayException
import com.dorritor.kr.catalogue.R
import java.util.Collections
import app.home3.VideoSizeListener
import androidx.media3.common.util.Util
import okhttp3.OkHttpClient
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ExoPlayer as ExoPlayerImpl

class VideoPlayerManager(private val context: Context, private val okHttpClient: OkHttpClient) {
  /**
   * This is null until the first play and again after release.
   */
  var player: ExoPlayerImpl? = null
  /**
   * This is the caller's own object, so positions saved later land in the data the caller passed
   * in.
   */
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
    disableControllerHideOnTouch: Boolean = false,
  ) {
    // A repeated call for the bound view does nothing, even with a different url or data.
    if (this.playerView != view) {
      // This must run before playerData is replaced, so the old position is written into the old
      // view's data and not into the new one.
      detachListeners()
      this.playerData = data

      // The load control and track selector are set up only when a player is built; later binds
      // reuse them until release.
      if (player == null) {
        val builder = ExoPlayer.Builder(context)
        //Buffer for playback
        val allocator = androidx.media3.exoplayer.upstream.DefaultAllocator(true, androidx.media3.common.C.DEFAULT_BUFFER_SEGMENT_SIZE)
        // Load control values: 20000 ms min and max buffer, 1500 ms to start, 3000 ms after a
        // rebuffer.
        val defaultLoadControl = androidx.media3.exoplayer.DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(20000, 20000, 1500, 3000).build()
        builder.setLoadControl(defaultLoadControl)
        val trackSelector = androidx.media3.exoplayer.trackselection.DefaultTrackSelector(context)
        // Tuning is best effort: if it throws, the failure is swallowed, the default parameters
        // stay and the player is still built.
        runCatching {
          val parameters = trackSelector.parameters
          val parametersBuilder = parameters.buildUpon()
          // This caps selected video at standard definition and takes caption language and roles
          // from the system captioning settings.
          parametersBuilder.setMaxVideoSizeSd()
          parametersBuilder.setPreferredTextLanguageAndRoleFlagsToCaptioningManagerSettings(context)
          trackSelector.setParameters(parametersBuilder.build())
        }
        builder.setTrackSelector(trackSelector)
        player = builder.build()
      }

      player?.apply {
        //music off
        // Volume 0 clamped to the range 0..1 mutes playback; listeners hear of it only when the
        // value changes.
        val volume = Util.constrainValue(0f, 0f, 1f)
        if (this.volume != volume) {
          this.volume = volume
        }
        this.playWhenReady = playWhenReady
        // 2: repeat all, 0: repeat off
        repeatMode = if (repeatAll) 2 else 0
        if (enableResizeModeFill) {
          // RESIZE_MODE_ZOOM
          view.resizeMode = 4
        }
        // Touches then leave the controller as it is instead of hiding it.
        if (disableControllerHideOnTouch) {
          view.controllerHideOnTouch = false
        }

        // Listeners are added on every bind and removed in detachListeners, so those of earlier
        // views do not pile up on the player.
        val logListener = playerLogListener ?: PlayerLogListener()
        this@VideoPlayerManager.playerLogListener = logListener
        addListener(logListener)
        val sizeLogListener: VideoSizeLogListener = playerVideoSizeLogListener ?: VideoSizeLogListener()
        this@VideoPlayerManager.videoSizeLogListener = sizeLogListener
        addListener(sizeLogListener)

        // A new factory is made on each bind. The user agent joins the app name, the package
        // version name (or "?" if the package lookup fails) and the Android release.
        val dataSourceFactory =
          AutoPlayHttpDataSource.Factory(okHttpClient).apply {
            val appName = context.getString(R.string.text_app_name)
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
          // These are Media3 content type values: 0 is DASH, 1 SmoothStreaming and 2 HLS. Every
          // branch wraps the auto-play gated factory.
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
        // Every source type gets the jittered retry policy, so a failed HTTP load waits at least
        // 500 ms before it retries.
        val mediaSource = mediaSourceFactory.setLoadErrorHandlingPolicy(RandomBackoffLoadErrorPolicy())
          .createMediaSource(MediaItem.Builder().setUri(uri).build())

        // replace the playlist with the single media source
        val mediaSources = Collections.singletonList(mediaSource)
        // resetPosition is false; the seekTo below sets index and position from data in any case.
        setMediaSources(mediaSources, false)

        // The seek comes before prepare so that loading starts at the saved point. A new
        // VideoPlayerData starts at index 0, position 0.
        seekTo(data.playbackWindowIndex, data.playbackPosition)
        prepare()
      }
      this.playerView = view
      // The player is bound to the view only after its media and position are set.
      this.playerView?.player = player
    }
  }

  //ExoPlayerをReleaseする(再生しない時など)
  fun release() {
    // Detaching first saves the position and removes the listeners while the player still exists.
    detachListeners()
    player?.apply {
      // Before releasing, this logs the instance identity, device info and registered modules at
      // info level.
      val modules = androidx.media3.common.MediaLibraryInfo.registeredModules()
      androidx.media3.common.util.Log.i(
        "ExoPlayerImpl",
        "Release ${Integer.toHexString(System.identityHashCode(this))} [AndroidXMedia3/1.0.2] [${Util.DEVICE_DEBUG_INFO}] [$modules]",
      )
      release()
    }
    // Cleared so that the next play builds a new player rather than reusing the released one.
    player = null
  }

  fun savePlaybackData() {
    player?.apply {
      val data = playerData
      // Saves only while playWhenReady holds and the item has not already ended, so a finished video keeps
      // isEnded.
      if (data != null && playWhenReady && !data.isEnded) {
        // True when the player's error came from the auto-play gate refusing the load.
        val skipAutoPlay = this.playerError?.cause is VideoAutoPlayException

        data.playbackPosition = currentPosition
        data.playbackWindowIndex = currentMediaItemIndex
        // 4: STATE_ENDED
        data.isEnded = playbackState == 4 && skipAutoPlay.not()
      }
      // The player pauses whenever it exists, even when nothing was saved.
      pause()
    }
  }

  /**
   * Every step checks for null, so this also works when nothing is bound or no player exists.
   */
  fun detachListeners() {
    savePlaybackData()
    playerData = null
    // The view is unbound from the player before it is forgotten, so it stops showing this player.
    playerView?.player = null
    playerView = null
    playerLogListener?.let {
      player?.removeListener(it)
    }
    playerLogListener = null
    videoSizeLogListener?.let {
      player?.removeListener(it)
    }
    videoSizeLogListener = null
  }
}
