package app.main.module.data.event;

/**
 * EventBus event posted once a login has succeeded, so open pages reload their user data.
 */
public class LoginSuccessEvent {
}
