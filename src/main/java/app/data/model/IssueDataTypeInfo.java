package app.data.model;

import java.io.Serializable;

/**
 * The data type a feedback record was filed under (IssueRecord). No page reads its fields yet, so it
 * holds none.
 */
public class IssueDataTypeInfo implements Serializable {
}
