/*
 * Kotlin one-argument predicate, shared through the singleton instance, that returns true for a
 * filter group whose label list is null or empty and false otherwise.
 */
package app.home.callbacks;

import app.data.model2.FilterGroupData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

public final class EmptyLabelPredicate extends Lambda implements Function1 { // 空标签谓词函数
    public static final EmptyLabelPredicate instance = new EmptyLabelPredicate();

    public EmptyLabelPredicate() {
        super(1);
    }

        @Override
        public Object invoke(Object obj) {
            FilterGroupData group = (FilterGroupData) obj;
            Intrinsics.checkNotNullParameter(group, "it");
            Collection labels = group.getLabel_list();
            // A null list counts as empty, so callers need no separate null check.
            return Boolean.valueOf(labels == null || labels.isEmpty());
        }
}
