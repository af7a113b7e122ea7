package status

/**
 * Activation states reported once per install (MmkvUtil.getActiveStatus keeps the last one).
 */
object ActiveStatus {
    const val NOT_ACTIVE = 0
    const val ACTIVE_REAL = 1
}
