/*
 * Groups an achievement series with a running total and answers status queries over its items:
 * counts, first or last items by status, and a progress percentage.
 */
package app.data.model2

data class AchievementData(
    val name: String?,
    val list: List<AchievementItemData>,
    val total: Int,
) {

    /**
     * Uses structural equality, so an equal duplicate resolves to its first position.
     */
    fun isLastItem(item: AchievementItemData): Boolean {
        return list.indexOf(item) == list.size - 1
    }

    //第一个未领取数据
    fun firstNotGetItem(): AchievementItemData? {
        return list.firstOrNull { it.status == 0 }
    }

    fun getProgress(): Int {
        // Integer percent of total against the first unclaimed item's limit, e.g. total 30 and
        // limit 50 give 60; with none unclaimed it divides by 1.
        return total * 100 / (firstNotGetItem()?.limit ?: 1)
    }

    //第一个可见数据，隐藏已领取数据
    fun firstVisibleItemPos(): Int {
        var firstVisible = -1
        for (index in list.indices) {
            if (list[index].status != 2) {
                firstVisible = index
                break
            }
        }
        // When every item is claimed it falls back to the last item; an empty list gives -1.
        if (firstVisible == -1) {
            firstVisible = list.lastIndex
        }
        return firstVisible
    }
    fun firstVisibleItem(): AchievementItemData {
        return list[firstVisibleItemPos()]
    }

    fun firstVisibleItemPos2(): Int {
        var firstVisible = list.indexOfFirst { it.status != 2 }
        if (firstVisible == -1) {
            firstVisible = list.lastIndex
        }
        return firstVisible
    }

    fun lastGetItem(): AchievementItemData? {
        return list.lastOrNull { it.status == 2 }
    }

    //待领取的成就数
    fun canGetCount(): Int {
        return list.count { it.status == 1 }
    }

    fun alreadyGotCount(): Int {
        return list.count { it.status == 2 }
    }

    fun firstGetItem(): AchievementItemData? {
        return list.firstOrNull { it.status == 2 }
    }

}
