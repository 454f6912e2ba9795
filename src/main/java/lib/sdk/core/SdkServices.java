package lib.sdk.core;

/**
 * Services the mini-game module shares with the app.
 */
public final class SdkServices {

    private SdkServices() {
    }

    /** Where the game page finds the app's account. */
    public static final class PopActivityHolder {

        private PopActivityHolder() {
        }

        public static final class Holder {
            /** The one account registry (static: reached through the class). */
            public static final AccountRegistry service = new AccountRegistry();

            private Holder() {
            }
        }
    }

    /** Holds the account registered last. */
    public static final class AccountRegistry {
        private volatile UserAccount account;

        public void register(UserAccount account) {
            this.account = account;
        }

        public UserAccount getAccount() {
            return account;
        }
    }
}
