package app.binding.adapter;

import app.draw.popup.InviteFragment;
import app.invite.ui.fragment.InviteV2Fragment;

import OooOOo.OooOoo0.Oooo0OO.OooOOOO_2;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.android.cyratra.v2.fragment.other.WebViewFragment;

import java.util.List;

public final class TabFragmentAdapter
extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments;

    @SuppressWarnings("unchecked")
    public TabFragmentAdapter(FragmentManager fragmentManager, List<? extends Fragment> list) {
        super(fragmentManager, 1);
        OooOOOO_2.OooO0o0(fragmentManager, "");
        OooOOOO_2.OooO0o0(list, "fragments");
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
        OooOOOO_2.OooO0o0(object, "object");
        if (!(object instanceof InviteFragment) && !(object instanceof InviteV2Fragment) && !(object instanceof WebViewFragment)) {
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
