/*
 * A Runnable that asks the holder's GameItemView to update, so the refresh can be posted to a
 * handler.
 */
package game.list.holder;

public class ItemUpdateTask implements Runnable {
    public final GameViewHolder holder;

    public ItemUpdateTask(GameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.gameItemView.update();
    }
}
