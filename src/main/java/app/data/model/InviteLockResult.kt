package app.data.model

/**
 * Whether the account may invite: is_lock 0 = not locked; message says why when locked.
 */
class InviteLockResult {
    var is_lock: Int = 0
    var message: String? = null
}
