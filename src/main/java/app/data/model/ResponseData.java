package app.data.model;

/**
 * Data of the captcha and SMS code answers (v2/get_captcha, v2/auth/sms/sendcode): the picture
 * captcha's key and img, or, when the server asks for a captcha first, the captcha to show.
 */
public class ResponseData {
    private String key;
    private String img;
    private Captcha captcha;

    public String getKey() {
        return key;
    }

    public String getImg() {
        return img;
    }

    public Captcha getCaptcha() {
        return captcha;
    }
}
