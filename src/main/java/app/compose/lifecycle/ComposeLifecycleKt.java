/*
 * Builds a ComposeLifecycleObserver and registers an effect that adds it to the lifecycle of the
 * owner read through composer.M(e0_2.i()) and returns a LifecycleEffectHandle to remove it. It
 * then decides which observer to return: the value cached in the composer, or the fresh one,
 * stored with composer.G, when composer.O(context) is true or nothing is cached yet.
 */
package app.compose.lifecycle;

import android.content.Context;

import androidx.compose.ui.platform.e0_2;
import androidx.lifecycle.s;

import com.nornelor.phoenix.common.compose.utils.ComposeLifecycleObserver;

import g1.a0_2;
import g1.b0_2;
import g1.d0_2;
import g1.k_2;
import g1.m_2;

import hc.l_2;

import ic.t_2;
import ic.v_2;

public abstract class ComposeLifecycleKt {
   public static final ComposeLifecycleObserver rememberLifecycle(k_2 composer, int v) {
      composer.f(276614650);
      if (m_2.M()) {
         m_2.X(276614650, v, -1, "com.nornelor.phoenix.common.compose.utils.rememberLifecycle (ComposeLifecycleObserver.kt:56)");
      }

      // A new observer is built on every call, and this instance is the one handed to the effect
      // even when an older cached instance is returned below.
      ComposeLifecycleObserver observer = new ComposeLifecycleObserver();
      Object rememberedValue = observer;
      s owner = (s)composer.M(e0_2.i());

      // Adds the observer to the owner's lifecycle and removes it again when the effect is disposed.
      final class LifecycleEffect extends v_2 implements l_2 {
         LifecycleEffect() {
            super(1);
         }

         public final a0_2 a(b0_2 $this$DisposableEffect) {
            t_2.f($this$DisposableEffect, "$this$DisposableEffect");
            owner.getLifecycle().a(observer);
            return new LifecycleEffectHandle(owner, observer);
         }

         @Override
         public Object R(Object p1) {
            return this.a((b0_2)p1);
         }
      }
      // The effect is keyed by the constant string "lifecycle" and gets the LifecycleEffect
      // instance, whose a() does the add and returns the handle.
      d0_2.a("lifecycle", new LifecycleEffect(), composer, 6);
      Context context = (Context)composer.M(e0_2.g());
      composer.f(1157296644);
      boolean changed = composer.O(context);
      Object cached = composer.g();
      // Example: on the first call the cache holds the k_2.a.a() value, so the new observer is
      // stored; on a later call with an unchanged context, O returns false and the cached observer
      // is returned instead.
      if (!changed && cached != k_2.a.a()) {
         rememberedValue = cached;
      } else {
         composer.G(rememberedValue);
      }

      composer.J();
      ComposeLifecycleObserver result = (ComposeLifecycleObserver)rememberedValue;
      if (m_2.M()) {
         m_2.W();
      }

      composer.J();
      return result;
   }
}
