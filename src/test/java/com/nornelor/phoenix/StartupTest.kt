/*
 * Checks two start-up settings: the "large_text" flag must raise `scaledDensity` to 1.2 ×
 * `density` for a newly built screen, and the "AppLog" tag must stay silent.
 */
package com.nornelor.phoenix

import app.log.LogUtils
import app.settings.SettingsStore
import com.nornelor.phoenix.login.LoginAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartupTest : AppTest() {
    @Test
    fun largeTextScalesTheTextOfEveryScreen() {
        val plain = Robolectric.buildActivity(LoginAct::class.java).setup().get().resources.displayMetrics
        // Without the flag, the two densities are equal within 0.001.
        assertEquals(plain.density, plain.scaledDensity, 0.001f)
        SettingsStore.put("large_text", true)
        // The flag is stored before `installProviders` runs again, and the second LoginAct is
        // built only after that.
        installProviders()
        val large = Robolectric.buildActivity(LoginAct::class.java).setup().get().resources.displayMetrics
        assertEquals(large.density * 1.2f, large.scaledDensity, 0.001f)
    }

    @Test
    fun theAppLogIsOffAfterStart() {
        LogUtils.log("probe")
        // A probe written through LogUtils must leave no entries under "AppLog".
        assertTrue(ShadowLog.getLogsForTag("AppLog").isEmpty())
    }
}
