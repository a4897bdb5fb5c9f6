/*
 * Display labels for personal information fields, as compile-time string constants.
 */
package profile

/** 个人信息各项的名称 */
object PersonalInfoLabels {
    const val nickname = "昵称"
    const val gender = "性别"
    const val birthday = "生日"
    const val phone = "手机号"
    const val school = "学校"
    const val college = "学院"
    const val counselor = "辅导员"
}
