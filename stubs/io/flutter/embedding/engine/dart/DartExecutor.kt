// Stand-in for Flutter's DartExecutor: it executes no Dart and only gives the BinaryMessenger.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger

class DartExecutor {
    val binaryMessenger = BinaryMessenger()
}
