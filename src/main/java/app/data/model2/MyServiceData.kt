/*
 * Describes one service entry by its icon, title, restriction status, corner type and content,
 * unread number and link URL.
 */
package app.data.model2

data class MyServiceData(
    
    val icon: String?,
    
    val title: String?,
    
    val restrict_status: Int,
    
    val corner_type: Int,
    
    val corner_content: String?,
    
    val unread_num: Int,
    
    val link_url: String?,
)
