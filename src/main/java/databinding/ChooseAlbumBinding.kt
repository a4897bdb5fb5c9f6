/*
 * View binding that finds the three option text views in the given root, using the R class
 * imported from package common.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import common.R

/** Binding for R.layout.choose_album (take a photo, pick from the album, cancel). */
class ChooseAlbumBinding private constructor(
    private val rootView: View,
    val tvCamera: TextView,
    val tvAlbum: TextView,
    val tvCancel: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each id is required, and a missing one throws NullPointerException from !! at bind time.
         */
        fun bind(root: View) = ChooseAlbumBinding(
            root,
            root.findViewById(R.id.tv_camera)!!,
            root.findViewById(R.id.tv_album)!!,
            root.findViewById(R.id.tv_cancel)!!,
        )
    }
}
