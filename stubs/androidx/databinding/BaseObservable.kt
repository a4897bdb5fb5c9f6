// Stand-in for androidx.databinding.BaseObservable (databinding-runtime is not served from the
// registry this machine reaches): observers are kept and told of changes, as the real class does.
package androidx.databinding

open class BaseObservable : Observable {
    @Transient private val callbacks = mutableListOf<Observable.OnPropertyChangedCallback>()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(callbacks) { callbacks += callback }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(callbacks) { callbacks -= callback }
    }

    fun notifyChange() = notifyPropertyChanged(0)

    fun notifyPropertyChanged(fieldId: Int) {
        synchronized(callbacks) { callbacks.toList() }.forEach { it.onPropertyChanged(this, fieldId) }
    }
}
