package messages

import android.os.Looper
import app.message2.MessageListFragment
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf

/** Opens the message box in Home's container as the navigator pushes a screen, and waits (up to 30 s) until its view is up. */
fun HomeActivity.openMessageBox(): MessageListFragment {
    val box = MessageListFragment()
    homeFragNavController.pushFragment(box)
    idleUntil { box.view?.takeIf { box.isResumed } }
    return box
}

/** A message as the server keeps them (data/messages.json), delivered now. */
fun message(id: String, title: String, transition: String, segment: Int) = JsonObject().apply {
    addProperty("id", id)
    addProperty("title", title)
    addProperty("body", "$title body")
    addProperty("sender", "Shop")
    addProperty("transition", transition)
    addProperty("deliveryDatetime", System.currentTimeMillis() / 1000)
    addProperty("type", "EVENT")
    addProperty("deliveryId", id.toLong() + 5000)
    addProperty("deliveryIdType", "IMMEDIATE")
    addProperty("deliverySegment", segment)
}

/** Idles the main looper while background work (the server's answers) lands, until [done] gives a value or 30 s pass. */
fun <T> idleUntil(done: () -> T?): T? {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        done()?.let { return it }
        Thread.sleep(100)
    }
    return done()
}
