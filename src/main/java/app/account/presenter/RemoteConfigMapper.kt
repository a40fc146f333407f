/*
 * Wraps AccountSettingsPresenter's toRemoteConfigModel as a bound reference that maps each
 * AppConfig to the Flutter remote config model.
 */
package app.account.presenter

import app.startup.AppConfig
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel as RemoteConfigModel

@Suppress("FunctionNaming")
public fun RemoteConfigMapper(delegate: AccountSettingsPresenter): (AppConfig) -> RemoteConfigModel {
    return delegate::toRemoteConfigModel
}
