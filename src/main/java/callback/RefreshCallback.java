package callback;

public interface RefreshCallback {
    /**
     * TelsaLiaHelper's listener treats errorCode above zero with success as a completed refresh.
     */
    boolean onRefresh(int errorCode, boolean success);
}
