package app.share.model;

/**
 * EventBus event: the user's profile changed; screens showing it reload it.
 */
public class UserInfoUpdateEvent {
}
