/*
 * Base for coroutine context elements: it keeps the key given at construction and hands get,
 * minusKey, plus and fold to CoroutineContext.Element.DefaultImpls, passing itself as the element,
 * so a subclass only supplies its key.
 */
package app.coroutines;

import app.functions.Operation;

public abstract class AbstractElement implements CoroutineContext.Element {
    public final CoroutineContext.Key key;

    public AbstractElement(CoroutineContext.Key key) {
        this.key = key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext.Key getKey() {
        // The stored key is final, so it stays the same for the element's lifetime.
        return key;
    }

    @Override
    public Object fold(Object initial, Operation operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }
}
