/*
 * Supplies the activity's ViewModelStore each time it is invoked, as a plain function value.
 */
package com.nornelor.phoenix.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
