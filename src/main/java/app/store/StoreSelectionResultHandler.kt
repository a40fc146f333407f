package app.store

import android.os.Handler
import android.os.Looper
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import kotlin.jvm.functions.Function1

class StoreSelectionResultHandler(
    private val selfStoreSelectionViewModel: StoreSelectionViewModel
) : Function1<Pair<Any?, Any?>, Unit> {

    override fun invoke(it: Pair<Any?, Any?>) {
        // With no first value, the location is read again after 10000 ms (10 s) when it is
        // allowed, and the stores without a location are asked for at once without waiting for it.
        if (it.first == null) {
            Handler(Looper.getMainLooper()).postDelayed(
                { selfStoreSelectionViewModel.run { if (isLocationEnabled.get()) storeListUseCase.setLoading(true) } },
                10000L
            )
            StoreSelectionViewModel.publishEmptyStore(selfStoreSelectionViewModel, null, null, false)
        } else {
            // The pair is applied only when both values are present
            val first = it.first
            val second = it.second
            if (first != null && second != null) {
                SelectedStorePairSetter(selfStoreSelectionViewModel).invoke(
                    (first to second)
                )
            }
        }
    }
}
