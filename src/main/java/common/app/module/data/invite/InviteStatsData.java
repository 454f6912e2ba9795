package common.app.module.data.invite;

/**
 * The invite earnings summary: invited friends (this period and in total) and the money earned
 * from them, paid out and still waiting, in yuan.
 */
public class InviteStatsData {
    private int invite_num;
    private float invite_gain_arrived;
    private float invite_gain_waiting;
    private int total_invite_num;
    private float total_invite_gain;

    public int getInvite_num() {
        return invite_num;
    }

    public float getInvite_gain_arrived() {
        return invite_gain_arrived;
    }

    public float getInvite_gain_waiting() {
        return invite_gain_waiting;
    }

    public int getTotal_invite_num() {
        return total_invite_num;
    }

    public float getTotal_invite_gain() {
        return total_invite_gain;
    }
}
