/*
 * Shows game categories as tabs over a view pager, and rebuilds the pager only when the category
 * list changes. initView sizes the top spacer, wires the pull-to-refresh and title-bar click
 * callbacks, then asks GameListPresenter for the tags. Tag data arrives through setAdapter, the
 * RefreshHost entry point, which compares it with the adapter's current tabs. Each tab selection
 * sends an analytics event with the tab's position and name. setAdapter turns pull-to-refresh off,
 * and refreshPage only ends a refresh that is already running.
 */
package app.home.callbacks

import adapter.home.game.GameTabPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.data.model2.GameListTagData
import app.ui.activitystack.Logger2
import app.sync.util.CommonUtils
import app.ui.binding.RefreshTabBinding
import app.ui.state.refresh.RefreshHost
import app.cyratra.utils.UmengUtil
import com.android.youzhuan.base.base.BasePresenter
import com.android.youzhuan.v2.presenter.home.GameListPresenter
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zw.youpai.R
import ui.base.dialog.BaseFragment

class GameListFragment : BaseFragment<RefreshTabBinding, BasePresenter<*>>(), RefreshHost {
    var pagerAdapter: GameTabPagerAdapter? = null
    private val pageName = "gameList"
    @JvmField
    var hideTitleBar = false
    override fun setAdapter(tagData: GameListTagData?) {
        if (tagData == null) {
            Logger2.logInfo("setupGameListTab list null")
            return
        }
        // The pager keeps up to five pages on each side of the visible one alive, so switching
        // between nearby tabs does not recreate their fragments.
        binding.viewPager.offscreenPageLimit = 5
        val tabs = if (pagerAdapter == null) null else pagerAdapter!!.tabs
        // 当前标签与新标签数量和 id 完全一致时不重新创建适配器
        val currentTypes = tabs?.game_type
        var sameTypes = false
        // sameTypes ends up true only if the current list is non-empty, both sizes match and every
        // id matches by position; for example, current ids [1,2,3] against new ids [1,3,2] give
        // false and force a rebuild.
        if (currentTypes != null && currentTypes.isNotEmpty()) {
            val newTypes = tagData.game_type
            if (newTypes != null && currentTypes.size == newTypes.size) {
                sameTypes = true
                currentTypes.forEachIndexed { index, type ->
                    val newType = tagData.game_type?.getOrNull(index)
                    if (newType == null || type.id != newType.id) {
                        sameTypes = false
                    }
                }
            }
        }
        val needInit = !sameTypes
        // Refresh is turned off on every non-null call, including the early return below.
        binding.secondRefreshLayout.setEnableRefresh(false)
        // An unchanged tag list skips the rebuild only when the pager already has an adapter
        // attached.
        if (!needInit && (binding.viewPager.adapter != null)) {
            return
        }
        // The adapter and the listener below both capture this tagData, so the logged tab names
        // follow the tabs that are currently shown.
        pagerAdapter = GameTabPagerAdapter(childFragmentManager, tagData)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position: Int
                // A null tab is logged as position 0, and a position past the end of game_type
                // logs an empty name.
                if (tab == null) {
                    position = 0;
                } else {
                    position = tab.position;
                }
                val name = tagData.game_type?.getOrNull(position)?.name ?: ""
                UmengUtil.onEvent(
                    context,
                    "gameListTypeSwitch",
                    mapOf(
                        Pair("position", position.toString()),
                        Pair("name", name)
                    )
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

    }

    override fun createViewBinding(inflater: LayoutInflater): RefreshTabBinding {
        // The view is inflated with no parent, and its root must be a SmartRefreshLayout because
        // of the cast further down.
        val view = layoutInflater.inflate(R.layout.fragment_game_list, null, false)
        // missingId always holds the id of the view being looked up, so the exception names the
        // first view the layout lacks.
        var missingId = R.id.iv_game_trailer
        val zalneRo = view.findViewById<ImageView>(R.id.iv_game_trailer)
        if (zalneRo != null) {
            missingId = R.id.iv_search
            val search = view.findViewById<ImageView>(R.id.iv_search)
            if (search != null) {
                missingId = R.id.layout_title_right
                val titleRight = view.findViewById<LinearLayout>(R.id.layout_title_right)
                if (titleRight != null) {
                    val refreshLayout = view as SmartRefreshLayout
                    missingId = R.id.root_layout
                    val rootLayout = view.findViewById<FrameLayout>(R.id.root_layout)
                    if (rootLayout != null) {
                        missingId = R.id.status_bar_holder
                        val statusBarHolder = view.findViewById<View>(R.id.status_bar_holder)
                        if (statusBarHolder != null) {
                            missingId = R.id.tabs
                            val tabLayout = view.findViewById<TabLayout>(R.id.tabs)
                            if (tabLayout != null) {
                                missingId = R.id.view_pager
                                val viewPager = view.findViewById<ViewPager>(R.id.view_pager)
                                if (viewPager != null) {
                                    // The root SmartRefreshLayout fills both the first and the
                                    // fifth constructor arguments.
                                    return RefreshTabBinding(
                                        refreshLayout, zalneRo, search, titleRight,
                                        refreshLayout, rootLayout, statusBarHolder, tabLayout, viewPager
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups returned null, and it turns missingId into
        // its full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createPresenter(): BasePresenter<*> {
        return GameListPresenter(this)
    }

    override fun initView() {
        super.initView()
        var lp = binding.divider.layoutParams;
        // With hideTitleBar set, the spacer collapses to 0; otherwise it is as tall as the status
        // bar, for example 72 px if CommonUtils reports 72.
        lp.height = if (hideTitleBar) 0 else CommonUtils.getStatusBarHeight()
        binding.divider.layoutParams = lp
        // The refresh, reload and search callbacks each hold this fragment so they can act on it.
        binding.secondRefreshLayout.setOnRefreshListener(GameListPresenterRefreshCallback(this))
        binding.imageOne.setOnClickListener(GameListReloadClickListener(this));
        binding.imageTwo.setOnClickListener(GameListSearchClickListener(this))
        // hideTitleBar is read here and above, so it must be set before initView runs to have any
        // effect.
        if (hideTitleBar) {
            binding.container.visibility = View.GONE;
        }
        (presenter as GameListPresenter).getGameTags()
    }

    /**
     * This only stops the refresh indicator and reloads nothing.
     */
    override fun refreshPage() {
        binding.secondRefreshLayout.finishRefresh()
    }

    /**
     * This fetches the tags again, and setAdapter keeps the existing pager if the ids come back
     * unchanged.
     */
    fun reloadData() {
        (presenter as GameListPresenter).getGameTags()
    }

    override fun getPageName(): String {
        return pageName
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
