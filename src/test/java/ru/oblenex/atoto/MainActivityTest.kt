/*
 * Robolectric tests that start MainActivity and check the maps it sends Dart over the "events"
 * channel, each with an "event" name and sometimes a "key". Every test goes through launch, which
 * checks how the manifest resolves the intent, builds and sets up the activity, and only then
 * listens on the engine's messenger. Events raised during creation therefore reach received only
 * when the activity's EventSink replays its queue.
 */
package ru.oblenex.atoto

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Looper
import android.view.KeyEvent
import io.flutter.embedding.android.FlutterActivity.Companion.FLUTTER_VIEW_ID
import io.flutter.embedding.android.FlutterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds events in arrival order; it builds up across every launch within one test.
     */
    private val received = ArrayList<Any?>()
    private lateinit var controller: ActivityController<MainActivity>

    private fun search(query: String?) = Intent("com.google.android.gms.actions.SEARCH_ACTION").putExtra("query", query)

    /**
     * This must run before launch so that the low-memory state is already set when the activity is
     * created.
     */
    private fun lowMemory() = shadowOf(context.getSystemService(ActivityManager::class.java))
        .setMemoryInfo(ActivityManager.MemoryInfo().apply { lowMemory = true })

    /** Opens MainActivity as the manifest resolves the intent, then listens as Dart would. */
    private fun launch(intent: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!): MainActivity {
        val info = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // Pairing name and mode lets one assertion report both; singleTop is what lets
        // controller.newIntent reach the already running activity.
        assertEquals(MainActivity::class.java.name to ActivityInfo.LAUNCH_SINGLE_TOP, info.name to info.launchMode)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Listening after setup means events raised while the activity was created arrive here all
        // at once, in the order they were queued.
        controller.get().flutterEngine!!.dartExecutor.binaryMessenger.listen("events") { received.add(it) }
        return controller.get()
    }

    @Test fun start() {
        val activity = launch()
        assertTrue(activity.findViewById<FlutterView>(FLUTTER_VIEW_ID).isFocusable)
        assertSame(activity.eventSink, activity.flutterEngine!!.dartExecutor.binaryMessenger.streamHandlers["events"])
        assertEquals(emptyList<Any>(), received)
    }

    @Test fun voiceSearchAtLaunchNeedsQuery() {
        // A search intent with a null query adds nothing, so after the second launch the list
        // holds only the "rock" event.
        launch(search(null))
        assertEquals(emptyList<Any>(), received)
        launch(search("rock"))
        assertEquals(listOf(mapOf("event" to "onSearch", "key" to "rock")), received)
    }

    @Test fun voiceSearchWhileRunning() {
        launch()
        controller.newIntent(search("jazz"))
        assertEquals(listOf(mapOf("event" to "onSearch", "key" to "jazz")), received)
    }

    @Test fun lowMemoryAtCreation() {
        lowMemory()
        launch()
        assertEquals(listOf(mapOf("event" to "lowMemoryDetect")), received)
    }

    @Test fun pictureInPicture() {
        val activity = launch()
        activity.onPictureInPictureModeChanged(true, Configuration())
        activity.onPictureInPictureModeChanged(false, Configuration())
        assertEquals(listOf(true, false).map { mapOf("event" to "onPIPChanged", "key" to it) }, received)
    }

    @Test fun memoryPressure() {
        // The trim level is passed through unchanged as the key, so 15 comes back as 15.
        launch().onTrimMemory(15)
        assertEquals(listOf(mapOf("event" to "onMemoryPressure", "key" to 15)), received)
    }

    @Test fun dpadCenterFromDevice3IsResentToFlutterView() {
        val activity = launch()
        val keys = ArrayList<KeyEvent>()
        activity.findViewById<FlutterView>(FLUTTER_VIEW_ID).setOnKeyListener { _, _, e -> keys.add(e) }
        controller.windowFocusChanged(true)
        fun key(code: Int, device: Int) = KeyEvent(1, 2, KeyEvent.ACTION_DOWN, code, 0, 0, device, 0)
        // Device 3's DPAD_CENTER is consumed without reaching the view's listener until the main
        // looper runs.
        assertTrue(activity.dispatchKeyEvent(key(KeyEvent.KEYCODE_DPAD_CENTER, 3)))
        assertEquals(emptyList<KeyEvent>(), keys)
        shadowOf(Looper.getMainLooper()).idle()
        // Other devices and keys take the normal path; a null event is consumed.
        assertTrue(activity.dispatchKeyEvent(key(KeyEvent.KEYCODE_DPAD_CENTER, 5)))
        assertTrue(activity.dispatchKeyEvent(key(KeyEvent.KEYCODE_ENTER, 3)))
        // The held event arrives first with device 0, so the result is 23 to 0, then the two
        // events that went straight through.
        assertEquals(listOf(23 to 0, 23 to 5, 66 to 3), keys.map { it.keyCode to it.deviceId })
        assertTrue(activity.dispatchKeyEvent(null))
    }

    @Test fun eventsBeforeDartListensKeepTheirOrder() {
        lowMemory()
        launch(search("pop")).onTrimMemory(5)
        // Two events are queued before listening and one is sent after it, and all three must keep
        // their order.
        assertEquals(listOf("onSearch", "lowMemoryDetect", "onMemoryPressure"), received.map { (it as Map<*, *>)["event"] })
    }
}
