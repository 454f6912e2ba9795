/*
 * Carries one boolean confirm flag, fixed at construction and exposed by getConfirm.
 */
package app.share.model;

public final class ShareConfirmEvent {
    private final boolean confirm;
    
    public ShareConfirmEvent(boolean confirm) {
        this.confirm = confirm;
    }
    
    public final boolean getConfirm() {
        return confirm;
    }
}
