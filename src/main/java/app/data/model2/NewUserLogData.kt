/*
 * Carries a user ID, a description and two image strings, a head frame and a head image.
 */
package app.data.model2

data class NewUserLogData(

    val userID: Int,

    val description: String?,

    val whole_head_frame: String?,

    val head_img: String?
)
