package app.data.model;

import java.io.Serializable;

/**
 * The withdrawal type a feedback record was filed under (IssueRecord). No page reads its fields yet, so it
 * holds none.
 */
public class IssueWithdrawalTypeInfo implements Serializable {
}
