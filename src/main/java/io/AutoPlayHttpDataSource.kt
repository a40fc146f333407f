/*
 * Wraps an OkHttp data source so that media loading follows the auto-play policy. open throws
 * VideoAutoPlayException when AutoPlaySettings.AutoPlayPolicy forbids auto-play; otherwise it,
 * like every other call, goes straight to the wrapped source. The nested Factory builds a fresh
 * OkHttpDataSource from the shared client and the current userAgent on each createDataSource call,
 * so userAgent must be set before the player asks for sources.
 */
package io

import android.net.Uri
import androidx.media3.datasource.HttpDataSource
import com.dorritor.ja.catalogue.util.player.VideoAutoPlayException
import okhttp3.OkHttpClient

class AutoPlayHttpDataSource(dataSource: androidx.media3.datasource.okhttp.OkHttpDataSource) : androidx.media3.datasource.BaseDataSource(true), HttpDataSource {
  private val dataSource: HttpDataSource = dataSource

  class Factory(private val okHttpClient: OkHttpClient) : androidx.media3.datasource.DataSource.Factory {
    /**
     * This is read on every createDataSource call, and null is passed to setUserAgent as it is.
     */
    var userAgent: String? = null

    override fun createDataSource(): HttpDataSource {
      return androidx.media3.datasource.okhttp.OkHttpDataSource.Factory(okHttpClient).apply {
        setUserAgent(userAgent)
      }.let {
        AutoPlayHttpDataSource(it.createDataSource())
      }
    }
  }

  override fun getResponseHeaders(): Map<String, List<String>> = dataSource.responseHeaders

  override fun setRequestProperty(name: String, value: String) {
    dataSource.setRequestProperty(name, value)
  }

  override fun clearRequestProperty(name: String) {
    dataSource.clearRequestProperty(name)
  }

  override fun clearAllRequestProperties() {
    dataSource.clearAllRequestProperties()
  }

  override fun getResponseCode(): Int = dataSource.responseCode

  override fun close() {
    dataSource.close()
  }

  override fun getUri(): Uri? = dataSource.uri

  /**
   * The policy is checked on each open, so a setting change takes effect on the next load or
   * retry. Throwing here fails the load before the wrapped source is opened.
   */
  override fun open(dataSpec: androidx.media3.datasource.DataSpec): Long =
    if (AutoPlaySettings.AutoPlayPolicy.isAutoPlayAllowed().not()) {
      throw VideoAutoPlayException(dataSpec)
    } else {
      dataSource.open(dataSpec)
    }

  override fun read(target: ByteArray, offset: Int, length: Int): Int =
    dataSource.read(target, offset, length)
}
