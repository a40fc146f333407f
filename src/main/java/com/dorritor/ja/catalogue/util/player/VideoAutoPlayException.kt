package com.dorritor.ja.catalogue.util.player

import androidx.media3.datasource.HttpDataSource
import w1.d_2

/**
 * Every instance carries the fixed error code 1000.
 */
class VideoAutoPlayException(dataSpec: d_2) : HttpDataSource.HttpDataSourceException(1000)
