/*
 * Holds one page of growth records with the total count, the current growth and integral values,
 * and the next page number.
 */
package app.data.model2

import app.util.StringUtils

/**积分列表*/
data class GrowthRecordListData(
    val list: List<GrowthRecordData>,
    /**总数*/
    val total: Int,
    /**当前成长值*/
    val growth: Int,
    /**积分*/
    val integral: Int,
    /**下一页: 0最后页 */
    val next_page: Int
) {
    /**
     * Only a next_page of 0 ends paging, and neither total nor the list size is checked. So an
     * empty list with a nonzero next_page still reports more pages.
     */
    fun noMore(): Boolean = next_page == 0

    override fun toString(): String {
        val sb = StringUtils.startBuilder("GrowthRecordListData(")
            .append("list=").append(list).append(", ")
            .append("total=").append(total).append(", ")
            .append("growth=").append(growth).append(", ")
            .append("integral=").append(integral).append(", ")
            .append("next_page=").append(next_page)
            .append(')')
        return sb.toString()
    }

}
