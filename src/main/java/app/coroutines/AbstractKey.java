package app.coroutines;

import app.functions.ConfirmListener;

// Key whose base key is resolved to the topmost key of a chain of keys
public abstract class AbstractKey implements CoroutineContext.Key {
    public final ConfirmListener safeCast;
    public final CoroutineContext.Key topmostKey;

    public AbstractKey(CoroutineContext.Key baseKey, ConfirmListener safeCast) {
        this.safeCast = safeCast;
        // Takes the base key's own topmost key, so chains of any depth collapse to one
        // non-AbstractKey root. isSubKeyOf then needs a single comparison.
        this.topmostKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).topmostKey : baseKey;
    }

    // Checks if this instance is a subkey of the Key parameter
    public final boolean isSubKeyOf(CoroutineContext.Key key) {
        return key == this || this.topmostKey == key;
    }

    // Tries to cast the element to the element type from this Key
    public final CoroutineContext.Element tryCast(CoroutineContext.Element element) {
        return (CoroutineContext.Element) this.safeCast.invoke(element);
    }
}
