/*
 * Carries the fields of a login result: an auth code, a token with its type, a user id, a Captcha
 * object and a bind state. Plain accessors store and return values, except that the bind state is
 * held as a nullable Integer.
 */
package app.data.model;

public class LoginResult2 {
    private String auth_code;
    public Captcha getCaptcha() {
        return captcha;
    }

    private Captcha captcha;

    /**
     * 是否绑定
     */
    private Integer is_bind;

    private String token;
    private String token_type;
    private int user_id;

    public String getAuth_code() {
        return auth_code;
    }

    /**
     * A null is_bind comes back as -1, so callers get an int in every case. For example, a fresh
     * object returns -1, while after setIs_bind(0) it returns 0.
     */
    public int getIs_bind() {
        return is_bind==null?-1:is_bind;
    }

    public String getToken() {
        return token;
    }

    public String getToken_type() {
        return token_type;
    }

    public int getUser_id() {
        return user_id;
    }


    public void setCaptcha(Captcha captcha) {
        this.captcha = captcha;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
