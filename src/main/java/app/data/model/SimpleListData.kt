/*
 * Wraps a read-only list; covariant T lets SimpleListData<Sub> be used as SimpleListData<Super>.
 */
package app.data.model

data class SimpleListData<out T>(
    val list:List<T>
)
