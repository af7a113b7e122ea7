package model

/**
 * A row of a list whose adapter picks the row's layout by view type.
 */
open class Bean {
    open fun getViewType(): Int {
        return 0
    }
}
