package bean

/** A row of the city page list; MultiTypeAdapter picks the holder by the row's class. */
open class Bean
