package app.data.model;

/**
 * Whether to show a layer (a prompt) to the user, and its text: isLayer 1 = show (the layer
 * endpoints answer 0 = no, 1 or 2 = a kind of prompt); null when the reply had none.
 */
public class CheckRedPacketResult {
    public Integer isLayer;
    public String message;

    public Integer isLayer() {
        return isLayer;
    }

    public void setIsLayer(Integer isLayer) {
        this.isLayer = isLayer;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
