/*
 * Function object taking no arguments whose D() returns the Member the wrapped ReflectionHolder
 * reports, read fresh on each call.
 */
package app.reflect;

import java.lang.reflect.Member;

import hc.a_2;

import ic.v_2;

public final class MemberGetter extends v_2 implements a_2 {
   public final ReflectionHolder holder;

   public MemberGetter(ReflectionHolder holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public final Member D() {
      return this.holder.getMember();
   }
}
