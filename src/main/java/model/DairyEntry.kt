package model

/**
 * One diary entry: when it was written ([time] in ms and its year, month 1..12, day), the text,
 * the mood, the chosen tags and the paths of the copied photos.
 */
class DairyEntry {
    var time: Long = 0
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var text: String = ""
    var emotion: Emotion = Emotion.VERY_GOOD
    var tags: List<TagItem> = emptyList()
    var photoPaths: List<String> = emptyList()
}
