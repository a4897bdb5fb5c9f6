package app.message

/**
 * 消息类型表：typeId 所属的消息分组。
 */
object MessageTypes {
    fun titleCodeOf(typeId: Int): Int = typeId
}
