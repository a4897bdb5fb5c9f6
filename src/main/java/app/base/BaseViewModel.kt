/*
 * Base view model that can look up Koin dependencies through KoinComponent.
 */
package app.base

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

open class BaseViewModel : ViewModel(), KoinComponent
