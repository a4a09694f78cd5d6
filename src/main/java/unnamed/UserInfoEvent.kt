package unnamed

/** Posted when the user's info changed, so pages showing it load it again. */
class UserInfoEvent
