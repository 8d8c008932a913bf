/*
 * Drives Brand through config, root, the tab lookups and its flag getters, printing one line per
 * area instead of asserting. Each step builds its own input: a fresh ActorSDK, a Robolectric
 * activity with a navigation view carrying the drawer menu and header, and four Tab instances
 * named by their position in a parallel list. Results are turned back into names, positions and
 * colours so they can be read against BrandTest's expectations.
 */
package im.actor.sdk.util.brand

import android.graphics.drawable.ColorDrawable
import com.google.android.material.navigation.NavigationView
import im.actor.sdk.ActorSDK
import im.actor.sdk.R
import im.actor.sdk.controllers.activity.BaseActivity
import im.actor.sdk.controllers.fragment.tabs.Tab
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Runs Brand as the SDK calls it and prints what it gives; not a test (run it with -Dtest=BrandExample).
 */
@RunWith(RobolectricTestRunner::class)
class BrandExample {

    @Test
    fun run() {
        val sdk = ActorSDK()
        Brand.config(sdk)
        println("config: app id ${sdk.getApiAppId()}, app name ${sdk.appName}")

        // setup() drives the activity through create, start and resume, giving a themed context
        // for the views and colours below.
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val navView = NavigationView(activity)
        navView.inflateMenu(R.menu.drawer_menu)
        // The header is inflated before root runs, since root restyles the first header view.
        navView.inflateHeaderView(R.layout.drawer_header)
        Brand.root(activity, navView)
        val items = (0 until navView.menu.size()).map { navView.menu.getItem(it).title }
        // The cast throws ClassCastException if root leaves a background that is not a
        // ColorDrawable; %08X prints all four ARGB bytes, alpha first.
        println("drawer: menu items $items, header background #%08X".format((navView.getHeaderView(0).background as ColorDrawable).color))

        val names = listOf("home", "workspace", "showcase", "contacts")
        // Tab has no equals of its own, so indexOf matches by identity and maps each returned tab
        // back to its name by list position.
        val tabs = names.map { Tab() }
        // Each reordered tab is turned back into its name, then into a position and back into a
        // name, so a mismatched pair exposes a disagreement between getTabPosition and
        // getTabIndex.
        val order = Brand.getTabsSequences(tabs[0], tabs[1], tabs[2], tabs[3]).map { names[tabs.indexOf(it)] }
            .map { "$it: position ${Brand.getTabPosition(it)}, index ${Brand.getTabIndex(Brand.getTabPosition(it))}" }
        println("tabs: default index ${Brand.getDefaultTabIndex()}, order $order")

        println("languages ${Brand.getAvailableLanguages()}, calendar ${Brand.defaultCalendar}, persian ${Brand.isPersianCalendarEnabled()}, gregorian ${Brand.isGregorianCalendarEnabled()}, hijri ${Brand.isHijriCalendarEnabled()}")
        println("wallet: qrcode ${Brand.isQRCodeEnabled()}, scan ${Brand.isScanEnabled()}, receive ${Brand.isReceiveEnabled()}, withdraw ${Brand.isWithdrawEnabled()}, transfer ${Brand.isTransferEnabled()}, charge ${Brand.isChargeEnabled()}; tabs operations ${Brand.isOperationsTabEnabled()}, transactions ${Brand.isTransactionsTabEnabled()}, vouchers ${Brand.isVouchersTabEnabled()}")
        // A fragment and an empty name are probed beside real feature names to show whether the
        // lookup matches whole names only.
        val features = listOf("wallet", "on", "shop", "").map { "'$it' ${Brand.isSupportFeature(it)}" }
        println("store: from store ${Brand.isDownloadedFromStore}, all features ${Brand.isSupportAllFeatures}, features $features")
        println("subsystems: not allowed ${Brand.getNotAllowedSubsystems()}, console bot ${Brand.getConsoleBotId()}")
    }
}
