package io

import android.net.Uri
import androidx.media3.datasource.HttpDataSource
import com.dorritor.ja.catalogue.util.player.VideoAutoPlayException
import yw.z_2

class AutoPlayHttpDataSource(dataSource: x1.b_2) : w1.a_2(true), HttpDataSource {
  private val dataSource: HttpDataSource = dataSource

  class Factory(private val okHttpClient: z_2) : androidx.media3.datasource.a_2.a_3 {
    var userAgent: String? = null

    override fun a(): HttpDataSource {
      return x1.b_2.a_2(okHttpClient).apply {
        c = userAgent
      }.let {
        // The built source carries the user agent set on this factory.
        AutoPlayHttpDataSource(x1.b_2(okHttpClient, it.c, it.a))
      }
    }
  }

  override fun a(): Map<String, List<String>> = dataSource.a()

  override fun close() {
    dataSource.close()
  }

  override fun getUri(): Uri? = dataSource.uri

  /**
   * Opening is refused while auto-play is disallowed; savePlaybackData checks for this exception
   * so a skipped load is not taken as the video ending.
   */
  override fun i(dataSpec: w1.d_2): Long =
    if (AutoPlaySettings.AutoPlayPolicy.isAutoPlayAllowed().not()) {
      throw VideoAutoPlayException(dataSpec)
    } else {
      dataSource.i(dataSpec)
    }

  override fun read(target: ByteArray, offset: Int, length: Int): Int =
    dataSource.read(target, offset, length)
}
