/*
 * Holds the client's build-time brand settings in one singleton: constant flags, store checks and
 * comma-separated feature lists that other code reads through small predicate functions. Several
 * derived values, such as the assistant, the report bot and help, depend on isOfficial. The tab
 * helpers share one layout chosen by hasSignal and hasWorkSpace, so getTabIndex, getTabPosition
 * and getTabsSequences must agree on order. root adjusts the navigation drawer, and config pushes
 * the app id and name into ActorSDK.
 */
package im.actor.sdk.util.brand

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.navigation.NavigationView
import im.actor.core.util.JavaUtil
import im.actor.core.util.StringUtil
import im.actor.sdk.ActorSDK
import im.actor.sdk.ActorSDKApplication
import im.actor.sdk.ActorStyle
import im.actor.sdk.BuildConfig
import im.actor.sdk.R
import im.actor.sdk.controllers.activity.BaseActivity
import im.actor.sdk.controllers.fragment.tabs.Tab
import im.actor.sdk.util.LayoutUtil

object Brand {

    /**
     * Computed once when the object initialises. The assistant, report bot, help, drawer changes
     * and default tab all branch on it.
     */
    val isOfficial: Boolean =
        JavaUtil.equalsE("done", "official") || JavaUtil.equalsE(
            "done",
            "balonet"
        )

    val endPoints: Array<String> = BuildConfig.ENDPOINTS

    val gateWays: Array<String> = BuildConfig.GATEWAYS

    /**
     * Both equality checks must hold. When this is true, isSupportFeature skips its substring
     * checks and accepts every feature.
     */
    val isSupportAllFeatures: Boolean =
        JavaUtil.equalsE(BRAND_STORE, "none") && JavaUtil.equalsE(
            "shop", ""
        )

    val isDownloadedFromBazaar: Boolean =
        JavaUtil.equalsE(BRAND_STORE, "bazaar")
    val isDownloadedFromMyket: Boolean =
        JavaUtil.equalsE(BRAND_STORE, "myket")
    val isDownloadedFromIranapps: Boolean =
        JavaUtil.equalsE(BRAND_STORE, "iranapps")
    val isDownloadedFromCharkhoneh: Boolean =
        JavaUtil.equalsE(BRAND_STORE, "charkhoneh")
    val isDownloadedFromPlay: Boolean =
        JavaUtil.equalsE(BRAND_STORE, "play")

    /**
     * True for any store value other than "none", including stores that have no flag of their own
     * above.
     */
    val isDownloadedFromStore: Boolean =
        !JavaUtil.equalsE(BRAND_STORE, "none")

    const val costCreateAccountSubSystem = 0

    const val costTypeWalletAuthentication = 0
    const val versionWalletAuthentication = 1

    const val groupCallCount = 25

    const val APPLICATION_NAME = "Done"
    const val ID_SUFFIX = ".done"
    const val API_APP_ID = 170
    const val API_HTTP_URL = "https://api.example"
    const val APP_PACKAGE_NAME = "com.example.messenger"
    const val JOIN_LINK = "https://link.example/join/"
    const val SOURCE_URL = "https://web.example"
    const val STORE_RATING_URL = ""
    const val PUSH_ID = 0L
    const val DEFAULT_TAB = "home"
    const val hastTermsAndConditions = true
    const val defaultFont = "default"
    private const val enabledCalendars = "persian,gregorian"
    private const val enabledLanguages = "fa,en,ar,hy,tr"
    private const val walletOperations = "qrcode,scan,receive,transfer,charge"
    private const val walletTabs = "operations,transactions,vouchers"
    private const val HAS_CUSTOM_INTRO_PAGES = false
    const val IS_LOGO_CENTER = false
    val assistantName: String =
        if (isOfficial) "balome" else ""
    /**
     * An assistant is offered when the build is official or assistantName is non-empty. root uses
     * this to keep or remove the drawer item.
     */
    val hasAssistant: Boolean = isOfficial || !StringUtil.isNullOrEmpty(assistantName)
    val reportBotId: Int = if (isOfficial) 1 else 0
    /**
     * Reports are on exactly when reportBotId is non-zero, so the official build gets bot 1 and
     * other builds get none.
     */
    val isReportEnabled: Boolean = reportBotId != 0
    const val BRAND_STORE = "none"
    const val HAS_NIGHT_MODE = true
    const val hasVoiceCall = false
    const val hasVideoCall = false
    const val hasReferralCode = false
    const val hasThirdAccount = false
    const val hasWallet = true
    const val skipSlider = false

