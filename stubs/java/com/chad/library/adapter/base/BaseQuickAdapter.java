// Stand-in for BaseRecyclerViewAdapterHelper (not served here): only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Rows are inflated from the layout id given to the
 * constructor (or built by an overriding onCreateDefViewHolder) and bound through convert.
 *
 * All header views share one vertical container shown as the first row, so getHeaderLayoutCount
 * is 0 or 1. When an empty view is set and the data list is empty, the empty view is the only row.
 * Click positions handed to the listeners index the data list (the header row is subtracted).
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int HEADER_VIEW = 0x10000111;
    private static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    /**
     * The list the adapter shows (also returned by getData). Changes made to it directly need a
     * notify call.
     */
    public List<T> data;

    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    private Context context;
    private boolean holderClassResolved;
    private Class<?> holderClass;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Binds one data item to its row.
     */
    protected abstract void convert(VH holder, T item);

    /**
     * The data list (the same object as the data field).
     */
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Replaces the data list with the given instance (null means a new empty list).
     */
    public void setNewData(List<T> list) {
        if (list == data) {
            return;
        }
        data = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents of the current data list with the given items (null clears it). The
     * list instance is kept, so it must be mutable.
     */
    public void setList(Collection<? extends T> list) {
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the items to the data list and notifies the inserted range.
     */
    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int size = newData.size();
        data.addAll(newData);
        notifyItemRangeInserted(data.size() - size + getHeaderLayoutCount(), size);
        compatibilityDataSizeChanged(size);
    }

    /**
     * Removes the item at position (a data index) and notifies the rows from there on.
     */
    public void removeAt(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(adapterPosition);
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(adapterPosition, data.size() - position);
    }

    /**
     * Call after size items were inserted into the data list. When the list was empty before (so
     * the empty view may have been the only row), the whole adapter is refreshed.
     */
    protected void compatibilityDataSizeChanged(int size) {
        if (data.size() == size) {
            notifyDataSetChanged();
        }
    }

    /**
     * Adds a view at the end of the header container and returns its index there.
     */
    public int addHeaderView(View view) {
        boolean added = false;
        if (headerLayout == null) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            added = true;
        }
        detach(view);
        headerLayout.addView(view);
        int index = headerLayout.getChildCount() - 1;
        if (added && !isEmptyViewShown()) {
            notifyItemInserted(0);
        }
        return index;
    }

    /**
     * 1 when at least one header view was added, else 0.
     */
    public int getHeaderLayoutCount() {
        return headerLayout != null ? 1 : 0;
    }

    /**
     * Sets the view shown as the only row while the data list is empty. It is held in a container
     * row, so a later call swaps the content of that same row.
     */
    public void setEmptyView(View view) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(view.getContext());
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The row's own params carry its holder once shown, so they are kept and only resized.
        RecyclerView.LayoutParams containerParams = emptyLayout.getLayoutParams() instanceof RecyclerView.LayoutParams
                ? (RecyclerView.LayoutParams) emptyLayout.getLayoutParams()
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containerParams.width = lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT;
        containerParams.height = lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT;
        emptyLayout.setLayoutParams(containerParams);
        emptyLayout.removeAllViews();
        detach(view);
        emptyLayout.addView(view);
        notifyDataSetChanged();
    }

    private boolean isEmptyViewShown() {
        return emptyLayout != null && data.isEmpty();
    }

    /**
     * Registers child view ids whose clicks go to the OnItemChildClickListener.
     */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /**
     * The context of the RecyclerView this adapter is attached to.
     */
    public Context getContext() {
        if (context == null) {
            throw new IllegalStateException("The adapter is not attached to a RecyclerView yet");
        }
        return context;
    }

    @Override
    public int getItemCount() {
        if (isEmptyViewShown()) {
            return 1;
        }
        return getHeaderLayoutCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyViewShown()) {
            return EMPTY_VIEW;
        }
        if (headerLayout != null) {
            if (position == 0) {
                return HEADER_VIEW;
            }
            position--;
        }
        return getDefItemViewType(position);
    }

    /**
     * View type of the data item at the given data position. 0 unless overridden.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    private boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == EMPTY_VIEW;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        if (viewType == HEADER_VIEW) {
            detach(headerLayout);
            return createBaseViewHolder(headerLayout);
        }
        if (viewType == EMPTY_VIEW) {
            detach(emptyLayout);
            return createBaseViewHolder(emptyLayout);
        }
        VH holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder);
        return holder;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Creates the holder of a data row: inflates the constructor's layout id into parent.
     */
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return createBaseViewHolder(view);
    }

    /**
     * Wraps a row view in a holder. When the subclass declares a concrete holder class as its VH
     * type argument and that class has a (View) constructor, an instance of it is made; otherwise a
     * plain BaseViewHolder is used.
     */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        if (!holderClassResolved) {
            holderClass = findHolderClass();
            holderClassResolved = true;
        }
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> constructor;
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                    constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                    constructor.setAccessible(true);
                    return (VH) constructor.newInstance(this, view);
                }
                constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (VH) constructor.newInstance(view);
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                // No usable (View) constructor: fall back to the plain holder.
            }
        }
        return (VH) new BaseViewHolder(view);
    }

    /**
     * Resolves the VH type argument along the subclass chain, or null when it stays unresolved.
     */
    private Class<?> findHolderClass() {
        Class<?> cls = getClass();
        Type wanted = BaseQuickAdapter.class.getTypeParameters()[1];
        // Walk up collecting each level's generic superclass, then resolve from the top down.
        List<Class<?>> chain = new ArrayList<>();
        while (cls != null && cls != BaseQuickAdapter.class) {
            chain.add(cls);
            cls = cls.getSuperclass();
        }
        if (cls == null) {
            return null;
        }
        for (int i = chain.size() - 1; i >= 0; i--) {
            Class<?> sub = chain.get(i);
            Type superType = sub.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                return null;
            }
            ParameterizedType pt = (ParameterizedType) superType;
            Class<?> raw = (Class<?>) pt.getRawType();
            TypeVariable<?>[] params = raw.getTypeParameters();
            int index = -1;
            for (int p = 0; p < params.length; p++) {
                if (params[p].equals(wanted)) {
                    index = p;
                    break;
                }
            }
            if (index < 0) {
                return null;
            }
            Type arg = pt.getActualTypeArguments()[index];
            if (arg instanceof Class) {
                Class<?> found = (Class<?>) arg;
                if (BaseViewHolder.class.isAssignableFrom(found) && !Modifier.isAbstract(found.getModifiers())) {
                    return found;
                }
                return null;
            }
            if (arg instanceof ParameterizedType) {
                Class<?> found = (Class<?>) ((ParameterizedType) arg).getRawType();
                if (BaseViewHolder.class.isAssignableFrom(found) && !Modifier.isAbstract(found.getModifiers())) {
                    return found;
                }
                return null;
            }
            if (arg instanceof TypeVariable) {
                // Passed on to the next subclass level under a new name.
                wanted = arg;
                continue;
            }
            return null;
        }
        return null;
    }

    private void bindViewClickListener(final VH holder) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = dataPosition(holder);
                    if (position >= 0 && onItemClickListener != null) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            if (!child.isClickable()) {
                child.setClickable(true);
            }
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = dataPosition(holder);
                    if (position >= 0 && onItemChildClickListener != null) {
                        onItemChildClickListener.onItemChildClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
    }

    private int dataPosition(VH holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        position -= getHeaderLayoutCount();
        return position < data.size() ? position : -1;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (isFixedViewType(holder.getItemViewType())) {
            return;
        }
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.context = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedViewType(getItemViewType(position))) {
                        return grid.getSpanCount();
                    }
                    return previous != null ? previous.getSpanSize(position) : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
