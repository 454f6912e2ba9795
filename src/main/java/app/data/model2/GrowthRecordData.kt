/*
 * Holds one growth record entry: its date, its growth value, a description with that entry's
 * integral points, and a further integral value kept as Long while log_integral is an Int.
 */
package app.data.model2

import app.util.StringUtils

data class GrowthRecordData(
    /**时间*/
    val date: String?,
    /**成长值*/
    val growth: Int,
    /**积分描述*/
    val log_description: String?,
    /**积分*/
    val log_integral: Int,

    /**积分*/
    val integral: Long
) {
    override fun toString(): String {
        // The label already contains the first field name, so each later field brings its own
        // leading separator.
        return StringUtils.startBuilder("GrowthRecordData(date=").append(date)
            .append(", growth=").append(growth)
            .append(", log_description=").append(log_description)
            .append(", log_integral=").append(log_integral)
            .append(", integral=").append(integral)
            .append(')').toString()
    }
}
