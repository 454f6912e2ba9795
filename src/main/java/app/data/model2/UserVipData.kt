/*
 * Holds a growth value plus nullable lists of VIP levels and group pairs.
 */
package app.data.model2

data class UserVipData(
        val growth: Int,
        val list: List<UserVipLevelData>?,
        val group_list: List<GroupPair>?
)
