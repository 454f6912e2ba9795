package app.data.model;

/**
 * What the one-key-login SDK hands back on success (code 1000): the operator token to log in
 * with.
 */
public class TokenResult {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