    /**
     * Mutable at runtime. It starts as persian only when the enabled calendar list contains it,
     * and otherwise starts as null.
     */
    var defaultCalendar: String? = if (enabledCalendars.contains("persian")) "persian" else null

    /**
     * Mutable. getAvailableLanguages puts this language first, so it must match a Lang name once
     * uppercased.
     */
    var defaultLanguage: String = "fa"

    /**
     * Matching uses substrings of the store name and the literal list, so a feature is refused if
     * it is any part of either. For example, "sh" or an empty string matches "shop" and returns
     * false unless all features are supported.
     */
    fun isSupportFeature(feature: String): Boolean {
        if (isSupportAllFeatures) return true

        if (BRAND_STORE.contains(feature))
            return false

        if ("shop".contains(feature))
            return false

        return true
    }

    fun config(cfg: ActorSDK) {
        cfg.setApiAppId(API_APP_ID)

        cfg.appName = APPLICATION_NAME
    }

    /**
     * Official builds never restrict creation. Otherwise creation is admin-only when the policy
     * string contains create_subsystem, which "none" does not, so the result is false.
     */
    fun isJustAdminPermittedToCreate(): Boolean {
        if(isOfficial) return false

        return "none".contains("create_subsystem")
    }

    fun getNotAllowedSubsystems(): List<Int> {
        // Splits the comma list, drops empty entries, trims spaces and parses the rest. "18"
        // yields [18], and a non-numeric entry would throw NumberFormatException from toInt.
        return "18".split(",").filter { it.isNotEmpty() }.map { it.trim().toInt() }
    }

    fun getConsoleBotId(): Int? {
        return 593596501
    }

    fun needTabs(): Boolean {
        return true
    }

    fun hasCustomIntroSlider(): Boolean {
        return HAS_CUSTOM_INTRO_PAGES
    }

    /**
     * Only non-official builds change the drawer. Share is removed, and the assistant item is
     * either retitled or removed according to hasAssistant.
     */
    fun root(activity: BaseActivity, navView: NavigationView) {
        if (isOfficial) return

        navView.menu.removeItem(R.id.nav_share)

        if (hasAssistant)
            navView.menu.findItem(R.id.nav_assistant).title =
                activity.getString(R.string.personal_assistant)
        else navView.menu.removeItem(R.id.nav_assistant)

        // Guarded because getHeaderView(0) needs at least one header. The safe call skips styling
        // when the header has no headerProfile view.
        if (navView.headerCount > 0) {
            val headerView = navView.getHeaderView(0)
            val headerProfileView =
                headerView.findViewById<ConstraintLayout>(R.id.headerProfile)
            headerProfileView?.background = ActorStyle.getNavigationShape(activity)
        }
    }

    fun intro(activity: BaseActivity) {
    }

    /**
     * Both paths return false, so getDefaultTabIndex uses DEFAULT_TAB instead of the value stored
     * in ActorSDKApplication.
     */
    fun canChooseDefaultTab(): Boolean {

        if (!needTabs())
            return false

        return false

    }

    /**
     * Official builds start on tab 0. Otherwise the tab name is resolved to a position, e.g.
     * DEFAULT_TAB "home" reaches 0 through getTabPosition's else branch. A stored tab is used only
     * when canChooseDefaultTab is true and the value is non-empty.
     */
    fun getDefaultTabIndex(): Int {
        if (isOfficial)
            return 0

        val selectedDefaultTab = if (!canChooseDefaultTab()) {
            DEFAULT_TAB
        } else {
            val defaultTab = ActorSDKApplication.getDefaultTab()
            if (defaultTab.isNullOrEmpty()) {
                DEFAULT_TAB
            } else {
                defaultTab
            }
        }
        return getTabPosition(selectedDefaultTab)
    }

    /**
     * Maps a position to a tab name for the four layouts chosen by hasSignal and hasWorkSpace.
     * With signal off and workspace on, 1 is workspace, 2 is showcase and 3 is contacts. Any other
     * index, including a negative one, falls back to home.
     */
    fun getTabIndex(index: Int): String {

        if (hasSignal()) {
            if (hasWorkSpace()) {
                return when (index) {
                    1 -> "workspace"
                    2 -> "showcase"
                    3 -> "signal"
                    4 -> "contacts"
                    else -> "home"
                }
            } else {
                return when (index) {
                    1 -> "showcase"
                    2 -> "signal"
                    3 -> "contacts"
                    else -> "home"
                }
            }
        } else {
            if (hasWorkSpace()) {
                return when (index) {
                    1 -> "workspace"
                    2 -> "showcase"
                    3 -> "contacts"
                    else -> "home"
                }
            } else {
                return when (index) {
                    1 -> "showcase"
                    2 -> "contacts"
                    else -> "home"
                }
            }
        }

    }

