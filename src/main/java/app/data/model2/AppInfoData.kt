/*
 * Holds nullable package, download, max OS version and emulator/root integer fields.
 */
package app.data.model2

data class AppInfoData(
        val app_pkg_name: String?,
        val app_pkg_size: String?,
        val app_download_url: String?,
        val max_os_version: Int?,

        val deny_emulator: Int?,
        val deny_rooted: Int?
)
