/*
 * Groups one device's identifiers, hardware details and environment checks into a single value.
 */
package app.device.info

/**
 * All fields are nullable mutable strings, even the root and emulator flags.
 */
data class DeviceInfo(
        var uuid: String?,
        var oaid: String?,
        var platform: String?,
        var imei: String?,
        var imei2: String?,
        var imsi: String?,
        var registration_id: String?,
        var mac_address: String?,
        var wifi_bssid: String?,
        var is_root: String?,
        var is_emulator: String?,
        var device_brand: String?,
        var device_type: String?,
)
