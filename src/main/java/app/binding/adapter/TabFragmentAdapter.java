/*
 * Pager adapter over a fixed list of prebuilt fragments: count and pages come straight from the
 * list, and getItem hands back the stored instance rather than creating one. Invite and web-view
 * pages report a changed position so a data-set change rebuilds them, and a failing state restore
 * is swallowed.
 */
package app.binding.adapter;

import app.draw.popup.InviteFragment;
import app.invite.ui.fragment.InviteV2Fragment;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.android.youzhuan.v2.fragment.other.WebViewFragment;

import java.util.List;

public final class TabFragmentAdapter
extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments;

    @SuppressWarnings("unchecked")
    public TabFragmentAdapter(FragmentManager fragmentManager, List<? extends Fragment> list) {
        // Behaviour 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(fragmentManager, "");
        Intrinsics.checkNotNullParameter(list, "fragments");
        this.fragments = (List<Fragment>) list;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int n) {
        return this.fragments.get(n);
    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        if (!(object instanceof InviteFragment) && !(object instanceof InviteV2Fragment) && !(object instanceof WebViewFragment)) {
            // Any other page keeps the base answer, POSITION_UNCHANGED, so it stays in place
            // across notifyDataSetChanged.
            return super.getItemPosition(object);
        }
        // POSITION_NONE: these pages are recreated on every data change
        return -2;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        try {
            super.restoreState(parcelable, classLoader);
        } catch (Exception e) {
            // A failed state restore is ignored.
        }
    }
}
