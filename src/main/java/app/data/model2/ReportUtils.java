/*
 * Filters goal entries by type code and turns column definitions plus JSON rows into a table of
 * strings. isLevelGoal and isRankGoal test for the type codes 30200 and 30100. levelGoalList and
 * rankGoalList use those tests to filter a list, returning a new mutable list that is empty for
 * null input. generateTableFromColumn builds a title row from the column names, then adds one row
 * per JSON object, reading each cell by its column's key. The table width is clamped to 3 or 4
 * cells whatever the column count.
 */
package app.data.model2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Report helpers
 */
public final class ReportUtils {

    /** Is it a level type goal */
    public static final boolean isLevelGoal(ExtraInfo goal) {
        // A null goal is never a level goal, which lets the list filter below drop null elements
        // without a separate check.
        return goal != null && goal.getType() == 30200;
    }

    /** Is it a ranking type goal */
    public static final boolean isRankGoal(ExtraInfo goal) {
        return goal != null && goal.getType() == 30100;
    }

    /** Level Goal List */
    public static final List<ExtraInfo> levelGoalList(@org.jetbrains.annotations.Nullable
    List<ExtraInfo> goals) {
        List<ExtraInfo> result;
        // Null input leads to an empty list rather than null, through the fallback at the end.
        if (goals == null) {
            result = null;
        } else {
            List<ExtraInfo> destination = new ArrayList<ExtraInfo>();
            Iterator<ExtraInfo> iterator = goals.iterator();
            while (iterator.hasNext()) {
                ExtraInfo element = iterator.next();
                // Source order is kept, and null elements are skipped because isLevelGoal rejects
                // them.
                if (isLevelGoal(element)) {
                    destination.add(element);
                }
            }
            result = destination;
        }
        // Reached only when goals was null, so callers never receive null.
        if (result == null) {
            result = new ArrayList<ExtraInfo>();
        }
        return result;
    }

    /** Ranking Goal List */
    public static final List<ExtraInfo> rankGoalList(@org.jetbrains.annotations.Nullable
    List<ExtraInfo> goals) {
        List<ExtraInfo> result;
        if (goals == null) {
            result = null;
        } else {
            List<ExtraInfo> destination = new ArrayList<ExtraInfo>();
            Iterator<ExtraInfo> iterator = goals.iterator();
            while (iterator.hasNext()) {
                ExtraInfo element = iterator.next();
                // Same filtering as levelGoalList, with the rank test instead.
                if (isRankGoal(element)) {
                    destination.add(element);
                }
            }
            result = destination;
        }
        if (result == null) {
            result = new ArrayList<ExtraInfo>();
        }
        return result;
    }

    /**
     * Check if the invitation has extra benefits
     */
    public static final boolean hasExtra(@org.jetbrains.annotations.Nullable
    GameStepExtraData invite) {
        // A null invite and a null extras collection both count as having no extra benefits.
        Collection<?> extras = invite == null ? null :
                invite.getProject_extra();
        if (extras != null &&
                !extras.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Generate table data based on columns: a title row, then one row per entry,
     * with at least 3 and at most 4 cells per row.
     */
    @org.jetbrains.annotations.NotNull
    public static final List<String[]>
    generateTableFromColumn(@org.jetbrains.annotations.Nullable
    List<com.google.gson.JsonObject> rows, @org.jetbrains.annotations.Nullable
    List<ExtraColumn> modelList) {
        // Example: 2 columns give a width of 3, leaving the third cell of every row null; 6
        // columns give 4, and the last two columns are ignored.
        int column = modelList == null ? 0 : modelList.size();
        int size = column < 3 ? 3 : column > 4 ? 4 : column;
        String[] columnTitle = new String[size];
        if (modelList != null) {
            int nextIndex = 0;
            for (ExtraColumn it : modelList) {
                int index = nextIndex++;
                // Columns past the clamped width are dropped so the index stays inside the array.
                if (index >= size) {
                    break;
                }
                columnTitle[index] = it.getName();
            }
        }

        List<String[]> result = new ArrayList<String[]>();
        // The title row always comes first, even when rows is null or empty.
        result.add(columnTitle);
        if (rows != null) {
            for (com.google.gson.JsonObject it : rows) {
                // Each data row has the same width as the title row, and cells with no column or
                // no usable value stay null.
                String[] temp = new String[size];
                if (modelList != null) {
                    int nextIndex = 0;
                    for (ExtraColumn type : modelList) {
                        int index = nextIndex++;
                        if (index >= size) {
                            break;
                        }
                        // A missing key gives null, which fails the instanceof test and leaves the
                        // cell null.
                        com.google.gson.JsonElement value = it.get(type.getKey());
                        // A cell is filled only when the value is a JsonPrimitive holding a String,
                        // Number or Boolean; any other value leaves it null.
                        if (value instanceof com.google.gson.JsonPrimitive) {
                            if (((com.google.gson.JsonPrimitive) value).isString()) {
                                temp[index] = it.get(type.getKey()).getAsString();
                            } else if (((com.google.gson.JsonPrimitive) value).isNumber()) {
                                // Numbers are stored as the text produced by their Number's
                                // toString.
                                temp[index] = it.get(type.getKey()).getAsNumber().toString();
                            } else if (((com.google.gson.JsonPrimitive) value).isBoolean()) {
                                temp[index] = String.valueOf(it.get(type.getKey()).getAsBoolean());
                            }
                        }
                    }
                }

                // The row is added even when every cell is null, so the table holds one row per
                // input object plus the title.
                result.add(temp);
            }
        }
        return result;
    }

    public ReportUtils() {
        super();
    }
}
