/*
 * Function object taking no arguments whose D() builds a new ReflectionHolder.Data from the holder
 * given at construction, on every call.
 */
package app.reflect;

import hc.a_2;

import ic.v_2;

public final class CallableFactory extends v_2 implements a_2 {
   public final ReflectionHolder holder;

   public CallableFactory(ReflectionHolder holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public final ReflectionHolder.Data D() {
      return new ReflectionHolder.Data(this.holder);
   }
}
