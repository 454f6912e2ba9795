package app.data.model;

/**
 * One page of upcoming (trailer) games: the envelope with the games and their total in data
 * (null when missing).
 */
public class GameHost extends BaseResponse2 {
    private ZalneRoListData data;

    public ZalneRoListData getData() {
        return data;
    }

    public void setData(ZalneRoListData data) {
        this.data = data;
    }
}