    /**
     * Inverse of getTabIndex for the same layout, so changing the tab order means editing both
     * functions. Unknown names map to 0, the home position.
     */
    fun getTabPosition(tab: String): Int {
        if (hasSignal()) {
            if (hasWorkSpace()) {
                return when (tab) {
                    "workspace" -> 1
                    "showcase" -> 2
                    "signal" -> 3
                    "contacts" -> 4
                    else -> 0
                }
            } else {
                return when (tab) {
                    "showcase" -> 1
                    "signal" -> 2
                    "contacts" -> 3
                    else -> 0
                }
            }
        } else {
            if (hasWorkSpace()) {
                return when (tab) {
                    "workspace" -> 1
                    "showcase" -> 2
                    "contacts" -> 3
                    else -> 0
                }
            } else {
                return when (tab) {
                    "showcase" -> 1
                    "contacts" -> 2
                    else -> 0
                }
            }
        }
    }

    /**
     * Builds the tab array in the order getTabIndex uses when signal is off. With the current
     * flags it returns home, workspace, showcase and contacts at positions 0 to 3.
     */
    fun getTabsSequences(
        homeTab: Tab,
        workSpace: Tab,
        showcaseTab: Tab,
        contactsTab: Tab,
    ): Array<Tab> {

        if (hasWorkSpace()) {
            if (hasContactsTab()) {
                return arrayOf(homeTab, workSpace, showcaseTab, contactsTab)
            } else {
                return arrayOf(homeTab, workSpace, showcaseTab)
            }
        } else {
            if (hasContactsTab()) {
                return arrayOf(homeTab, showcaseTab, contactsTab)
            } else {
                return arrayOf(homeTab, showcaseTab)
            }
        }

    }


    fun hasHelp(): Boolean {
        return isOfficial
    }


    /**
     * These are substring checks on the comma list, so a name contained inside another entry would
     * also match.
     */
    fun isPersianCalendarEnabled() = enabledCalendars.contains("persian")
    fun isGregorianCalendarEnabled() = enabledCalendars.contains("gregorian")
    fun isHijriCalendarEnabled() = enabledCalendars.contains("hijri")
    /**
     * Choosing needs more than one listed calendar. "persian,gregorian" splits into 2 entries, so
     * this returns true.
     */
    fun canChooseCalendars() = enabledCalendars.split(",").size > 1


    /**
     * Puts the default language first, then the other enabled languages in list order with the
     * default removed. With fa as default the result is FA, EN, AR, HY, TR.
     */
    fun getAvailableLanguages(): MutableList<LayoutUtil.Lang> {
        val default = LayoutUtil.Lang.valueOf(defaultLanguage.uppercase())
        val langs = mutableListOf(default)
        langs.addAll(enabledLanguages.split(",").map { LayoutUtil.Lang.valueOf(it.uppercase()) }
            .filter { it != default })
        return langs
    }

    fun isFaLanguageEnabled() = enabledLanguages.contains("fa")
    fun isEnLanguageEnabled() = enabledLanguages.contains("en")
    fun isArLanguageEnabled() = enabledLanguages.contains("ar")
    fun isHyLanguageEnabled() = enabledLanguages.contains("hy")
    fun isTrLanguageEnabled() = enabledLanguages.contains("tr")
    fun canChooseLanguage() = enabledLanguages.split(",").size > 1


    /**
     * Each wallet operation is enabled by its name appearing in walletOperations. withdraw is
     * absent from the list, so isWithdrawEnabled returns false.
     */
    fun isQRCodeEnabled() = walletOperations.contains("qrcode")
    fun isScanEnabled() = walletOperations.contains("scan")
    fun isReceiveEnabled() = walletOperations.contains("receive")
    fun isWithdrawEnabled() = walletOperations.contains("withdraw")
    fun isTransferEnabled() = walletOperations.contains("transfer")
    fun isChargeEnabled() = walletOperations.contains("charge")

    fun isOperationsTabEnabled() = walletTabs.contains("operations")
    fun isTransactionsTabEnabled() = walletTabs.contains("transactions")
    fun isVouchersTabEnabled() = walletTabs.contains("vouchers")

    /**
     * These fixed answers select the tab layout used above: signal off, with the contacts and
     * workspace tabs on.
     */
    fun hasSignal() = false
    fun hasContactsTab() = true
    fun hasWorkSpace() = true
}
