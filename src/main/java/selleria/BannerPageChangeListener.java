/*
 * Keeps the page indicator in step with the promotion ViewPager. When the indicator follows
 * scrolling, onPageScrolled passes the fractional offset, the real page index and a direction
 * derived from pixel offsets. Otherwise onPageSelected moves it by whole pages. In looping mode,
 * adapter positions are shifted by one, and positions 0 and pageCount + 1 map to the last and
 * first pages.
 */
package selleria;

import androidx.viewpager.widget.ViewPager;

import com.cmcm.cmgame.common.promotebanner.ViewPagerIndicator;

/**
 * 推广位ViewPager滑动监听器
 */
public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ViewPagerIndicator indicator;
    /**
     * 上一次滑动事件的偏移量
     */
    public int lastOffset;


    public BannerPageChangeListener(ViewPagerIndicator indicator) {
        this.indicator = indicator;
        // -1 means no scroll event has been seen yet. Integer division makes -1 / 10 equal 0, so
        // the first event compares against group 0.
        this.lastOffset = -1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        if (!indicator.followScroll) {
            return;
        }

        boolean direction;
        // Offsets are grouped into 10-pixel buckets, so small jitter keeps the previous direction.
        // For example, going from 25 to 38 gives groups 2 and 3, so the direction is true. Going
        // from 31 to 38 stays in group 3 and reuses indicator.direction.
        int preGroup = this.lastOffset / 10;
        int nowGroup = positionOffsetPixels / 10;
        if (preGroup > nowGroup) {
            // 梯度下滑
            direction = false;
        } else if (preGroup < nowGroup) {
            // 梯度上涨
            direction = true;
        } else {
            // 梯度持平，使用上一次的方向
            direction = indicator.direction;
        }

        // Without looping, position modulo pageCount gives the real page. The pageCount > 0 check
        // avoids a division by zero and skips updates when there are no pages.
        if (indicator.pageCount > 0 && !indicator.looping) {
            indicator.updateIndicator(
                    positionOffset, position % indicator.pageCount, direction);
        } else if (indicator.pageCount > 0 && indicator.looping) {
            // For example, with pageCount 3, adapter positions 0 to 4 map to pages 2, 0, 1, 2 and
            // 0.
            int currentPosition;
            // 处理两个跳转为第一个和最后一个的事件
            if (position == 0) {
                currentPosition = indicator.pageCount - 1;
            } else if (position == indicator.pageCount + 1) {
                currentPosition = 0;
            } else {
                currentPosition = position - 1;
            }
            indicator.updateIndicator(
                    positionOffset, currentPosition, direction);
        }
        // 更新上一次滚动事件的位置参数
        this.lastOffset = positionOffsetPixels;
    }

    @Override
    public void onPageSelected(int position) {
        // Only one of the two callbacks drives the indicator. This one acts only when followScroll
        // is false, and always passes offset 0 and direction false.
        if (indicator.followScroll) {
            return;
        }
        if (indicator.pageCount > 0 && !indicator.looping) {
            indicator.updateIndicator(0.0F, position % indicator.pageCount, false);
        } else if (indicator.pageCount > 0 && indicator.looping) {
            int currentPosition;
            // 处理两个跳转为第一个和最后一个的事件
            if (position == 0) {
                currentPosition = indicator.pageCount - 1;
            } else if (position == indicator.pageCount + 1) {
                currentPosition = 0;
            } else {
                currentPosition = position - 1;
            }
            indicator.updateIndicator(0.0F, currentPosition, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
