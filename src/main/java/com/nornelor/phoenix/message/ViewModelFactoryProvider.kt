/*
 * Supplies the activity's default ViewModel factory each time it is invoked, as a plain function
 * value.
 */
package com.nornelor.phoenix.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
