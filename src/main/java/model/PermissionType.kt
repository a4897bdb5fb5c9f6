/*
 * Requested permissions with a title and usage text; description just returns desc.
 */
package model

/** 应用申请的系统权限：名称与用途说明 */
enum class PermissionType(val title: String, val desc: String) {
    CAMERA("相机权限", "用于拍照上传图片、水印拍照"),
    STORAGE("存储权限", "用于从相册选择图片、上传文件"),
    LOCATION("位置权限", "用于在水印照片上显示当前位置");

    val description: String get() = desc
}
