/*
 * Only ad_on lacks a default; constructors must always supply it.
 */
package app.data.model2

data class BannerData(
        val ad_id: Int = 0,
        val pic_url: String? = null,
        val target_url: String? = null,
        val ad_on: Int
)
