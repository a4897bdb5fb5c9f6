/*
 * Builds six content objects by passing a fixed number, false and a singleton content class to
 * n1.c_2.c, and keeps them in static fields; only loading, empty and error have getters. Each
 * class's Q or Y method casts its untyped arguments, calls content, and returns i0_2.a. The
 * loading, empty and error classes lay out a centered, full-width column of widgets. The three
 * placeholder classes only make the m_2 trace calls. The layout set-up sequence is repeated word
 * for word across the three filled-in classes.
 */
package app.state.ui;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.u0_2;

import d3.o_2;

import e1.j0_2;

import g1.h_2;
import g1.i2_2;
import g1.k_2;
import g1.m_2;
import g1.o1_2;

import hc.q_2;
import hc.r_2;

import ic.t_2;
import ic.v_2;

import j2.b0_2;

import r1.g_2;

import res.DrawableIds;
import res.StringIds;

import s0.a0_2;

import theme.AppColors;

import v0.i_2;

import vb.i0_2;

import w1.i1_2;

public final class StateComposeSingletons {
    public static final StateComposeSingletons instance = new StateComposeSingletons();
    /**
     * Each number here is the same one that class's content passes to m_2.X; for example,
     * -1365410465 belongs to LoadingContent.
     */
    public static q_2 loadingContent = n1.c_2.c(-1365410465, false, LoadingContent.instance);
    public static r_2 emptyContent = n1.c_2.c(-1629407149, false, EmptyStateContent.instance);
    public static r_2 errorContent = n1.c_2.c(482412979, false, ErrorStateContent.instance);
    /**
     * These three fields have no getter in this class, and their content methods draw nothing.
     */
    public static q_2 placeholderContent = n1.c_2.c(1585266177, false, ContentPlaceholder.instance);
    public static r_2 errorPlaceholder = n1.c_2.c(-1516650420, false, ErrorPlaceholder.instance);
    public static r_2 emptyPlaceholder = n1.c_2.c(-1680611412, false, EmptyPlaceholder.instance);

    public final q_2 getLoadingContent() {
        return loadingContent;
    }

    public final r_2 getEmptyContent() {
        return emptyContent;
    }

    public final r_2 getErrorContent() {
        return errorContent;
    }

    public static final class LoadingContent extends v_2 implements q_2 {
        public static final LoadingContent instance = new LoadingContent();

        public LoadingContent() {
            // The 3 matches the three arguments Q unpacks: scope, composer and an int of flags.
            super(3);
        }

        @Override
        public Object Q(Object object, Object object2, Object object3) {
            // The flags arrive boxed, so they are read as Number before unboxing.
            content((v0.e_2) object, (k_2) object2, ((Number) object3).intValue());
            return i0_2.a;
        }

