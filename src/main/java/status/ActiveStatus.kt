package status

/**
 * Activation states reported once per install (MmkvUtil.getActiveStatus keeps the last one).
 */
object ActiveStatus {
    const val ACTIVE_REAL = 1
}
