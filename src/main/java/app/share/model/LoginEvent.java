package app.share.model;

/**
 * Posted on the EventBus once a user has signed in, so open screens reload their user data.
 */
public class LoginEvent {
}
