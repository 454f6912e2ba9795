package pay.shell;

/**
 * The result codes of a payment, each with the memo the result string carries.
 */
public enum ResultStatus {
    SUCCEEDED(9000, "处理成功"),
    PROCESSING(8000, "正在处理中"),
    FAILED(4000, "系统繁忙，请稍后再试"),
    CANCELED(6001, "用户取消"),
    NETWORK_ERROR(6002, "网络连接异常");

    public final int resultCode;
    public final String memo;

    ResultStatus(int resultCode, String memo) {
        this.resultCode = resultCode;
        this.memo = memo;
    }

    /** The status of a code; an unknown code counts as failed. */
    public static ResultStatus fromCode(int code) {
        for (ResultStatus status : values()) {
            if (status.resultCode == code) {
                return status;
            }
        }
        return FAILED;
    }
}
