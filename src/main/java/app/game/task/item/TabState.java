/*
 * Immutable value pairing a tab's integer state with an optional title, compared and hashed by
 * both fields.
 */
package app.game.task.item;

import kotlin.jvm.internal.Intrinsics;

public final class TabState {
    public final int state;
    public final String title;

    public TabState(int state, String title) {
        this.state = state;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TabState))
            return false;
        TabState that = (TabState) other;
        // Equal only when the states match and the titles are equal, with two null titles counting
        // as equal.
        return this.state == that.state ? Intrinsics.areEqual(this.title, that.title) : false;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MyTrailState(state=");
        builder.append(this.state);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // A null title contributes 0, so state 2 with no title hashes to 62.
        return this.state * 31 + (this.title == null ? 0 : this.title.hashCode());
    }
}
