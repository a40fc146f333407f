/*
 * Builds a radio group in code with one button per VideoSetting value, each tagged with its
 * setting. The stored setting is read once and checked on the main thread, and every later check
 * is saved through ReactivePreferences. Subscriptions live in one CompositeDisposable that is
 * cleared with the view.
 */
package app.settings2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.menu.BaseGlobalMenuFragment
import app.prefs.ReactivePreferences
import com.dorritor.kr.catalogue.R
import com.quamenix.data.preferences.entity.VideoSetting
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * Lets the user choose when videos play by themselves: one radio row per [VideoSetting], the
 * stored one checked. A choice is saved at once.
 */
class VideoSettingFragment : BaseGlobalMenuFragment() {

    @Inject
    lateinit var commonPreferencesDataManager: ReactivePreferences

    private val disposable = CompositeDisposable()

    override fun getScreenName(): String = ""

    override fun setUpViews() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills commonPreferencesDataManager, which onCreateView reads.
        injectDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val group = RadioGroup(inflater.context)
        VideoSetting.values().forEach { setting ->
            group.addView(RadioButton(inflater.context).apply {
                // RadioGroup tracks the checked button by id, so each button needs its own.
                id = View.generateViewId()
                // The tag maps a button back to its setting, both for findViewWithTag and for the
                // change listener.
                tag = setting
                setText(labelOf(setting))
            })
        }
        // observeOn delivers this after the listener below is set, so checking the stored button
        // also fires that listener and saves the same value again.
        commonPreferencesDataManager.observeVideoSetting()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { stored -> group.findViewWithTag<RadioButton>(stored)?.isChecked = true }
            .addTo(disposable)
        group.setOnCheckedChangeListener { radioGroup, checkedId ->
            val setting = radioGroup.findViewById<RadioButton>(checkedId)?.tag as? VideoSetting
                ?: return@setOnCheckedChangeListener
            commonPreferencesDataManager.saveVideoSetting(setting).subscribe().addTo(disposable)
        }
        return group
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable when the view is created again.
        disposable.clear()
        super.onDestroyView()
    }

    private fun labelOf(setting: VideoSetting): Int = when (setting) {
        VideoSetting.PLAY_AUTO -> R.string.text_video_setting_auto
        VideoSetting.PLAY_WIFI -> R.string.text_video_setting_wifi
        VideoSetting.PLAY_OFF -> R.string.text_video_setting_off
    }
}
