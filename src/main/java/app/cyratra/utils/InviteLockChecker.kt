package app.cyratra.utils

/**
 * Checks whether the account's inviting is locked and, when it is, shows why (see
 * InviteLockedChecker).
 */
object InviteLockChecker {

    @JvmStatic
    fun check() {
        InviteLockedChecker.checkInviteLockStatus()
    }

    @JvmStatic
    fun checkInviteLockStatus() {
        InviteLockedChecker.checkInviteLockStatus()
    }
}
