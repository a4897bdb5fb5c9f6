/*
 * Lookup table that maps message type ids to a title, a group id and an icon, with lookups that
 * fall back when an id is unknown.
 */
package app.message

import androidx.annotation.DrawableRes
import com.nornelor.phoenix.R

/**
 * 消息类型表：每个类型（typeId）的名称、图标和所属的消息分组（groupId）。
 */
object MessageTypes {
    enum class MessageTypeEnum(val value: Int, val title: String, val groupId: Int, @DrawableRes val icon: Int) {
        NEWS(1, "新闻", 1, R.drawable.ic_type_news),
        NOTICE(2, "公告", 2, R.drawable.ic_type_notice),
        PROCESS_DONE(4, "流程通知", 4, R.drawable.ic_type_process),
        SYSTEM(5, "系统消息", 5, R.drawable.ic_type_system),
        /**
         * Types 6 and 7 both belong to group 3, and no type has value 3, so filterTypes(3) returns
         * CC_ME and TO_BE_PROCESS.
         */
        CC_ME(6, "抄送我的", 3, R.drawable.ic_type_process),
        TO_BE_PROCESS(7, "待处理", 3, R.drawable.ic_type_process);

        /** 筛选项显示的文字 */
        val label: String get() = title
    }

    /**
     * Linear search by value, null when no entry matches; so titleCodeOf(6) returns 3 and
     * titleCodeOf(99) returns 99.
     */
    private fun typeOf(typeId: Int) = MessageTypeEnum.entries.firstOrNull { it.value == typeId }

    /** 类型所属的分组；未知类型即为其本身 */
    fun titleCodeOf(typeId: Int): Int = typeOf(typeId)?.groupId ?: typeId

    /**
     * An unknown id gives an empty string; typeName maps null to -1, which matches no entry.
     */
    fun getTypeName(typeId: Int): String = typeOf(typeId)?.title.orEmpty()

    fun typeName(typeId: Int?): String = getTypeName(typeId ?: -1)

    @DrawableRes
    fun getTypeIcon(typeId: Int): Int = typeOf(typeId)?.icon ?: R.drawable.ic_message_icon_placeholder

    @DrawableRes
    fun iconOf(typeId: Int): Int = getTypeIcon(typeId)

    /** 分组内可以筛选的类型 */
    fun filterTypes(groupId: Int): List<MessageTypeEnum> = MessageTypeEnum.entries.filter { it.groupId == groupId }
}
