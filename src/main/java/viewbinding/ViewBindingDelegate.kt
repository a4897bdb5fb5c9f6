/*
 * Binds a Fragment's view on first read and caches the binding until the fragment's view instance
 * changes.
 */
package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment 的视图绑定：首次读取时调用绑定类的静态 bind(View)。
 */
class ViewBindingDelegate<T : ViewBinding>(private val clazz: Class<T>) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null
    private var boundView: View? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        // The view is compared by identity, so a recreated view gets a fresh binding. requireView
        // throws if this is read while the fragment has no view.
        if (binding == null || boundView !== view) {
            binding = clazz.getMethod("bind", View::class.java).invoke(null, view) as T
            boundView = view
        }
        return binding!!
    }
}
