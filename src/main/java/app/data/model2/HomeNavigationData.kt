/*
 * Holds nullable navigation icons as a local pair of Ints and a remote pair of Strings.
 * iconsRemote is a var, so reassigning it changes equals and hashCode.
 */
package app.data.model2

import app.util.StringUtils

/**首页导航栏数据*/
data class HomeNavigationData(

    /**本地图标*/
    val iconsLocal: Pair<Int, Int>?,

    /**远程图标*/
    var iconsRemote: Pair<String, String>?
) {
    override fun toString(): String {
        return StringUtils.startBuilder("HomeNavigationData(iconsLocal=").append(iconsLocal)
            .append(", iconsRemote=").append(iconsRemote)
            .append(')').toString()
    }
}
