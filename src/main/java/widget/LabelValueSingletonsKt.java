/*
 * Keeps one shared wrapper, built once in the static initializer from
 * DefaultDividerLambda.INSTANCE with key -1088168427; PersonalInfoItem uses it as its default
 * divider.
 */
package widget;

import hc.p_2;

public final class LabelValueSingletonsKt {
   public static final LabelValueSingletonsKt INSTANCE = new LabelValueSingletonsKt();
   public static p_2 lambda1;

   public final p_2 getLambda1() {
      return lambda1;
   }

   static {
      lambda1 = n1.c_2.c(-1088168427, false, DefaultDividerLambda.INSTANCE);
   }
}
