/*
 * Reads the message type and id from the "bundle_name" extra and composes MessageAppTheme with
 * them and this activity. isOfficeFile and fileTypeIcon lowercase the extension and drop one
 * leading dot first, so "DOCX", ".docx" and "docx" are treated alike.
 */
package com.nornelor.phoenix.message

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AudioFileIcon
import app.icons.CompressedFileIcon
import app.icons.ExcelFileIcon
import app.icons.IcPictureFile
import app.icons.IcPptFile
import app.icons.IcVideoFile
import app.icons.IcWordFile
import app.icons.OtherFileIcon
import app.icons.PdfFileIcon
import app.main.BaseActivity
import app.message.MessageListViewModel
import icons.AppIcons

/**
 * 通用消息详情：按 message_type 与 message_id 获取消息，显示标题、发布人、内容与附件，并标为已读。
 */
class GeneralMessageDetail : BaseActivity() {
    /**
     * Created lazily on first access and scoped to this activity.
     */
    val viewModel by viewModels<MessageListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.getBundleExtra("bundle_name")
        // An absent key gives null rather than getInt's default of 0, and a missing bundle also
        // gives null, so null reaches MessageAppTheme in both cases.
        val messageType = extras?.takeIf { it.containsKey("message_type") }?.getInt("message_type")
        val messageId = extras?.takeIf { it.containsKey("message_id") }?.getInt("message_id")
        setContent { MessageAppTheme(messageType, this, messageId) }
    }

    /** 办公文档由在线预览打开；扩展名带不带点都可以 */
    fun isOfficeFile(extension: String?) = extension?.lowercase()?.removePrefix(".") in setOf("doc", "docx", "xls", "xlsx", "ppt", "pptx")

    /** 附件的文件类型图标 */
    fun fileTypeIcon(extension: String?) = FileTypeIcon(
        when (extension?.lowercase()?.removePrefix(".")) {
            "doc", "docx" -> AppIcons.IcWordFile
            "xls", "xlsx" -> AppIcons.ExcelFileIcon
            "ppt", "pptx" -> AppIcons.IcPptFile
            "pdf" -> AppIcons.PdfFileIcon
            "jpg", "jpeg", "png", "gif", "bmp", "webp" -> AppIcons.IcPictureFile
            "mp4", "mov", "avi", "mkv" -> AppIcons.IcVideoFile
            "mp3", "wav", "aac", "m4a", "amr" -> AppIcons.AudioFileIcon
            "zip", "rar", "7z", "tar", "gz" -> AppIcons.CompressedFileIcon
            else -> AppIcons.OtherFileIcon
        }
    )

    /**
     * Holder returned by fileTypeIcon; a null or unlisted extension, such as "txt", gets
     * OtherFileIcon.
     */
    class FileTypeIcon(val icon: ImageVector)
}
