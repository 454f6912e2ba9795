/*
 * Wraps a list of AvatarFrameData entries; the list itself may be null.
 */
package app.data.model

data class AvatarFrameDataList (
    var list: List<AvatarFrameData>?
)