        public final void content(v0.e_2 boxScope, k_2 composer, int i) {
            t_2.f(boxScope, "$this$null");
            // 81 is binary 1010001, so the test needs bit 4 set and bits 0 and 6 clear. Only then,
            // and only if composer.t() is true, does composer.A() replace the body. For example,
            // i=16 can skip, but i=17 cannot.
            if ((i & 81) == 16 && composer.t()) {
                composer.A();
            } else {
                if (m_2.M()) {
                    // Trace start and end (m_2.X, m_2.W) are both gated on m_2.M(), so they run as
                    // a pair or not at all.
                    m_2.X(-1365410465, i, -1, "com.nornelor.phoenix.common.compose.ui.widget.state.ComposableSingletons$StateComposeConfigKt.lambda-1.<anonymous> (StateComposeConfig.kt:42)");
                }
                r1.b_2.b_3 centerHorizontally = r1.b_2.a.c();
                v0.b_2.e_2 centerVertically = v0.b_2.a.b();
                g_2 fillMaxWidth$default = v0.i0_2.l(g_2.i0, 0.0f, 1, null);
                composer.f(-483455358);
                // The vertical and horizontal alignment values above go to v0.g_2.a with flags 54.
                // The result is later written into the updater under companion.d().
                b0_2 rememberBoxMeasurePolicy = v0.g_2.a(centerVertically, centerHorizontally, composer, 54);
                composer.f(-1323940314);
                // Three values read through composer.M are stored through the updater below, under
                // keys b, c and f.
                d3.d_2 density = (d3.d_2) composer.M(u0_2.c());
                o_2 layoutDirection = (o_2) composer.M(u0_2.f());
                ViewConfiguration viewConfiguration = (ViewConfiguration) composer.M(u0_2.h());
                l2.g_2.a_2 companion = l2.g_2.g0;
                hc.a_2 constructor = companion.a();
                q_2 materializerOf = j2.t_2.a(fillMaxWidth$default);
                // When composer.v() is not a g1.e_2, h_2.b() runs before the sequence continues.
                if (!(composer.v() instanceof g1.e_2)) {
                    h_2.b();
                }
                composer.s();
                // composer.o() selects between passing the node constructor to z and calling F.
                if (composer.o()) {
                    composer.z(constructor);
                } else {
                    composer.F();
                }
                composer.u();
                k_2 updater = i2_2.a(composer);
                i2_2.b(updater, rememberBoxMeasurePolicy, companion.d());
                i2_2.b(updater, density, companion.b());
                i2_2.b(updater, layoutDirection, companion.c());
                i2_2.b(updater, viewConfiguration, companion.f());
                composer.i();
                // The materializer built from the full-width modifier is invoked with the composer
                // and 0 before the column's children are emitted.
                materializerOf.Q(o1_2.a(o1_2.b(composer)), composer, 0);
                composer.f(2058660585);
                i_2 columnScopeInstance = i_2.a;
                long primaryColor = AppColors.primaryColor();
                // Takes a size of 48 via v0.i0_2.q, the primary color and a value of 3, with flags
                // 438.
                e1.w_2.a(v0.i0_2.q(g_2.i0, d3.g_2.i(48)), primaryColor, d3.g_2.i(3), composer, 438, 0);
                // The literal is the visible loading text. Only the second float to v0.w_2.l is
                // set, 3; the other floats are 0 and the mask is 13.
                j0_2.b("加载中...", v0.w_2.l(g_2.i0, 0.0f, d3.g_2.i(3), 0.0f, 0.0f, 13, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 54, 0, 65532);
                // These four closing calls run in the same order in each of the three filled-in
                // content methods.
                composer.J();
                composer.K();
                composer.J();
                composer.J();
                if (m_2.M()) {
                    m_2.W();
                }
            }
        }
    }

    public static final class EmptyStateContent extends v_2 implements r_2 {
        public static final EmptyStateContent instance = new EmptyStateContent();

        public EmptyStateContent() {
            // The 4 matches the four arguments Y unpacks: scope, state, composer and flags.
            super(4);
        }

        @Override
        public Object Y(Object object, Object object2, Object object3, Object object4) {
            content((v0.e_2) object, (PageState.Empty) object2, (k_2) object3, ((Number) object4).intValue());
            return i0_2.a;
        }

