/*
 * A mutable search bar advert entry with a nullable name and an integer id.
 */
package app.data.model

data class SearchBarAdData(
    var advert_name: String?,
    var advert_id: Int
)
