// Stand-in for Flutter's FlutterEngine: it runs no Dart and only carries the DartExecutor.
package io.flutter.embedding.engine

import io.flutter.embedding.engine.dart.DartExecutor

class FlutterEngine {
    val dartExecutor = DartExecutor()
}
