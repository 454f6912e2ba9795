package app.report.model;

/**
 * One table of the report format file: its key (the table name) and the whole line that
 * describes its fields.
 */
public class ConfigEntry {
    public String key;
    public String name;
    public String rawLine;
}
