/*
 * Visibility listener that forwards the menu's show and hide events to
 * FloatMenuView.setMenuVisible, passing true or false for the held menu.
 */
package gameviews;

import com.cmcm.cmgame.common.view.FloatMenuView;

/**
 * 浮动菜单动画事件
 */
public class FloatMenuVisibilityListener implements FloatMenuView.VisibilityListener {
    public final FloatMenuView menu;

    public FloatMenuVisibilityListener(FloatMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void show() {
        FloatMenuView.setMenuVisible(menu, true);
    }

    @Override
    public void hide() {
        FloatMenuView.setMenuVisible(menu, false);
    }

}
