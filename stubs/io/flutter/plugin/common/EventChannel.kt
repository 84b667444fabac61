// Stand-in for Flutter's EventChannel and BinaryMessenger: no Dart runs. The messenger keeps each
// channel's stream handler under the channel's name; listen is what Dart's listen call does.
package io.flutter.plugin.common

class EventChannel(private val messenger: BinaryMessenger, private val name: String) {
    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink)
        fun onCancel(arguments: Any?)
    }

    fun interface EventSink {
        fun success(event: Any?)
    }

    fun setStreamHandler(handler: StreamHandler) {
        messenger.streamHandlers[name] = handler
    }
}

class BinaryMessenger {
    val streamHandlers = HashMap<String, EventChannel.StreamHandler>()

    fun listen(channel: String, events: EventChannel.EventSink) = streamHandlers.getValue(channel).onListen(null, events)
}
