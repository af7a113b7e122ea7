package base

/** Base of the classes that hold a screen's ad slot state; it carries nothing itself. */
open class AdTemplate
