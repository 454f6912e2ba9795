/*
 * Shows one step tab of a game task. initView decodes the step from JSON in the fragment arguments
 * and shows a restriction row only when its text is non-empty and differs from the step title. It
 * then sets top margins or the adapter's first top line depending on whether the tab sits among
 * several tabs, and fills a TaskDetailAdapter with a copy of the step's list. When any step has no
 * progress or a nonzero is_receivable(), the list scrolls to the first step whose is_receivable()
 * is 0 and whose allowed member type is 0. For the first tab of the first type, while the guide
 * flag is set, the restriction row and the list are handed to NewUserTaskGuide as weak references,
 * which onDestroyView clears.
 */
package com.android.youzhuan.v2.fragment.gamedetail;

import app.sync.util.CommonUtils;

import ui.base.dialog.BaseFragment;
import ui.base.dialog.DialogView;
import app.ui.binding.ListPanelBinding;
import app.newuser.guide.NewUserTaskGuide;
import app.data.model2.ProjectStep;
import app.data.model2.StepProgress;
import app.data.model2.TaskStep;
import listeners.gamestep.GameStepLineCountTask;
import app.game.task.adapter.TaskDetailAdapter;
import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public final class GameStepTabFragment extends BaseFragment implements DialogView {

    /**
     * Fixed at 0 by the static initializer at the end of the class.
     */
    public static final int DEFAULT_POSITION;

    /**
     * Decoded from the "step" argument in initView; stays null before that, and after it when the
     * argument is absent, so every access below checks for null.
     */
    public ProjectStep tabStep;

    /**
     * Starts with no data; initView may turn off firstTopLineVisible, then fills it and attaches
     * it to the list.
     */
    public TaskDetailAdapter stepAdapter = new TaskDetailAdapter(null);

    @Override
    public ViewBinding createViewBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent; the root is cast to LinearLayout when the binding is built.
        View view = layoutInflater.inflate(com.zw.youpai.R.layout.fragment_game_tab, null, false);
        // Holds the id of the view being looked up, so a missing one can be named.
        int id = com.zw.youpai.R.id.layout_restrict;
        LinearLayout secondaryRow = (LinearLayout) view.findViewById(com.zw.youpai.R.id.layout_restrict);
        // id is moved forward before each lookup, so when one returns null the exception below
        // names the first missing view.
        if (secondaryRow != null) {
            id = com.zw.youpai.R.id.lv_lj;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(com.zw.youpai.R.id.lv_lj);
            if (recyclerView != null) {
                id = com.zw.youpai.R.id.tv_red_area;
                TextView text = (TextView) view.findViewById(com.zw.youpai.R.id.tv_red_area);
                if (text != null) {
                    ListPanelBinding inflate = new ListPanelBinding((LinearLayout) view, secondaryRow, recyclerView, text);
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
                    return inflate;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabStep = new Gson().fromJson(requireArguments().getString("step"), ProjectStep.class);
            // Missing keys read as 0 or false, which selects the first-tab and single-tab cases
            // below.
            int position = requireArguments().getInt("position");
            int typePosition = requireArguments().getInt("type_position");
            boolean multiTab = requireArguments().getBoolean("multi_tab");
            // True for a null step as well as for a null or empty restriction.
            boolean isEmpty = TextUtils.isEmpty(tabStep == null ? null : tabStep.getRestriction());
            // The restriction row is shown only when it differs from the step title.
            boolean restrictionShown = false;
            if (!isEmpty) {
                ProjectStep step = tabStep;
                String restriction = step == null ? null : step.getRestriction();
                ProjectStep titleStep = tabStep;
                // For example, a restriction equal to the title leaves restrictionShown false, so
                // the row is hidden below as if it were empty.
                if (!Intrinsics.areEqual(restriction, titleStep == null ? null : titleStep.getTitle())) {
                    restrictionShown = true;
                    ((ListPanelBinding) getBinding()).secondaryRow.setVisibility(0);
                    TextView textView = ((ListPanelBinding) getBinding()).text;
                    ProjectStep textStep = tabStep;
                    // The restriction is shown behind a fixed label; a null step would yield the
                    // label followed by "null".
                    textView.setText(Intrinsics.stringPlus("试玩范围:", textStep != null ? textStep.getRestriction() : null));
                    ((ListPanelBinding) getBinding()).text.post(new GameStepLineCountTask(this));
                    // With a single tab the visible row gets a 15dp top margin; params of any
                    // other type are left unchanged.
                    if (!multiTab) {
                        ViewGroup.LayoutParams layoutParams = ((ListPanelBinding) getBinding()).secondaryRow.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = CommonUtils.dp2px(15.0f);
                            ((ListPanelBinding) getBinding()).secondaryRow.setLayoutParams(layoutParams);
                        }
                    }
                }
            }
            // With the row hidden, multiple tabs move the 15dp top margin onto the list, while a
            // single tab turns off the adapter's first top line.
            if (!restrictionShown) {
                if (multiTab) {
                    ViewGroup.LayoutParams layoutParams2 = ((ListPanelBinding) getBinding()).recyclerView.getLayoutParams();
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin = CommonUtils.dp2px(15.0f);
                        ((ListPanelBinding) getBinding()).recyclerView.setLayoutParams(layoutParams2);
                    }
                } else {
                    stepAdapter.firstTopLineVisible = false;
                }
                ((ListPanelBinding) getBinding()).secondaryRow.setVisibility(8);
            }
            // Only the first tab of the first type registers its views, and only while the guide
            // flag is set; weak references keep the guide from holding the views alive.
            if (position == 0 && typePosition == 0 && NewUserTaskGuide.gameListOpened) {
                NewUserTaskGuide.guideHolder.viewRef = new WeakReference<>(((ListPanelBinding) getBinding()).secondaryRow);
                NewUserTaskGuide.tipHolder.viewRef = new WeakReference<>(((ListPanelBinding) getBinding()).recyclerView);
            }
            ((ListPanelBinding) getBinding()).recyclerView.addOnScrollListener(new GameStepTabFragment$ScrollListener());
            ((ListPanelBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            ProjectStep currentStep = tabStep;
            List<TaskStep> steps;
            // A mutable copy of the step's list, or null when there is no step or no list.
            List<TaskStep> copyList = currentStep != null && (steps = currentStep.getSteps()) != null
                    ? CollectionsKt.toMutableList(steps) : null;
            stepAdapter.setNewData(copyList);
            ((ListPanelBinding) getBinding()).recyclerView.setAdapter(stepAdapter);
            // Counts the steps whose reward is not receivable yet.
            int notReceivableCount = 0;
            if (!(copyList == null || copyList.isEmpty())) {
                Iterator<TaskStep> iterator = copyList.iterator();
                while (iterator.hasNext()) {
                    StepProgress progress = iterator.next().getProgress();
                    // The XOR with true undoes the outer negation, so a step counts when it has no
                    // progress or its is_receivable() is nonzero.
                    if ((!(progress == null || progress.is_receivable() != 0)) ^ true) {
                        notReceivableCount++;
                        // The count turns negative only after wrapping past Integer.MAX_VALUE,
                        // which is reported as an overflow.
                        if (notReceivableCount < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
            }
            // When no step counts, the list is left at its starting position.
            if (notReceivableCount != 0) {
                RecyclerView recyclerView = ((ListPanelBinding) getBinding()).recyclerView;
                // First receivable step open to every member type, or -1 if there is none.
                int targetPosition = 0;
                if (copyList != null) {
                    Iterator<TaskStep> stepIterator = copyList.iterator();
                    while (true) {
                        if (!stepIterator.hasNext()) {
                            // No step matched, so -1 is passed to scrollToPosition.
                            targetPosition = -1;
                            break;
                        }
                        TaskStep next = stepIterator.next();
                        StepProgress progress2 = next.getProgress();
                        boolean receivable = !(progress2 == null || progress2.is_receivable() != 0);
                        // Both tests must hold: with steps [no progress, is_receivable 0 and
                        // member type 0], the loop stops at index 1.
                        if (receivable && next.getAllowed_member_type() == 0) {
                            break;
                        }
                        targetPosition++;
                    }
                }
                recyclerView.scrollToPosition(targetPosition);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Both references are cleared whether or not this fragment set them, before the base class
        // tears down the view.
        NewUserTaskGuide.guideHolder.viewRef = null;
        NewUserTaskGuide.tipHolder.viewRef = null;
        super.onDestroyView();
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        // An anonymous presenter with no overrides, bound to this fragment.
        return new BasePresenter<DialogView>(this) {};
    }

    static {
        DEFAULT_POSITION = 0;
    }
}
