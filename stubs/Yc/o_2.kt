// Stands in for Flutter's MethodChannel.Result under its shipped name.
package Yc

interface o_2 : io.flutter.plugin.common.MethodChannel.Result
