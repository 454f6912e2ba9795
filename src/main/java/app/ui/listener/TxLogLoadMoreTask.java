/*
 * Load-more step for the withdraw log: takes the last loaded record's ChgID as a cursor, reloads
 * the log and clears the loading indicator.
 */
package app.ui.listener;

import app.data.model.ChargeRecord;

public class TxLogLoadMoreTask implements Runnable {
  public final MineTxLogRefreshListener holder;

  @Override
  public void run() {
    // logList must hold at least one ChargeRecord, otherwise get(size() - 1) throws.
    holder.activity.lastChgId = "" + ((ChargeRecord) holder.activity.logList.get(holder.activity.logList.size() - 1)).getChgID();
    holder.activity.loadTxLog();
    holder.activity.srv_txlog.setLoading(false);
  }

  public TxLogLoadMoreTask(MineTxLogRefreshListener holder) {
    this.holder = holder;
  }
}
