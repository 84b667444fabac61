package events

import io.flutter.plugin.common.EventChannel

// Stream handler of the app's event channel: events sent before Dart listens wait here and are
// handed over, in order, when it listens; after that each event goes straight to Dart.
class EventSink : EventChannel.StreamHandler {
    private val pending = ArrayList<Any>()
    private var events: EventChannel.EventSink? = null

    fun success(event: Any) {
        val sink = events
        if (sink == null) pending.add(event) else sink.success(event)
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        this.events = events
        pending.forEach(events::success)
        pending.clear()
    }

    override fun onCancel(arguments: Any?) {
        events = null
    }
}
