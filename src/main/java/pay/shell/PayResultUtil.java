/*
 * Builds strings shaped resultStatus={code};memo={memo};result={result} and keeps the latest
 * outcome in shared static fields.
 */
package pay.shell;

import app.util.StringUtils;

/**
 * Payment result utility
 */
public class PayResultUtil {
    public static boolean resultFlag;
    public static String resultMessage;

    public static String getCancelMessage() {
        // Status looked up for code 6001, formatted with an empty result.
        ResultStatus rs = ResultStatus.fromCode(6001);
        return formatResult(rs.resultCode, rs.memo, "");
    }

    public static String formatResult(int code, String memo, String result) {
        StringBuilder sb = new StringBuilder();
        sb.append("resultStatus={").append(code);
        sb.append("};memo={").append(memo);
        sb.append("};result={");
        return StringUtils.join(sb, result, "}");
    }
}
