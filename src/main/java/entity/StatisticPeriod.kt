/*
 * Period for to-do statistics; type is the value sent in requests.
 */
package entity

/** 待办统计的时间范围，type 为接口参数 */
enum class StatisticPeriod(val type: Int) {
    WEEK(1),
    MONTH(2),
}
