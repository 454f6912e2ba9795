/*
 * Describes one group of extra content, with columns, raw JSON rows, tabs and ranks, plus a
 * mutable expansion flag.
 */
package app.data.model2

import com.google.gson.JsonObject

data class ExtraGroup(
      val title: String?,
      val description: String?,
      val columns: List<ExtraColumn>?,
      val list: List<JsonObject>?,
      val tab_list: List<ExtraTab>?,
     var isExpand: Boolean,
     val distribute_date: String?,
     val rank_list: List<ExtraRank>?,
)
