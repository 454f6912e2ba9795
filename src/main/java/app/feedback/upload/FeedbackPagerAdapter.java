package app.feedback.upload;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.user.feedback.FeedbackListFragment;

/**
 * Tabs of "我的反馈": all feedback, feedback being handled, feedback handled. The tab's status is
 * passed to its FeedbackListFragment as "type".
 */
public final class FeedbackPagerAdapter extends FragmentStatePagerAdapter {

    private static final String[] TITLES = {"全部", "处理中", "已处理"};

    private static final String[] STATUS = {"0", "1", "2"};

    public FeedbackPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return FeedbackListFragment.newInstance(STATUS[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
