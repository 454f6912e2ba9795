package app.report.model;

import android.content.ContentValues;

/**
 * One report waiting to be sent: its kind (1 or 4 = a table of the format file, 7 = a built-in
 * event whose number is tableName), the table and the values.
 */
public class ReportMessage {
    public int type;
    public String tableName;
    public ContentValues values;
}
