package app.data.model;

import java.io.Serializable;

/**
 * The issue type a feedback record was filed under (IssueRecord). No page reads its fields yet, so it
 * holds none.
 */
public class IssueTypeInfo implements Serializable {
}
