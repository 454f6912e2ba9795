/*
 * Wraps one mutable, nullable map from string keys to values of any type.
 */
package app.data.model

data class MeiqiaClient(
    var client: Map<String, Any>?
)