        /**
         * Unlike LoadingContent, there is no flag test here, so the body always runs. The Empty
         * state is checked by t_2.f but never read.
         */
        public final void content(v0.e_2 boxScope, PageState.Empty empty, k_2 composer, int i) {
            t_2.f(boxScope, "$this$null");
            t_2.f(empty, "it");
            if (m_2.M()) {
                m_2.X(-1629407149, i, -1, "com.nornelor.phoenix.common.compose.ui.widget.state.ComposableSingletons$StateComposeConfigKt.lambda-2.<anonymous> (StateComposeConfig.kt:56)");
            }
            g_2 fillMaxWidth$default = v0.i0_2.l(g_2.i0, 0.0f, 1, null);
            r1.b_2.b_3 centerHorizontally = r1.b_2.a.c();
            v0.b_2.e_2 centerVertically = v0.b_2.a.b();
            composer.f(-483455358);
            b0_2 rememberBoxMeasurePolicy = v0.g_2.a(centerVertically, centerHorizontally, composer, 54);
            composer.f(-1323940314);
            d3.d_2 density = (d3.d_2) composer.M(u0_2.c());
            o_2 layoutDirection = (o_2) composer.M(u0_2.f());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.M(u0_2.h());
            l2.g_2.a_2 companion = l2.g_2.g0;
            hc.a_2 constructor = companion.a();
            q_2 materializerOf = j2.t_2.a(fillMaxWidth$default);
            if (!(composer.v() instanceof g1.e_2)) {
                h_2.b();
            }
            composer.s();
            if (composer.o()) {
                composer.z(constructor);
            } else {
                composer.F();
            }
            composer.u();
            k_2 updater = i2_2.a(composer);
            i2_2.b(updater, rememberBoxMeasurePolicy, companion.d());
            i2_2.b(updater, density, companion.b());
            i2_2.b(updater, layoutDirection, companion.c());
            i2_2.b(updater, viewConfiguration, companion.f());
            composer.i();
            materializerOf.Q(o1_2.a(o1_2.b(composer)), composer, 0);
            composer.f(2058660585);
            i_2 columnScopeInstance = i_2.a;
            // The icon comes from DrawableIds.emptyIcon, and the literal string is passed as the
            // second argument to a0_2.a.
            a0_2.a(o2.c_2.d(DrawableIds.emptyIcon, composer, 0), "空白缺省页图标", null, null, null, 0.0f, null, composer, 56, 124);
            // The text comes from StringIds.emptyText, with the same fixed color and size 16 as
            // the first line of ErrorStateContent.
            j0_2.b(o2.e_2.a(StringIds.emptyText, composer, 0), null, i1_2.d(4289312695L), d3.q_2.d(16), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3456, 0, 65522);
            composer.J();
            composer.K();
            composer.J();
            composer.J();
            if (m_2.M()) {
                m_2.W();
            }
        }
    }

    public static final class ErrorStateContent extends v_2 implements r_2 {
        public static final ErrorStateContent instance = new ErrorStateContent();

        public ErrorStateContent() {
            super(4);
        }

        @Override
        public Object Y(Object object, Object object2, Object object3, Object object4) {
            content((v0.e_2) object, (PageState.Error) object2, (k_2) object3, ((Number) object4).intValue());
            return i0_2.a;
        }

        /**
         * The Error state is checked by t_2.f but not read, so every error shows the same fixed
         * resources.
         */
        public final void content(v0.e_2 boxScope, PageState.Error error, k_2 composer, int i) {
            t_2.f(boxScope, "$this$null");
            t_2.f(error, "it");
            if (m_2.M()) {
                m_2.X(482412979, i, -1, "com.nornelor.phoenix.common.compose.ui.widget.state.ComposableSingletons$StateComposeConfigKt.lambda-3.<anonymous> (StateComposeConfig.kt:66)");
            }
            g_2 fillMaxWidth$default = v0.i0_2.l(g_2.i0, 0.0f, 1, null);
            r1.b_2.b_3 centerHorizontally = r1.b_2.a.c();
            v0.b_2.e_2 centerVertically = v0.b_2.a.b();
            composer.f(-483455358);
            b0_2 rememberBoxMeasurePolicy = v0.g_2.a(centerVertically, centerHorizontally, composer, 54);
            composer.f(-1323940314);
            d3.d_2 density = (d3.d_2) composer.M(u0_2.c());
            o_2 layoutDirection = (o_2) composer.M(u0_2.f());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.M(u0_2.h());
            l2.g_2.a_2 companion = l2.g_2.g0;
            hc.a_2 constructor = companion.a();
            q_2 materializerOf = j2.t_2.a(fillMaxWidth$default);
            if (!(composer.v() instanceof g1.e_2)) {
                h_2.b();
            }
            composer.s();
            if (composer.o()) {
                composer.z(constructor);
            } else {
                composer.F();
            }
            composer.u();
            k_2 updater = i2_2.a(composer);
            i2_2.b(updater, rememberBoxMeasurePolicy, companion.d());
            i2_2.b(updater, density, companion.b());
            i2_2.b(updater, layoutDirection, companion.c());
            i2_2.b(updater, viewConfiguration, companion.f());
            composer.i();
            materializerOf.Q(o1_2.a(o1_2.b(composer)), composer, 0);
            composer.f(2058660585);
            i_2 columnScopeInstance = i_2.a;
            // The icon comes from DrawableIds.errorIcon, and the literal string is passed as the
            // second argument to a0_2.a.
            a0_2.a(o2.c_2.d(DrawableIds.errorIcon, composer, 0), "错误缺省页图标", null, null, null, 0.0f, null, composer, 56, 124);
            j0_2.b(o2.e_2.a(StringIds.errorText, composer, 0), null, i1_2.d(4289312695L), d3.q_2.d(16), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3456, 0, 65522);
            // This second line comes from StringIds.errorDetail, in the primary color, with a top
            // offset of 10 from the same v0.w_2.l pattern used by the loading text.
            j0_2.b(o2.e_2.a(StringIds.errorDetail, composer, 0), v0.w_2.l(g_2.i0, 0.0f, d3.g_2.i(10), 0.0f, 0.0f, 13, null), AppColors.primaryColor(), d3.q_2.d(16), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3504, 0, 65520);
            composer.J();
            composer.K();
            composer.J();
            composer.J();
            if (m_2.M()) {
                m_2.W();
            }
        }
    }

