package bridge

import android.os.Looper
import app.flutter2.FlutterSingleContainerFragment
import channels.ChannelNames
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import io.flutter.embedding.engine.dart.DartExecutor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Flutter tab that HomeActivity shows at start, and the Dart side's calls into it. */
val FlutterSingleContainerFragment.engine: DartExecutor get() = flutterController.engine.dartExecutor

/** Calls [method] as the Dart side does and waits (up to 30 s) for the native answer. */
fun FlutterSingleContainerFragment.call(method: String, args: Any? = null): DartExecutor.Reply {
    val reply = engine.callFromDart(ChannelNames.FLUTTER_MAIN_CHANNEL.channelName, method, args)
    val end = System.currentTimeMillis() + 30_000
    while (!reply.answered && System.currentTimeMillis() < end) {
        idle()
        Thread.sleep(10)
    }
    return reply
}

fun startTab(): FlutterSingleContainerFragment {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    idle()
    return home.supportFragmentManager.fragments
        .first { it is FlutterSingleContainerFragment && it.isVisible } as FlutterSingleContainerFragment
}

fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
