package fraud

import apimodel.JsonModel

/** The fraud-detection ids of a device, with the time they were read. */
data class DeviceIdentifiers(val timestamp: Long, val guid: String, val muid: String, val sid: String) : JsonModel
