package com.android.youzhuan.v2.activity.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.home.game.BottomNaviAdapter
import app.cyratra.utils.AuthManager
import com.android.youzhuan.application.YouzhuanApplication
import app.data.model.InviteInfoData
import app.home.callbacks.GameListFragment
import app.invite.ui.fragment.InviteV2Fragment
import app.task.fragment.TaskFragmentV3
import app.ui.usercenter.UserCenterFragment
import com.android.youzhuan.v2.fragment.home.HomeFragmentV3
import com.android.youzhuan.v2.fragment.other.WebViewFragment
import app.data.model2.BottomIconData
import app.data.model2.HomeNavigationData
import app.data.model2.UserBadgeData
import app.userstate.UserStateHolder
import app.sync.util.CommonUtils
import app.webview.share.MainActivityResultCallback
import app.webview.share.NetworkCheckCallback
import com.android.youzhuan.v2.presenter.home.MainPresenter
import com.rxjava.rxlife.RxLifeScope
import com.zw.youpai.R

/**
 * The main screen: five tabs (home, task, games, invite, mine) over a bottom bar. The task, invite
 * and mine tabs need a login; the bar's icons, red points and the invite state come from the
 * backend through [MainPresenter].
 */
class MainActivity : AppCompatActivity() {

    private lateinit var naviAdapter: BottomNaviAdapter
    private val presenter = MainPresenter(this)
    private val fragments = arrayOfNulls<Fragment>(TABS.size)

    /** The invite state from the backend: the invite page shares what it tells. */
    var inviteInfo: InviteInfoData? = null
        private set

    /** The sign-in (its token) whose invite state [inviteInfo] holds; another sign-in loads it again. */
    private var inviteInfoToken: String? = null

    /** The tab shown now. */
    var currentTab = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navi = findViewById<RecyclerView>(R.id.rv_main_navi)!!
        navi.layoutManager = GridLayoutManager(this, TABS.size)
        naviAdapter = BottomNaviAdapter(TABS.map { HomeNavigationData(Pair(R.drawable.ic_navi_normal, R.drawable.ic_navi_selected), null) })
        naviAdapter.setOnItemClickListener { _, _, position -> onTabClicked(position) }
        navi.adapter = naviAdapter
        selectTab(tabIndex(intent.getStringExtra(EXTRA_TAB)))
        presenter.loadBottomIcons()
        inviteInfoToken = YouzhuanApplication.token
        presenter.loadInviteInfo()
        routePush(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.getStringExtra(EXTRA_TAB)?.let { selectTab(tabIndex(it)) }
        routePush(intent)
    }

    override fun onResume() {
        super.onResume()
        if (inviteInfoToken != YouzhuanApplication.token) {
            inviteInfoToken = YouzhuanApplication.token
            presenter.loadInviteInfo()
        }
        UserStateHolder.updateBadgeData(this, true, MainActivityResultCallback(this))
    }

    fun getLifeScope(): RxLifeScope = rxLifeScope

    private fun onTabClicked(position: Int) {
        if (position in LOGIN_TABS) {
            // The tab opens once the token is confirmed; otherwise the login is offered.
            AuthManager.checkToken(this, false, NetworkCheckCallback(this, position))
        } else {
            selectTab(position)
        }
    }

