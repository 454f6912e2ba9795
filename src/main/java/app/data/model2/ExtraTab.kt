/*
 * Holds a title, rows as Gson JsonObject values, and a columns list that can be reassigned.
 */
package app.data.model2

import com.google.gson.JsonObject

data class ExtraTab(
    val title: String?,
    val list: List<JsonObject>?,
    var columns: List<ExtraColumn>?

)
