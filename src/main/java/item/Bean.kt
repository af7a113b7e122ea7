package item

/**
 * A row of the weather detail page; itemType() is one of DetailViewTypes' ids and picks the holder.
 */
abstract class Bean : bean.Bean() {
    abstract fun itemType(): Int
}
