/*
 * Forwards Android activity events to Flutter as maps passed through an EventSink registered on
 * the "events" EventChannel. Voice-search intents, picture-in-picture changes, memory pressure and
 * a low-memory check at creation each become a map with an "event" name and, for most, a "key"
 * value. A DPAD center key from device 3 is rebuilt and sent through an input connection that
 * onResume binds to the Flutter view.
 */
package ru.oblenex.atoto

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import events.EventSink
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel

class MainActivity : FlutterActivity() {
    /**
     * Assigned in onResume and read in dispatchKeyEvent.
     */
    lateinit var inputConnection: BaseInputConnection
    val eventSink = EventSink()
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // Every event map in this class goes through this sink.
        EventChannel(flutterEngine.dartExecutor.binaryMessenger, "events").setStreamHandler(eventSink)
    }
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // A null event is consumed here and never reaches super.
        if (event == null) return true
        // DPAD center presses from device 3 are re-sent through the Flutter view's input connection
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (event.deviceId == 3) {
                val copy = KeyEvent(event.downTime, event.eventTime, event.action, KeyEvent.KEYCODE_DPAD_CENTER, event.repeatCount, event.metaState, event.modifiers, KeyEvent.KEYCODE_DPAD_CENTER)
                inputConnection.sendKeyEvent(copy)
                // Returning true keeps the original event from also being dispatched normally.
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }
    fun handleVoiceSearch(intent: Intent) {
        Log.i("flutter Search", "handleVoiceSearch: ${intent.toUri(0)}")
        // Only this action with a non-null "query" extra produces an onSearch event; any other
        // intent is just logged.
        if (intent.action == "com.google.android.gms.actions.SEARCH_ACTION") {
            val query = intent.getStringExtra("query")
            if (query != null) {
                val eventData = HashMap<String, Any>()
                eventData["event"] = "onSearch"
                eventData["key"] = query
                eventSink.success(eventData)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checks the launching intent here, while onNewIntent checks intents that arrive later.
        handleVoiceSearch(intent)
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)
        // This check runs once per creation, and its event has no "key" entry.
        if (memInfo.lowMemory) {
            val eventData = HashMap<String, Any>()
            eventData["event"] = "lowMemoryDetect"
            eventSink.success(eventData)
        }
    }
    override fun onResume() {
        super.onResume()
        val flutterView = findViewById<FlutterView>(FLUTTER_VIEW_ID)
        // A new connection is built on every resume, bound to the view found by FLUTTER_VIEW_ID.
        inputConnection = BaseInputConnection(flutterView, false)
    }
    override fun onNewIntent(intent: Intent) {
        Log.i("flutter Search", "onNewIntent: $intent")
        super.onNewIntent(intent)
        handleVoiceSearch(intent)
    }
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        val eventData = HashMap<String, Any>()
        eventData["event"] = "onPIPChanged"
        // "key" is true when entering picture-in-picture and false when leaving.
        eventData["key"] = isInPictureInPictureMode
        eventSink.success(eventData)
    }
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        val eventData = HashMap<String, Any>()
        eventData["event"] = "onMemoryPressure"
        // "key" holds the trim level integer exactly as the system passed it.
        eventData["key"] = level
        eventSink.success(eventData)
    }
}
