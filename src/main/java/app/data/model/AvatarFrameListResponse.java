package app.data.model;

/**
 * The avatar frames the user can pick from: the envelope with the frame list in data (null when
 * missing).
 */
public class AvatarFrameListResponse extends BaseResponse2 {
    private AvatarFrameDataList data;

    public AvatarFrameDataList getData() {
        return data;
    }

    public void setData(AvatarFrameDataList data) {
        this.data = data;
    }
}