    public static final class ContentPlaceholder extends v_2 implements q_2 {
        public static final ContentPlaceholder instance = new ContentPlaceholder();

        public ContentPlaceholder() {
            super(3);
        }

        @Override
        public Object Q(Object object, Object object2, Object object3) {
            content((v0.e_2) object, (k_2) object2, ((Number) object3).intValue());
            return i0_2.a;
        }

        /**
         * Keeps LoadingContent's (i & 81) skip test but emits nothing between the trace calls.
         */
        public final void content(v0.e_2 boxScope, k_2 composer, int i) {
            t_2.f(boxScope, "$this$null");
            if ((i & 81) == 16 && composer.t()) {
                composer.A();
            } else {
                if (m_2.M()) {
                    m_2.X(1585266177, i, -1, "com.nornelor.phoenix.common.compose.ui.widget.state.ComposableSingletons$StateComposeConfigKt.lambda-4.<anonymous> (StateComposeConfig.kt:83)");
                }
                if (m_2.M()) {
                    m_2.W();
                }
            }
        }
    }

    public static final class ErrorPlaceholder extends v_2 implements r_2 {
        public static final ErrorPlaceholder instance = new ErrorPlaceholder();

        public ErrorPlaceholder() {
            super(4);
        }

        @Override
        public Object Y(Object object, Object object2, Object object3, Object object4) {
            content((v0.e_2) object, (PageState.Error) object2, (k_2) object3, ((Number) object4).intValue());
            return i0_2.a;
        }

        /**
         * Checks the error argument with t_2.f, then only makes the gated trace calls.
         */
        public final void content(v0.e_2 boxScope, PageState.Error error, k_2 composer, int i) {
            t_2.f(boxScope, "$this$null");
            t_2.f(error, "it");
            if (m_2.M()) {
                m_2.X(-1516650420, i, -1, "com.nornelor.phoenix.common.compose.ui.widget.state.ComposableSingletons$StateComposeConfigKt.lambda-5.<anonymous> (StateComposeConfig.kt:87)");
            }
            if (m_2.M()) {
                m_2.W();
            }
        }
    }

    public static final class EmptyPlaceholder extends v_2 implements r_2 {
        public static final EmptyPlaceholder instance = new EmptyPlaceholder();

        public EmptyPlaceholder() {
            super(4);
        }

        @Override
        public Object Y(Object object, Object object2, Object object3, Object object4) {
            content((v0.e_2) object, (PageState.Empty) object2, (k_2) object3, ((Number) object4).intValue());
            return i0_2.a;
        }

        /**
         * Checks the empty argument with t_2.f, then only makes the gated trace calls.
         */
        public final void content(v0.e_2 boxScope, PageState.Empty empty, k_2 composer, int i) {
            t_2.f(boxScope, "$this$null");
            t_2.f(empty, "it");
            if (m_2.M()) {
                m_2.X(-1680611412, i, -1, "com.nornelor.phoenix.common.compose.ui.widget.state.ComposableSingletons$StateComposeConfigKt.lambda-6.<anonymous> (StateComposeConfig.kt:91)");
            }
            if (m_2.M()) {
                m_2.W();
            }
        }
    }
}
