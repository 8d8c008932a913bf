/*
 * Pins Brand's fixed configuration under Robolectric: store and feature flags, servers and bots,
 * what config writes into an ActorSDK, how root trims the drawer and colours its header, tab
 * ordering, calendars, languages, wallet options and subsystem limits. Most tests only read Brand.
 * Only languagesPutTheDefaultFirst changes Brand.defaultLanguage, and it restores the value in a
 * finally block because the value outlives the test. Views come from a real activity so that
 * resources and colours resolve.
 */
package im.actor.sdk.util.brand

import android.graphics.drawable.ColorDrawable
import com.google.android.material.navigation.NavigationView
import im.actor.sdk.ActorSDK
import im.actor.sdk.BuildConfig
import im.actor.sdk.R
import im.actor.sdk.controllers.activity.BaseActivity
import im.actor.sdk.controllers.fragment.tabs.Tab
import im.actor.sdk.util.LayoutUtil.Lang
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrandTest {

    @Test
    fun storeAndFeatureFlags() {
        assertFalse(Brand.isSupportAllFeatures)
        assertFalse(Brand.isDownloadedFromStore)
        // None of the store-specific download flags may be set while isDownloadedFromStore is
        // false.
        assertFalse(
            Brand.isDownloadedFromBazaar || Brand.isDownloadedFromMyket || Brand.isDownloadedFromIranapps ||
                Brand.isDownloadedFromCharkhoneh || Brand.isDownloadedFromPlay
        )
        assertTrue(Brand.isSupportFeature("wallet"))
        // A fragment and the empty name must both be rejected, so feature lookup has to match
        // whole names, not substrings.
        assertFalse(Brand.isSupportFeature("on"))
        assertFalse(Brand.isSupportFeature("hop"))
        assertFalse(Brand.isSupportFeature(""))
    }

    @Test
    fun identityServersAndBots() {
        assertFalse(Brand.isOfficial)
        // assertArrayEquals compares contents, so Brand may hand out the BuildConfig arrays
        // themselves or copies of them.
        assertArrayEquals(BuildConfig.ENDPOINTS, Brand.endPoints)
        assertArrayEquals(BuildConfig.GATEWAYS, Brand.gateWays)
        assertEquals("", Brand.assistantName)
        assertFalse(Brand.hasAssistant)
        // A zero report bot id goes together with reporting switched off.
        assertEquals(0, Brand.reportBotId)
        assertFalse(Brand.isReportEnabled)
        assertFalse(Brand.hasHelp())
    }

    @Test
    fun configFillsTheSdk() {
        val sdk = ActorSDK()
        Brand.config(sdk)
        // Both values are Brand's own constants, so editing them in Brand breaks this test.
        assertEquals(170, sdk.getApiAppId())
        assertEquals("Done", sdk.appName)
    }

    @Test
    fun rootTrimsTheDrawerAndStylesTheHeader() {
        // setup() runs the activity through create, start and resume, so inflation and getColor
        // resolve against its theme.
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val navView = NavigationView(activity)
        navView.inflateMenu(R.menu.drawer_menu)
        // The header must exist before root runs, since root restyles header view 0.
        navView.inflateHeaderView(R.layout.drawer_header)
        Brand.root(activity, navView)
        // A null lookup proves root removed the share and assistant items rather than merely
        // hiding them.
        assertNull(navView.menu.findItem(R.id.nav_share))
        assertNull(navView.menu.findItem(R.id.nav_assistant))
        val background = navView.getHeaderView(0).background
        // ColorDrawable.color compares the packed ARGB int with the resolved brand_primary colour.
        assertEquals(activity.getColor(R.color.brand_primary), (background as ColorDrawable).color)

        // With no header inflated, root must neither fail nor add a header, which a headerCount of
        // 0 confirms.
        val noHeader = NavigationView(activity)
        noHeader.inflateMenu(R.menu.drawer_menu)
        Brand.root(activity, noHeader)
        assertEquals(0, noHeader.headerCount)
    }

    @Test
    fun defaultTabIsHome() {
        assertTrue(Brand.needTabs())
        assertFalse(Brand.canChooseDefaultTab())
        assertEquals(0, Brand.getDefaultTabIndex())
    }

    @Test
    fun tabOrderAgreesWithPositionsAndIndexes() {
        // linkedMapOf keeps insertion order, so the loop visits the tabs in the same order they
        // are passed.
        val tabs = linkedMapOf("home" to Tab(), "workspace" to Tab(), "showcase" to Tab(), "contacts" to Tab())
        val sequence = Brand.getTabsSequences(tabs["home"]!!, tabs["workspace"]!!, tabs["showcase"]!!, tabs["contacts"]!!)
        // Equal size means the sequence neither drops nor repeats a tab.
        assertEquals(tabs.size, sequence.size)
        for ((name, tab) in tabs) {
            val position = Brand.getTabPosition(name)
            // Tab has no equals of its own, so assertSame checks the exact instance at each name's
            // position, and getTabIndex must invert getTabPosition.
            assertSame(tab, sequence[position])
            assertEquals(name, Brand.getTabIndex(position))
        }
        // Unknown names fall back to position 0, and out-of-range indexes such as 4 or -1 fall
        // back to "home".
        assertEquals(0, Brand.getTabPosition("signal"))
        assertEquals("home", Brand.getTabIndex(4))
        assertEquals("home", Brand.getTabIndex(-1))
    }

    @Test
    fun calendars() {
        assertEquals("persian", Brand.defaultCalendar)
        assertTrue(Brand.isPersianCalendarEnabled())
        assertTrue(Brand.isGregorianCalendarEnabled())
        assertFalse(Brand.isHijriCalendarEnabled())
        assertTrue(Brand.canChooseCalendars())
    }

    @Test
    fun languagesPutTheDefaultFirst() {
        // With "fa" as the default, FA leads and the rest follow Lang's declaration order.
        assertEquals(listOf(Lang.FA, Lang.EN, Lang.AR, Lang.HY, Lang.TR), Brand.getAvailableLanguages())
        assertTrue(Brand.isFaLanguageEnabled() && Brand.isEnLanguageEnabled() && Brand.isArLanguageEnabled())
        assertTrue(Brand.isHyLanguageEnabled() && Brand.isTrLanguageEnabled())
        assertTrue(Brand.canChooseLanguage())
        // Brand's language setting outlives this test, so finally restores "fa" even when an
        // assertion fails; otherwise later tests would see "ar" or "de".
        try {
            Brand.defaultLanguage = "ar"
            // With "ar" as the default, AR moves to the front, and FA, EN, HY and TR keep their
            // relative order.
            assertEquals(listOf(Lang.AR, Lang.FA, Lang.EN, Lang.HY, Lang.TR), Brand.getAvailableLanguages())
            Brand.defaultLanguage = "de"
            // "de" has no Lang constant, and the test expects the lookup to throw
            // IllegalArgumentException rather than skip it.
            assertThrows(IllegalArgumentException::class.java) { Brand.getAvailableLanguages() }
        } finally {
            Brand.defaultLanguage = "fa"
        }
    }

    @Test
    fun walletOptions() {
        assertTrue(Brand.isQRCodeEnabled() && Brand.isScanEnabled() && Brand.isReceiveEnabled())
        assertTrue(Brand.isTransferEnabled() && Brand.isChargeEnabled())
        // Withdraw is the only wallet action switched off.
        assertFalse(Brand.isWithdrawEnabled())
        assertTrue(Brand.isOperationsTabEnabled() && Brand.isTransactionsTabEnabled() && Brand.isVouchersTabEnabled())
    }

    @Test
    fun subsystemsAndConsole() {
        assertFalse(Brand.isJustAdminPermittedToCreate())
        // Exactly one subsystem id is blocked, and the list must hold nothing else.
        assertEquals(listOf(18), Brand.getNotAllowedSubsystems())
        assertEquals(593596501, Brand.getConsoleBotId())
    }
}
