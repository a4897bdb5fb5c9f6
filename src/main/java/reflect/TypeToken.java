/*
 * Wraps a reflected Type with its raw class and a cached hash. The Type comes either from the type
 * argument on an anonymous subclass's superclass or from a given Type, and both routes
 * canonicalize it first. Equality delegates to TypeUtil.typesEqual.
 */
package reflect;

import types.ArgumentChecks;
import types.TypeUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken {
    public final Type type;
    /**
     * Computed once from the final canonical type, so hashCode never recomputes it.
     */
    public final int hash;
    public final Class rawType;

    /**
     * Works only from a subclass, since captureType reads the runtime class's generic superclass.
     */
    public TypeToken() {
        this.type = captureType();
        this.rawType = TypeUtil.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    /**
     * Three rejections: a superclass that is TypeToken itself with no type argument, any other
     * unparameterized superclass, and a parameterized superclass whose raw type is not TypeToken;
     * otherwise the first type argument is used.
     */
    public final Type captureType() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (!(genericSuperclass instanceof ParameterizedType)) {
            if (genericSuperclass == TypeToken.class) {
                throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
            }
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        }
        ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
        if (parameterizedType.getRawType() == TypeToken.class) {
            return TypeUtil.canonicalize(parameterizedType.getActualTypeArguments()[0]);
        }
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    public static TypeToken ofClass(Class cls) {
        return new TypeToken(cls);
    }

    public static TypeToken ofType(Type type) {
        return new TypeToken(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypeToken) && TypeUtil.typesEqual(this.type, ((TypeToken) obj).type);
    }

    public final Class getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return TypeUtil.typeToString(this.type);
    }

    public TypeToken(Type type) {
        this.type = TypeUtil.canonicalize((Type) ArgumentChecks.requireNonNull(type));
        this.rawType = TypeUtil.getRawType(this.type);
        this.hash = this.type.hashCode();
    }
}
