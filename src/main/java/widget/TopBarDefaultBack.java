/*
 * A shared no-argument function whose invoke does nothing; D() calls it and returns i0_2.a, and
 * TopBar uses INSTANCE when onBack is omitted.
 */
package widget;

import ic.v_2;

import vb.i0_2;

public final class TopBarDefaultBack extends v_2 implements hc.a_2 {
   public static final TopBarDefaultBack INSTANCE = new TopBarDefaultBack();

   public TopBarDefaultBack() {
      super(0);
   }

   @Override
   public Object D() {
      this.invoke();
      return i0_2.a;
   }

   public final void invoke() {
   }
}
