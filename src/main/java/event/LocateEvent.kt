package event

/**
 * Posted on EventBus when the user asks to be located ("locate me" on the add-city screen).
 */
class LocateEvent
