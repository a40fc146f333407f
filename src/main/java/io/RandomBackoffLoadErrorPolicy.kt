/*
 * Retry policy for media loads: HTTP data source failures back off exponentially with random
 * jitter, and other errors keep the default delay. The argument 1 goes to the default policy as
 * its minimum loadable retry count.
 */
package io

import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import kotlin.math.min
import kotlin.random.Random

class RandomBackoffLoadErrorPolicy : DefaultLoadErrorHandlingPolicy(1) {
  override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
    return if (loadErrorInfo.exception is HttpDataSource.HttpDataSourceException) {
      // 500, 1000 or 2000 ms by error count, plus up to 500 ms of random jitter
      val exponentialBackoff = (1 shl min(loadErrorInfo.errorCount - 1, 2)) * 500
      (exponentialBackoff + Random.nextInt(0, 500)).toLong()
    } else {
      super.getRetryDelayMsFor(loadErrorInfo)
    }
  }
}
