/*
 * Holds one nullable UserInfoData in info, so readers must handle its absence.
 */
package app.data.model

data class UserData(
    var info: UserInfoData?
)
