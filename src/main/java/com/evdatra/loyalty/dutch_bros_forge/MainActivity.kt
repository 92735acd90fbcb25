/*
 * Registers Flutter method channels and answers Dart calls: one returns the device's ANDROID_ID,
 * two are handed to MethodCallHandler instances built with 0 and 1, and one starts the
 * order-status service. Live-activity arguments are read from a loosely typed map into typed
 * values with defaults, checked against the notification permission, then packed by
 * startLiveActivity into Intent extras that OrderStatusService reads under the same keys.
 */
package com.evdatra.loyalty.dutch_bros_forge

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import app.channel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * Exposes the device_info_repository, memory_state and order_activity channels always, and the
 * live_activity channel only on newer platform releases.
 */
class MainActivity : FlutterActivity() {

    private val deviceInfoChannel = "device_info_repository"
    private val liveActivityChannel = "live_activity"

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        val delegate = this.delegate
        // Generated plugins are registered only when the engine was not supplied by a host, which
        // includes the case of a missing delegate.
        if (delegate == null || !delegate.isFlutterEngineFromHost) {
            GeneratedPluginRegistrant.registerPlugins(flutterEngine)
        }

        val messenger = flutterEngine.dartExecutor.binaryMessenger

        MethodChannel(messenger, deviceInfoChannel).setMethodCallHandler { call, result ->
          when (call.method) {
            "getDeviceId" -> {
              // The annotation only silences the lint warning about reading a hardware identifier
              // and changes nothing at runtime.
              @SuppressLint("HardwareIds")
              val androidId = Settings.Secure.getString(
                this.contentResolver,
                Settings.Secure.ANDROID_ID
              )
              // A null ANDROID_ID is sent to Dart as an empty string, so Dart always receives a
              // String.
              result.success(androidId ?: "")
            }

            else -> result.notImplemented()
          }
        }
        MethodChannel(messenger, "memory_state").setMethodCallHandler(MethodCallHandler(this, 0))
        MethodChannel(messenger, "order_activity").setMethodCallHandler(MethodCallHandler(this, 1))

        // Below API 36 this channel is never registered, so Dart calls to startLiveActivity find
        // no handler rather than an error result from this code.
        if (Build.VERSION.SDK_INT >= 36 /* BAKLAVA */) {
          MethodChannel(
                messenger,
                liveActivityChannel
              )
              .setMethodCallHandler { call,
                                      result ->
                              when (call.method) {
                                "startLiveActivity" -> {
                                  // Arguments that are not a map make args null, and then every
                                  // field below falls back to its default.
                                  val args = call.arguments as? Map<String, Any>
                                  val deliveryMode = args?.get("deliveryMode") as? String ?: ""
                                  val storeName = args?.get("storeName") as? String ?: ""
                                  // Accepting any Number takes whatever boxed numeric type
                                  // arrives; toInt truncates, so 90.7 becomes 90, and a missing
                                  // value gives 0.
                                  val secondsUntilReady = (args?.get("secondsUntilReady") as? Number)?.toInt() ?: 0

                                  val orderId = args?.get("orderId") as? String ?: ""
                                  val pickUpTime = args?.get("pickUpTime") as? String ?: ""
                                  val pickUpAddress = args?.get("pickUpAddress") as? String ?: ""
                                  val shopLat = (args?.get("shopLat") as? Number)?.toDouble() ?: 0.0
                                  val shopLong = (args?.get("shopLong") as? Number)?.toDouble() ?: 0.0

                                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // POST_NOTIFICATIONS is a runtime permission from API 33 on,
                                    // so it is checked before the service is started.
                                    val permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                                    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                                      startLiveActivity(deliveryMode, storeName, secondsUntilReady, orderId, pickUpTime, pickUpAddress, shopLat, shopLong)
                                      result.success(true)
                                    } else {
                                      // Without the permission the service is not started and Dart
                                      // gets a PERMISSION_DENIED error rather than false.
                                      result.error("PERMISSION_DENIED", "POST_NOTIFICATIONS permission is required to start Live Activity", null)
                                    }
                                  } else {
                                    startLiveActivity(deliveryMode, storeName, secondsUntilReady, orderId, pickUpTime, pickUpAddress, shopLat, shopLong)
                                    result.success(true)
                                  }
                                }
                                else -> result.notImplemented()
                              }
                            }
        }
      }

  fun startLiveActivity(
          deliveryMode: String,
          storeName: String,
          secondsUntilReady: Int,
          orderId: String,
          pickUpTime: String,
          pickUpAddress: String,
          shopLat: Double,
          shopLong: Double
      ) {
          // These extra keys must equal the ones OrderStatusService.onStartCommand reads, because
          // a misspelled key silently yields its default there.
          val serviceIntent = Intent(this, OrderStatusService::class.java).apply {
              putExtra("deliveryMode", deliveryMode)
              putExtra("storeName", storeName)
              putExtra("secondsUntilReady", secondsUntilReady)
              putExtra("orderId", orderId)
              putExtra("pickUpTime", pickUpTime)
              putExtra("pickUpAddress", pickUpAddress)
              putExtra("shopLat", shopLat)
              putExtra("shopLong", shopLong)
          }
          // startForegroundService obliges the service to call startForeground shortly after
          // starting, which OrderStatusService does before scheduling anything.
          startForegroundService(serviceIntent)
      }
}
