/*
 * Gathers the views of a profile-style screen under a ConstraintLayout root. Among them are four
 * triangle shapes, two rows, a SmartRefreshLayout around a RecyclerView, a nested title-bar
 * binding and seven text fields. The constructor takes the whole view set in a fixed order and
 * keeps the needed views as final fields. Callers then read these directly, and getRoot returns
 * the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.TriangleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ProfileBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The four triangles share a type, so which is which depends only on their order in the
     * constructor.
     */
    @NonNull
    public final TriangleView triangle1;

    @NonNull
    public final TriangleView triangle2;

    @NonNull
    public final TriangleView triangle3;

    @NonNull
    public final TriangleView triangle4;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    /**
     * A refresh container inside the screen, not the root, so getRoot does not return it.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A nested binding rather than a View; the title bar's views are reached through its fields.
     */
    @NonNull
    public final TitleBarBinding included;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * text1 to text7 are picked by position among seventeen TextView arguments. For example, text4
     * is the fifth TextView argument, after extraText1, and text7 is the fourteenth.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    /**
     * Thirty-one positional arguments, many sharing a type (four TriangleViews, three
     * LinearLayouts, two ConstraintLayouts, seventeen TextViews). A misordered pair of same-typed
     * arguments still compiles but binds the wrong view.
     */
    public ProfileBinding2(@NonNull ConstraintLayout rootLayout, @NonNull TriangleView triangle1,
            @NonNull TriangleView triangle2, @NonNull TriangleView triangle3,
            @NonNull TriangleView triangle4, @NonNull ImageView image,
            @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull ConstraintLayout firstSection, @NonNull LinearLayout thirdRow,
            @NonNull ConstraintLayout secondSection, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TitleBarBinding included, @NonNull RecyclerView recyclerView,
            @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
            @NonNull TextView extraText1, @NonNull TextView text4, @NonNull TextView extraText2,
            @NonNull TextView extraText3, @NonNull TextView text5, @NonNull TextView extraText4,
            @NonNull TextView text6, @NonNull TextView extraText5, @NonNull TextView extraText6,
            @NonNull TextView extraText7, @NonNull TextView text7, @NonNull TextView extraText8,
            @NonNull TextView extraText9, @NonNull TextView extraText10) {
        this.rootLayout = rootLayout;
        this.triangle1 = triangle1;
        this.triangle2 = triangle2;
        this.triangle3 = triangle3;
        this.triangle4 = triangle4;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.refreshLayout = refreshLayout;
        this.included = included;
        this.recyclerView = recyclerView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
    }

    /**
     * Returns the ConstraintLayout root, the first argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
