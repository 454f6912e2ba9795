package app.share.wechat;

/**
 * 微信分享场景，value 即 SendMessageToWX.Req 的 scene 值。
 */
public enum ShareScene {
    SceneTimeline(1),
    SceneFriend(0);

    public final int value;
    ShareScene(int value) { this.value = value; }
}
