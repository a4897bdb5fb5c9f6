/*
 * Holds a shared two-argument function object whose body calls DividerKt.Divider with its default
 * modifier; q0 casts its arguments, forwards them to invoke and returns i0_2.a, and
 * LabelValueSingletonsKt wraps INSTANCE.
 */
package widget;

import g1.k_2;
import g1.m_2;

import hc.p_2;

import ic.v_2;

import vb.i0_2;

public final class DefaultDividerLambda extends v_2 implements p_2 {
   public static final DefaultDividerLambda INSTANCE = new DefaultDividerLambda();

   public DefaultDividerLambda() {
      super(2);
   }

   public final void invoke(k_2 $composer, int $changed) {
      // Same skip test as the composables: $changed & 11 equal to 2 while $composer.t() is true.
      if (($changed & 11) == 2 && $composer.t()) {
         $composer.A();
      } else {
         if (m_2.M()) {
            m_2.X(-1088168427, $changed, -1,
                    "com.example.app.common.compose.ui.widget.ComposableSingletons$LabelValueBetweenWidgetKt.lambda-1.<anonymous> (LabelValueBetweenWidget.kt:85)");
         }
         // A null modifier with $default 1 makes Divider substitute g_2.i0.
         DividerKt.Divider(null, $composer, 0, 1);
         if (m_2.M()) {
            m_2.W();
         }
      }
   }

   @Override
   public Object q0(Object composer, Object changed) {
      this.invoke((k_2)composer, ((Number)changed).intValue());
      return i0_2.a;
   }
}
