// Stand-in for AndroidAutoSize (see AutoSizeConfig.kt): the provider its manifest declares, which
// hands the application to AutoSizeConfig when the process starts.
package me.jessyan.autosize

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri

class InitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        AutoSizeConfig.getInstance().init(context!!.applicationContext as Application)
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
