package app.data.model2

/**
 * The data of /v2/advertise/list: the banners of one position.
 */
data class BannerListData(
        val list: List<BannerData>? = null
)
