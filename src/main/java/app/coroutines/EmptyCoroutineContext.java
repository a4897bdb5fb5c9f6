/*
 * The context with no elements: get finds nothing, minusKey returns it unchanged, fold gives back
 * the initial value, and adding another context yields that context, so it acts as the identity
 * for plus.
 */
package app.coroutines;

import app.functions.Operation;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public Object fold(Object initial, Operation operation) {
        return initial;
    }

    @Override
    public Element get(CoroutineContext.Key key) {
        return null;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        return "EmptyCoroutineContext";
    }
}
