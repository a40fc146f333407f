package app.favorites3

import app.account.presenter.StreamsHolder
import app.stream.DeviceInfoRepository
import app.stream.ItemStatus

interface FavoriteDataSource : StreamsHolder {
        fun getSizeList(): DeviceInfoRepository
        fun getItemStatus(): ItemStatus
        /**
         * Takes the l2Id and the pld code as plain strings and returns nothing.
         */
        fun saveFavorite(l2Id: String, pld: String)
    }
