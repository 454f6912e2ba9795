package app.magic.filter;

import androidx.core.util.Pools;

import com.cmcm.cmgame.magicdialog.bean.PopItemBean;

/**
 * What the popup filters look at.
 */
public final class FilterContext {

    private FilterContext() {
    }

    /**
     * The popup being checked. Entries are pooled: take one from pool under lock, clear item and
     * give it back after use.
     */
    public static final class Entry {

        public static final Object lock = new Object();

        public static final Pools.SimplePool<Entry> pool = new Pools.SimplePool<>(4);

        public PopItemBean item;
    }
}
