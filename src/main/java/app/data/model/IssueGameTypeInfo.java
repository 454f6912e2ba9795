package app.data.model;

import java.io.Serializable;

/**
 * The game a feedback record was filed under (IssueRecord). No page reads its fields yet, so it
 * holds none.
 */
public class IssueGameTypeInfo implements Serializable {
}
