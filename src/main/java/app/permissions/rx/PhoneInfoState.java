package app.permissions.rx;

/**
 * The answer for one runtime permission: granted, or denied with or without a reason worth
 * explaining (the system's "should show rationale").
 */
public class PhoneInfoState {

    public final String name;

    public final boolean granted;

    public final boolean rationaleNeeded;

    public PhoneInfoState(String name, boolean granted, boolean rationaleNeeded) {
        this.name = name;
        this.granted = granted;
        this.rationaleNeeded = rationaleNeeded;
    }
}
