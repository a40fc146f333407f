/*
 * An HTTP data-source open failure for the given DataSpec, built with the fixed error code 1000
 * and TYPE_OPEN.
 */
package com.dorritor.ja.catalogue.util.player

import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.DataSpec

class VideoAutoPlayException(dataSpec: DataSpec) : HttpDataSource.HttpDataSourceException(dataSpec, 1000, HttpDataSource.HttpDataSourceException.TYPE_OPEN)
