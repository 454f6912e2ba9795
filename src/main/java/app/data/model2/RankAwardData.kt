package app.data.model2

/**
 * 排名颁奖数据
 * */
data class RankAwardData(
    var title: String?,
    var desc: String?,
    val rank_list: List<ExtraRank>
)
