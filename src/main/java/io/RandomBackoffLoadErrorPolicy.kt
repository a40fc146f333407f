package io

import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.a_2
import androidx.media3.exoplayer.upstream.b_2
import kotlin.math.min
import kotlin.random.Random

/**
 * Only HTTP data source failures get the custom delay; others use the base policy.
 */
class RandomBackoffLoadErrorPolicy : a_2(1) {
  override fun a(loadErrorInfo: b_2.c_2): Long {
    return if (loadErrorInfo.a is HttpDataSource.HttpDataSourceException) {
      // 500, 1000 or 2000 ms by error count, plus up to 500 ms of random jitter
      val exponentialBackoff = (1 shl min(loadErrorInfo.b - 1, 2)) * 500
      (exponentialBackoff + Random.nextInt(0, 500)).toLong()
    } else {
      super.a(loadErrorInfo)
    }
  }
}
