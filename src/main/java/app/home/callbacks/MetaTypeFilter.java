/*
 * Stateless predicate for FilterGroupData that returns true only when unique_code equals
 * "game_meta_type". Intrinsics.areEqual compares with equals and gives false for a null code
 * instead of throwing.
 */
package app.home.callbacks;

import app.data.model2.FilterGroupData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 筛选 unique_code 为 game_meta_type 的分组
 *
 */
public final class MetaTypeFilter extends Lambda<Boolean> implements Function1<FilterGroupData, Boolean> {
   public static final MetaTypeFilter INSTANCE = new MetaTypeFilter();

   public MetaTypeFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(FilterGroupData it) {
       Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(Intrinsics.areEqual(it.getUnique_code(), "game_meta_type"));
    }
}
