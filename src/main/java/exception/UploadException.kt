package exception

/** 文件上传失败 */
class UploadException(message: String) : Exception(message)
