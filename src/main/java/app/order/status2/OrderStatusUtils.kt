/*
 * Two static helpers: one checks three arguments against caller-given names and returns a string
 * resource, the other logs a JSON exception.
 */
package app.order.status2

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusItemBusinessModel
import app.config.AppStateBase
import kotlin.jvm.internal.Intrinsics
import org.json.JSONException

object OrderStatusUtils {
    /**
     * 校验传入参数非空（参数名由调用方给出），然后返回指定的字符串资源。
     */
    @JvmStatic
    fun resolveString(
        orderStatusItemBusinessModel: OrderStatusItemBusinessModel?,
        orderStatusString: String?,
        context: Context?,
        contextName: String?,
        appState: AppStateBase?,
        appStateName: String?,
        defaultStringId: Int,
    ): String {
        // Each call throws NullPointerException naming the second argument when the first is null;
        // orderStatusString serves as the model's name here.
        Intrinsics.checkNotNullParameter(orderStatusItemBusinessModel, orderStatusString)
        Intrinsics.checkNotNullParameter(context, contextName)
        Intrinsics.checkNotNullParameter(appState, appStateName)
        // The result depends only on defaultStringId; the model and app state are checked but
        // never read.
        return context!!.getString(defaultStringId)
    }

    /**
     * 将异常信息追加到 stringBuilder 后，以给定的等级和标签输出日志。
     */
    @JvmStatic
    fun logError(exception: JSONException, stringBuilder: StringBuilder, logLevel: Int, eventName: String) {
        // Appends to the caller's builder, so its contents stay changed after the call.
        stringBuilder.append(exception.toString())
        OTLogger.a(logLevel, eventName, stringBuilder.toString())
    }
}
