package app.data.model;

/**
 * The reply of a login by password or by a bound phone: the login envelope (token, token type
 * and user id in data).
 */
public class LoginResult extends LoginResponse {
}
