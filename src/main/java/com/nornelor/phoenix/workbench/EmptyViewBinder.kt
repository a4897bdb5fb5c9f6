/*
 * Writes the tag given to the empty state into the hint view; a null tag shows "null".
 */
package com.nornelor.phoenix.workbench

import android.view.View
import common.ItemEmptyBinding

object EmptyViewBinder : (View, Any?) -> Unit {
    override fun invoke(view: View, tag: Any?) {
        ItemEmptyBinding.bind(view).hintView.text = tag.toString()
    }
}
