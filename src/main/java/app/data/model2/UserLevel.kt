package app.data.model2

/** A membership level as the user header and the level cards show it. */
typealias UserLevel = UserVipLevelData
