package banner

/** Posted when a banner slot of the city page changes. */
class BannerEvent
