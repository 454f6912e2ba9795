package app.task.adapter;

import androidx.viewbinding.ViewBinding;

import app.binding.adapter.BindingAdapter;

import java.util.List;

/**
 * An adapter of a task list (its items are the tasks shown).
 */
public abstract class TaskListAdapter<T, VB extends ViewBinding> extends BindingAdapter<T, VB> {

    public TaskListAdapter(List<T> list) {
        super(list);
    }

    public TaskListAdapter() {
        super();
    }
}
