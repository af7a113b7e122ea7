package event

/** Posted on the event bus when the main screen comes back to the front. */
class ActivityResumeEvent