    /** Shows the tab at [position], creating its page on first use. */
    fun selectTab(position: Int) {
        if (position !in TABS.indices || position == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        fragments.getOrNull(currentTab)?.let { transaction.hide(it) }
        val page = fragments[position] ?: createTabFragment(position)?.also {
            fragments[position] = it
            transaction.add(R.id.fl_main_container, it, TABS[position])
        }
        page?.let { transaction.show(it) }
        transaction.commitAllowingStateLoss()
        currentTab = position
        naviAdapter.selectedPosition = position
        naviAdapter.notifyDataSetChanged()
    }

    /** The page of each tab. The invite tab shows the invite activity page while one runs, else the invite page. */
    private fun createTabFragment(position: Int): Fragment? = when (TABS[position]) {
        "home" -> HomeFragmentV3()
        "task" -> TaskFragmentV3()
        "moregame" -> GameListFragment()
        "invite" -> inviteInfo?.takeIf { it.activity_status == 1 && !it.activities_url.isNullOrEmpty() }
            ?.let { info -> WebViewFragment().also { it.arguments = Bundle().apply { putString("url", info.activities_url) } } }
            ?: InviteV2Fragment()
        "mine" -> UserCenterFragment()
        else -> null
    }

    /** Icons from the backend replace the local ones, tab by tab. */
    fun setOnLoad(data: BottomIconData?) {
        val selected = data?.selected ?: return
        val unselected = data.unselected ?: return
        naviAdapter.data.forEachIndexed { index, item ->
            val normal = unselected.getOrNull(index)
            val checked = selected.getOrNull(index)
            if (item is HomeNavigationData && normal != null && checked != null) {
                item.iconsRemote = Pair(normal, checked)
            }
        }
        naviAdapter.notifyDataSetChanged()
    }

    /** A running invite activity puts a red point on the invite tab. */
    fun setFooterState(data: InviteInfoData?) {
        inviteInfo = data
        naviAdapter.setRedPointVisible(TAB_INVITE, data != null && data.activity_status == 1)
        fragments[TAB_INVITE]?.let { old ->
            supportFragmentManager.beginTransaction().remove(old).commitAllowingStateLoss()
            fragments[TAB_INVITE] = null
            if (currentTab == TAB_INVITE) {
                currentTab = -1
                selectTab(TAB_INVITE)
            }
        }
    }

    fun showUserBadge(badge: UserBadgeData?) {
        val data = badge ?: UserBadgeData()
        naviAdapter.setRedPointVisible(TAB_TASK, data.showTaskRedPoint())
        naviAdapter.setRedPointVisible(TAB_GAME, data.showGameListRedPoint())
        naviAdapter.setRedPointVisible(TAB_MINE, data.showHomeRedPoint())
    }

    private fun routePush(intent: Intent) {
        val type = intent.getStringExtra(EXTRA_PUSH_TYPE) ?: return
        intent.removeExtra(EXTRA_PUSH_TYPE)
        val tab = TABS.indexOf(type)
        if (tab >= 0) {
            onTabClicked(tab)
        } else {
            CommonUtils.routeTo(this, type, intent.getStringExtra(EXTRA_PUSH_ID))
        }
    }

    companion object {
        const val DEFAULT_INT = 0
        const val EXTRA_TAB = "tab"
        const val EXTRA_PUSH_TYPE = "push_type"
        const val EXTRA_PUSH_ID = "push_id"

        @JvmField
        val TABS = listOf("home", "task", "moregame", "invite", "mine")
        private const val TAB_TASK = 1
        private const val TAB_GAME = 2
        private const val TAB_INVITE = 3
        private const val TAB_MINE = 4
        private val LOGIN_TABS = setOf(TAB_TASK, TAB_INVITE, TAB_MINE)

        private fun tabIndex(tab: String?): Int = TABS.indexOf(tab).coerceAtLeast(0)

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, tab: String? = null) {
            val intent = Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (tab != null) intent.putExtra(EXTRA_TAB, tab)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context) = start(context)

        @JvmStatic
        fun openTab(activity: Activity, tab: String) = start(activity, tab)

        @JvmStatic
        fun openPage(activity: Activity, page: String) = start(activity, page)

        /** Opens the main screen at a pushed or linked target ([type] a tab name or a link). */
        @JvmStatic
        fun handlePush(activity: Activity, type: String?, id: String?) {
            val intent = Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(EXTRA_PUSH_TYPE, type)
                .putExtra(EXTRA_PUSH_ID, id)
            activity.startActivity(intent)
        }

        /** Switches [activity] to the tab [mode] once its login was confirmed. */
        @JvmStatic
        fun launchMode(activity: MainActivity, mode: Int, checked: Boolean, flags: Int) {
            activity.selectTab(mode)
        }
    }
}
