package com.nornelor.phoenix.setting

import android.os.Bundle

import androidx.compose.ui.platform.p3_2
import androidx.compose.ui.platform.u0_2

import e1.j0_2

import g1.h_2
import g1.i2_2
import g1.k_2
import g1.m_2
import g1.o1_2

import hc.a_2
import hc.p_2

import ic.v_2

import app.interaction.l_2

import v0.b_2
import v0.f0_2
import v0.l0_2
import v0.w_2

import w1.g1_2

import base.BaseActivity
import router.Router
import theme.AppColors
import theme.AppTheme
import web.launchWebView
import widget.ArrowRight
import widget.TopBar

/**
 * 隐私管理
 *
 */
class PrivacyManagerAct : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key 791958575 is repeated in the m_2.X call below; change both together.
        e.a_2.b(this, null, n1.c_2.c(791958575, true, ActivityContent()), 1, null)
    }

    private inner class ActivityContent : v_2(2), p_2 {
        override fun q0(o: Any?, o1: Any?): Any? {
            val composer = o as k_2
            val changed = (o1 as Number).toInt()
            // 0xb is 0b1011, so this equals 2 only when bit 1 of changed is set and bits 0 and 3
            // are clear; any other combination goes to the else branch.
            if ((changed and 0xb) == 2 && composer.t()) {
                composer.A()
            } else {
                if (m_2.M()) {
                    m_2.X(
                        791958575,
                        changed,
                        -1,
                        "com.nornelor.phoenix.setting.PrivacyManagerAct.onCreate.<anonymous> (PrivacyManagerAct.kt:61)"
                    )
                }

                AppTheme.render(
                    false, false,
                    n1.c_2.b(composer, 616986470, true, ThemeContent()), composer, 384, 3
                )

                if (m_2.M()) {
                    m_2.W()
                }
            }
            return vb.i0_2.a
        }
    }

    private inner class ThemeContent : v_2(2), p_2 {
        override fun q0(o: Any?, o1: Any?): Any? {
            val composer = o as k_2
            val changed = (o1 as Number).toInt()
            if ((changed and 0xb) == 2 && composer.t()) {
                composer.A()
            } else {
                if (m_2.M()) {
                    m_2.X(
                        616986470,
                        changed,
                        -1,
                        "com.nornelor.phoenix.setting.PrivacyManagerAct.onCreate.<anonymous>.<anonymous> (PrivacyManagerAct.kt:62)"
                    )
                }
                val systemUiController = i7.c_2.e(null, composer, 0, 1)
                val effectKey = vb.i0_2.a
                // 只在 systemUiController 变化时重新创建副作用
                composer.f(1157296644)
                val controllerChanged = composer.O(systemUiController)
                var effect = composer.g()
                // A new effect is stored only when the controller differs from the one seen last
                // time, or when the slot still holds k_2.a.a(); otherwise the stored instance is
                // reused.
                if (controllerChanged || effect === k_2.a.a()) {
                    effect = ShowMessageEffect(systemUiController, null)
                    composer.G(effect)
                }
                composer.J()
                // The key passed is the constant vb.i0_2.a, so it is identical on every pass and
                // never differs between them.
                g1.d0_2.c(effectKey, effect as p_2, composer, 70)

                e1.d0_2.a(
                    v0.i0_2.l(r1.g_2.i0, 0.0f, 1, null), null, 0L, 0L, 0.0f, 0.0f, null,
                    n1.c_2.b(composer, 1663529345, true, ScaffoldContent()), composer, 12582918, 126
                )

                if (m_2.M()) {
                    m_2.W()
                }
            }
            return vb.i0_2.a
        }
    }

    private class ShowMessageEffect(
        private val systemUiController: i7.b_2,
        completion: zb.d_2?
    ) : bc.l_2(2, completion), p_2 {

        /**
         * Each call returns a fresh instance bound to the given completion but sharing the same
         * controller, so separate starts never share state.
         */
        override fun a(value: Any?, completion: zb.d_2): zb.d_2 {
            return ShowMessageEffect(systemUiController, completion)
        }

        /**
         * The body finishes without suspending and returns vb.i0_2.a directly.
         */
        override fun n(result: Any?): Any? {
            i7.b_2.a(systemUiController, g1_2.b.f(), false, null, 6, null)
            systemUiController.b(true)
            return vb.i0_2.a
        }

        override fun q0(o: Any?, o1: Any?): Any? {
            return invoke(o as df.j0_2, o1 as zb.d_2)
        }

        /**
         * Builds a new instance through a() and runs its body at once, passing vb.i0_2.a as the
         * result.
         */
        fun invoke(scope: df.j0_2, completion: zb.d_2): Any? {
            return (a(scope, completion) as ShowMessageEffect).n(vb.i0_2.a)
        }
    }

    private inner class ScaffoldContent : v_2(2), p_2 {
        override fun q0(o: Any?, o1: Any?): Any? {
            val composer = o as k_2
            val changed = (o1 as Number).toInt()
            if ((changed and 0xb) == 2 && composer.t()) {
                composer.A()
            } else {
                if (m_2.M()) {
                    m_2.X(
                        1663529345,
                        changed,
                        -1,
                        "com.nornelor.phoenix.setting.PrivacyManagerAct.onCreate.<anonymous>.<anonymous>.<anonymous> (PrivacyManagerAct.kt:68)"
                    )
                }
                e1.y_2.a(
                    null, n1.c_2.b(composer, -1064539843, true, TopBarContent()), null, null, null, 0, 0L, 0L,
                    null, n1.c_2.b(composer, 1081950930, true, ItemListContent()), composer, 805306416, 509
                )
                if (m_2.M()) {
                    m_2.W()
                }
            }
            return vb.i0_2.a
        }
    }

    private inner class TopBarContent : v_2(2), p_2 {
        override fun q0(o: Any?, o1: Any?): Any? {
            val composer = o as k_2
            val changed = (o1 as Number).toInt()
            if ((changed and 0xb) == 2 && composer.t()) {
                composer.A()
            } else {
                if (m_2.M()) {
                    m_2.X(
                        -1064539843,
                        changed,
                        -1,
                        "com.nornelor.phoenix.setting.PrivacyManagerAct.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PrivacyManagerAct.kt:69)"
                    )
                }
                val act = this@PrivacyManagerAct
                composer.f(1157296644)
                val actChanged = composer.O(act)
                var onBack = composer.g()
                // The back handler is stored and reused while the activity is unchanged, so TopBar
                // receives the same object each pass; it calls backPressed() on the bound receiver
                // b.
                if (actChanged || onBack === k_2.a.a()) {
                    onBack = object : ic.q_2(0, act, PrivacyManagerAct::class.java, "backPressed", "backPressed()V", 0),
                        a_2 {
                        override fun D(): Any? {
                            (b as PrivacyManagerAct).backPressed()
                            return vb.i0_2.a
                        }
                    }
                    composer.G(onBack)
                }
                composer.J()
                TopBar.render(null, "隐私权限设置", onBack as a_2, composer, 48, 1)
                if (m_2.M()) {
                    m_2.W()
                }
            }
            return vb.i0_2.a
        }
    }

    private inner class ItemListContent : v_2(3), hc.q_2 {
        override fun Q(o: Any?, o1: Any?, o2: Any?): Any? {
            val padding = o as v0.y_2
            val composer = o1 as k_2
            val changed = (o2 as Number).toInt()
            var dirty = changed
            // Bits 1 to 3 of changed are empty only when the caller left padding unchecked;
            // padding is then compared and 4 or 2 is OR-ed in.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.O(padding)) 4 else 2) or changed
            }
            // 0x5b is 0b1011011; 18 is 0b0010010, so bits 1 and 4 must be set and bits 0, 3 and 6
            // clear.
            if ((dirty and 0x5b) == 18 && composer.t()) {
                composer.A()
            } else {
                if (m_2.M()) {
                    m_2.X(
                        1081950930,
                        changed,
                        -1,
                        "com.nornelor.phoenix.setting.PrivacyManagerAct.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PrivacyManagerAct.kt:69)"
                    )
                }
                val companion = r1.g_2.i0
                val modifier = s0.i_2.b(w_2.g(companion, padding), AppColors.background(), null, 2, null)
                val act = this@PrivacyManagerAct
                composer.f(-483455358)
                val measurePolicy = v0.g_2.a(b_2.a.f(), r1.b_2.a.e(), composer, 0)
                composer.f(-1323940314)
                val density = composer.M(u0_2.c()) as d3.d_2
                val layoutDirection = composer.M(u0_2.f()) as d3.o_2
                val viewConfiguration = composer.M(u0_2.h()) as p3_2
                val composeUiNode = l2.g_2.g0
                val factory = composeUiNode.a()
                val skippableContent = j2.t_2.a(modifier)
                if (composer.v() !is g1.e_2) {
                    h_2.b()
                }
                composer.s()
                if (composer.o()) {
                    composer.z(factory)
                } else {
                    composer.F()
                }
                composer.u()
                val updater = i2_2.a(composer)
                i2_2.b(updater, measurePolicy, composeUiNode.d())
                i2_2.b(updater, density, composeUiNode.b())
                i2_2.b(updater, layoutDirection, composeUiNode.c())
                i2_2.b(updater, viewConfiguration, composeUiNode.f())
                composer.i()
                skippableContent.Q(o1_2.a(o1_2.b(composer)), composer, 0)
                composer.f(2058660585)
                val columnScope = v0.i_2.a
                // Rows appear top to bottom in call order. Flags 54 (0b110110) make both text bits
                // (6) and onClick bits (48) non-zero, so the callee skips its own comparisons.
                act.PrivacyManagerMenu("系统权限管理", OpenPermissionSettings, composer, 54, 0)
                act.PrivacyManagerMenu("用户协议", OpenUserAgreement, composer, 54, 0)
                act.PrivacyManagerMenu("隐私政策", OpenPrivacyPolicy, composer, 54, 0)
                act.PrivacyManagerMenu("第三方信息共享清单", OpenSharingList, composer, 54, 0)
                act.PrivacyManagerMenu("个人信息收集清单", OpenCollectionList, composer, 54, 0)
                act.PrivacyManagerMenu("权限清单", OpenPermissionList, composer, 54, 0)
                // 占满剩余高度
                l0_2.a(v0.h_2.b(columnScope, companion, 1.0f, false, 2, null), composer, 0)
                // Three J() calls and one K() close the three f() openings and the s() above; keep
                // the counts matched when adding or removing a level.
                composer.J()
                composer.K()
                composer.J()
                composer.J()
                if (m_2.M()) {
                    m_2.W()
                }
            }
            return vb.i0_2.a
        }
    }

    /**
     * 菜单项：左侧文字，右侧箭头，点击执行 onClick
     */
    fun PrivacyManagerMenu(text: String, onClick: a_2?, composer: k_2, changed: Int, defaultsFlags: Int) {
        val restartComposer = composer.r(-1998341156)
        var dirty: Int
        // Bit 0 of defaultsFlags marks text as defaulted; its changed bits are then forced to 6
        // without comparing text.
        if ((defaultsFlags and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = changed or (if (restartComposer.O(text)) 4 else 2)
        } else {
            dirty = changed
        }
        // Bit 1 of defaultsFlags marks onClick as defaulted; its bits are forced to 0x30 and the
        // value is replaced with EmptyAction below.
        val onClickDefaulted = defaultsFlags and 2
        var action: a_2?
        if (onClickDefaulted != 0) {
            dirty = dirty or 0x30
            action = onClick
        } else if ((changed and 0x70) == 0) {
            action = onClick
            dirty = dirty or (if (restartComposer.m(onClick)) 32 else 16)
        } else {
            action = onClick
        }
        // With changed 54 and no default flags, dirty stays 54, and 54 and 0x5b is 18, so this
        // condition holds whenever t() also returns true.
        if ((dirty and 0x5b) == 18 && restartComposer.t()) {
            restartComposer.A()
        } else {
            // A passed onClick is ignored whenever bit 1 of defaultsFlags is set, even if it is
            // non-null.
            if (onClickDefaulted != 0) {
                action = EmptyAction
            }
            if (m_2.M()) {
                m_2.X(
                    -1998341156, dirty, -1,
                    "com.nornelor.phoenix.setting.PrivacyManagerAct.PrivacyManagerMenu (PrivacyManagerAct.kt:98)"
                )
            }
            val arrangement = b_2.a.d()
            val companion = r1.g_2.i0
            // The mask 13 (0b1101) leaves bit 1 clear, so only the second argument, 8 dp of top
            // spacing, is supplied and the other three take their defaults.
            val modifier = s0.o_2.c(
                s0.i_2.b(
                    v0.i0_2.n(w_2.l(companion, 0.0f, d3.g_2.i(8), 0.0f, 0.0f, 13, null), 0.0f, 1, null),
                    g1_2.b.f(), null, 2, null
                ), l_2.a(), null, false, null, null, action, 28, null
            )
            val verticalAlignment = r1.b_2.a.d()
            restartComposer.f(693286680)
            val measurePolicy = f0_2.a(arrangement, verticalAlignment, restartComposer, 54)
            restartComposer.f(-1323940314)
            val density = restartComposer.M(u0_2.c()) as d3.d_2
            val layoutDirection = restartComposer.M(u0_2.f()) as d3.o_2
            val viewConfiguration = restartComposer.M(u0_2.h()) as p3_2
            val composeUiNode = l2.g_2.g0
            val factory = composeUiNode.a()
            val skippableContent = j2.t_2.a(modifier)
            if (restartComposer.v() !is g1.e_2) {
                h_2.b()
            }
            restartComposer.s()
            if (restartComposer.o()) {
                restartComposer.z(factory)
            } else {
                restartComposer.F()
            }
            restartComposer.u()
            val updater = i2_2.a(restartComposer)
            i2_2.b(updater, measurePolicy, composeUiNode.d())
            i2_2.b(updater, density, composeUiNode.b())
            i2_2.b(updater, layoutDirection, composeUiNode.c())
            i2_2.b(updater, viewConfiguration, composeUiNode.f())
            restartComposer.i()
            skippableContent.Q(o1_2.a(o1_2.b(restartComposer)), restartComposer, 0)
            restartComposer.f(2058660585)
            val verticalPadding = d3.g_2.i(15)
            // Only the text bits of dirty (and 0xe) are forwarded, OR-ed with 0xc00; with dirty 54
            // this gives 0xc06.
            j0_2.b(
                text, w_2.i(companion, d3.g_2.i(12), verticalPadding), AppColors.text(), d3.q_2.d(15),
                null, null, null, 0L, null, null, 0L, 0,
                false, 0, null, null, restartComposer, (dirty and 0xe) or 0xc00, 0, 65520
            )
            ArrowRight.render(w_2.j(companion, d3.g_2.i(10), 0.0f, 2, null), restartComposer, 6, 0)
            restartComposer.J()
            restartComposer.K()
            restartComposer.J()
            restartComposer.J()
            if (m_2.M()) {
                m_2.W()
            }
        }
        // The registered block calls this method again with the same text and resolved action, bit
        // 0 of changed set and the same defaultsFlags, so a defaulted onClick still becomes
        // EmptyAction.
        val scope = restartComposer.x()
        if (scope != null) {
            val recomposeAction = action
            scope.a(object : v_2(2), p_2 {
                override fun q0(o: Any?, o1: Any?): Any? {
                    PrivacyManagerMenu(text, recomposeAction, o as k_2, g1.g1_2.a(changed or 1), defaultsFlags)
                    return vb.i0_2.a
                }
            })
        }
    }

    object EmptyAction : v_2(0), a_2 {
        override fun D(): Any? {
            doNothing()
            return vb.i0_2.a
        }

        fun doNothing() {}
    }

    private object OpenPermissionSettings : v_2(0), a_2 {
        override fun D(): Any? {
            Router.navigate("PermissionAct")
            return vb.i0_2.a
        }
    }

    private object OpenUserAgreement : v_2(0), a_2 {
        override fun D(): Any? {
            launchWebView("用户协议", "https://docs.example/userProtocol.html")
            return vb.i0_2.a
        }
    }

    private object OpenPrivacyPolicy : v_2(0), a_2 {
        override fun D(): Any? {
            // Only the privacy policy page passes the third argument true; the other pages use the
            // two-argument form.
            launchWebView("隐私政策", "https://docs.example/privacyPolicy.html", true)
            return vb.i0_2.a
        }
    }

    private object OpenSharingList : v_2(0), a_2 {
        override fun D(): Any? {
            launchWebView("第三方信息共享清单", "https://docs.example/sharingList.html")
            return vb.i0_2.a
        }
    }

    private object OpenCollectionList : v_2(0), a_2 {
        override fun D(): Any? {
            launchWebView("个人信息收集清单", "https://docs.example/collectionList.html")
            return vb.i0_2.a
        }
    }

    private object OpenPermissionList : v_2(0), a_2 {
        override fun D(): Any? {
            launchWebView("权限清单", "https://docs.example/permissionsList.html")
            return vb.i0_2.a
        }
    }

    override fun onReleaseResources() {
    }
}
