/*
 * Chooses a per-class cache type once, while this class initialises: ClassValueCache if
 * java.lang.ClassValue loads, otherwise WeakCache. createCache wraps the given compute function in
 * that type.
 */
package app.reflect;

import hc.l_2;

public abstract class ClassValueCacheKt {
   public static final boolean USE_CLASS_VALUE;

   // True when java.lang.ClassValue can be loaded on this runtime.
   static {
      Object result;
      try {
         vb.s.a_2 companion = vb.s.b;
         result = vb.s.b(Class.forName("java.lang.ClassValue"));
      } catch (Throwable e) {
         vb.s.a_2 companion = vb.s.b;
         result = vb.s.b(vb.t_2.a(e));
      }

      if (vb.s.h(result)) {
         result = Boolean.TRUE;
      }

      Object checked = vb.s.b(result);
      Boolean fallback = Boolean.FALSE;
      if (vb.s.g(checked)) {
         checked = fallback;
      }

      USE_CLASS_VALUE = ((Boolean)checked).booleanValue();
   }

   public static final ClassCache createCache(l_2 compute) {
      ic.t_2.f(compute, "compute");
      Object cache;
      // The flag is fixed once the class is initialised, so every cache made on this runtime has
      // the same type.
      if (USE_CLASS_VALUE) {
         cache = new ClassValueCache(compute);
      } else {
         cache = new WeakCache(compute);
      }

      return (ClassCache)cache;
   }
}
