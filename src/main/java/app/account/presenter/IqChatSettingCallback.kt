/*
 * Builds a lambda that answers the Flutter result with the setting's value field rather than the
 * enum itself.
 */
package app.account.presenter

import com.quamenix.data.preferences.entity.IqChatSetting
import io.flutter.plugin.common.MethodChannel

@Suppress("FunctionNaming")
public inline fun IqChatSettingCallback(result: MethodChannel.Result): (IqChatSetting) -> Unit {
    return { result.success(it.value) }
}
