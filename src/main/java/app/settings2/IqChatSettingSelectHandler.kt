/*
 * Saves a tapped IQ chat option to regionData and to the preferences store, then refreshes the
 * list when the store save completes.
 */
package app.settings2

import app.viewmodel.IqChatSettingOption
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.Unit

class IqChatSettingSelectHandler(private val fragment: IqChatSettingFragment) :
    (IqChatSettingOption) -> Unit {
    override fun invoke(item: IqChatSettingOption) {
        val viewModel = fragment.viewModel
        with(fragment) {
            viewModel.regionData.saveChatSetting(item.setting)
            commonPreferencesDataManager.saveChatSetting(item.setting)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // Marks exactly the tapped option on the shared enum constants. Every row is
                    // then redrawn because each bound row reads selected.
                    IqChatSettingOption.values().forEach { it.selected = it == item }
                    adapter.notifyDataSetChanged()
                }
                .subscribe()
                .addTo(disposable)
        }
    }
}
