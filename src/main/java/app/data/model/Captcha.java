package app.data.model;

/**
 * Image captcha the server sends when it wants one: the key to send back with the typed code,
 * and the address of the picture to show.
 */
public class Captcha {
    private String key;
    private String img;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
