package gamesdk.common.lang.text;

/** Starts a StringBuilder with a text, for log messages. */
public class StringBuilderHelper {

    public static StringBuilder builderOf(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
