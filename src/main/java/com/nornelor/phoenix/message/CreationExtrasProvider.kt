/*
 * Supplies ViewModel creation extras on each call: the given provider's result when both the
 * provider and its result are non-null, otherwise the activity's defaults.
 */
package com.nornelor.phoenix.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras
}
