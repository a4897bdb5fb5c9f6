package ui

/** TextView 复合图标的位置 */
enum class DrawableLocation { START, END, TOP, BOTTOM }
