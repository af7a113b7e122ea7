package model

/** A diary tag: its name and icon. */
data class TagItem(val name: String, val icon: Int)
