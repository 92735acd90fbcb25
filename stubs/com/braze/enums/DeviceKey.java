// Stand-in for Braze's DeviceKey enum (two of its keys).
package com.braze.enums;

public enum DeviceKey {
    ANDROID_VERSION,
    MODEL
}
