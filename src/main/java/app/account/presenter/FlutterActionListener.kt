package app.account.presenter

import com.quamenix.data.preferences.entity.IqChatSetting
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import es.OnSubscribe
import io.flutter.plugin.common.MethodChannel

@Suppress("FunctionNaming")
public fun LoadingResetAction(model: FlutterSingleContainerViewModel): OnSubscribe {
    // Each run emits false on loading, clearing the loading state.
    return OnSubscribe { model.loading.onNext(false) }
}

/** Answers the Flutter call with the id of the disabled IQ chat setting. */
@Suppress("FunctionNaming")
public fun IqChatOffAction(flutterResult: MethodChannel.Result): OnSubscribe {
    // The id is sent as a string, not as a number.
    return OnSubscribe { flutterResult.success(IqChatSetting.OFF.id.toString()) }
}
