/*
 * Describes one installed package; isSystem defaults to false and every other field must be given.
 */
package app.device.info

data class PackageItem(
        val isSystem: Boolean = false,
        val name: String?,
        val packageName: String?,
        val installTime: Long,
        val updateTime: Long,
)
