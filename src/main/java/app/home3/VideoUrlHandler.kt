/*
 * Acts as a one-argument function that ignores its argument and routes a stored Uri as a deep link
 * through the home activity's navigation.
 */
package app.home3

import android.net.Uri
import app.affiliate.AffiliateViewModel
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import app.config.DeepLinkRouter2 as DeepLinkRouter
import kotlin.jvm.functions.Function1

class VideoUrlHandler(
    val activity: HomeActivity,
    val dataSource: AffiliateViewModel,
    val urlHolder: kotlin.jvm.internal.Ref.ObjectRef<Uri?>
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(settings: Any?) {
        // The Uri is read from urlHolder at call time, so changes made after construction are
        // seen, and a null becomes Uri.EMPTY.
        DeepLinkRouter(
            DeepLinkHandler(
                activity.navigator,
                activity,
                activity.featureFlagsConfiguration,
                dataSource.deeplinkUseCase.getSearchState().g1ImsStoreId6,
                activity.regionInfo,
                activity.apiEndpoint,
                null
            )
        ).dispatch(urlHolder.element ?: Uri.EMPTY)
    }
}
