/*
 * A Runnable that calls GameViewHolder.loadIcon for one holder, so the icon load can be posted or
 * delayed on a handler.
 */
package game.list.holder;

public class IconLoadTask implements Runnable {
    public final GameViewHolder holder;

    public IconLoadTask(GameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        GameViewHolder.loadIcon(holder);
    }
}
