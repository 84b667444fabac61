// Stand-in for Flutter's FlutterActivity and FlutterView: no engine and no Dart run. On create it
// makes a FlutterEngine, hands it to configureFlutterEngine and shows a focusable FlutterView.
package io.flutter.embedding.android

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    var flutterEngine: FlutterEngine? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = FlutterEngine().also { configureFlutterEngine(it) }
        setContentView(FlutterView(this).apply { id = FLUTTER_VIEW_ID })
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}

    companion object {
        @JvmField val FLUTTER_VIEW_ID = View.generateViewId()
    }
}

class FlutterView(context: Context) : FrameLayout(context) {
    init {
        isFocusable = true
    }
}
