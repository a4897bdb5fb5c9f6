package icons

/** 应用自己的矢量图标集；各图标是它的扩展属性（app.icons） */
object AppIcons
