/*
 * Keeps one owner and observer pair and, when a() runs, removes that observer from the owner's
 * lifecycle, undoing the add done in ComposeLifecycleKt's effect.
 */
package app.compose.lifecycle;

import androidx.lifecycle.s;

import com.nornelor.phoenix.common.compose.utils.ComposeLifecycleObserver;

import g1.a0_2;

public final class LifecycleEffectHandle implements a0_2 {
   public final ComposeLifecycleObserver observer;
   public final s owner;

   public LifecycleEffectHandle(s owner, ComposeLifecycleObserver observer) {
      this.owner = owner;
      this.observer = observer;
   }

   @Override
   public void a() {
      this.owner.getLifecycle().d(this.observer);
   }
}
