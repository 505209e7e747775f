/*
 * Shows a paged, pull-to-refresh list of notices loaded through an injected presenter, which
 * reports results and loading, empty and error states back through the ProjectNoticeView
 * callbacks. Injection runs in onCreate, so the presenter and adapter exist before initViews wires
 * the refresh handler, layout manager and load-more listener. The first load comes from onVisible,
 * called here when the host activity's tabIndex is 0, and runs only while no notices are held.
 * Refreshes, retries and matching push events reload the first page with a null cursor, and
 * load-more passes the cursor from the last presenter callback.
 */
package com.netease.bimdesk.ui.view.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.bimdesk.R
import com.netease.bimdesk.util.CollectionUtils
import com.netease.bimdesk.util.StatisUtils
import com.netease.bimdesk.data.entity.NoticesMessageDTO
import com.netease.bimdesk.data.entity.PushMessageDTO
import com.netease.bimdesk.ui.di2.FragmentViewComponent
import com.netease.bimdesk.ui.di2.NoticesApproveMemberFragmentComponent
import com.netease.bimdesk.ui.presenter.NoticesCardPresenter
import com.netease.bimdesk.ui.view.activity.NoticesActivity
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter
import com.netease.bimdesk.ui.view.contract.ProjectNoticeView
import com.netease.bimdesk.ui.view.fragment.base.BaseFragment
import com.netease.bimdesk.ui.view.widget.BimLoadStateView
import com.netease.bimdesk.ui.view.widget.LoadMoreRecyclerView
import com.netease.bimdesk.ui.view.widget.PullToRefresh
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import org.greenrobot.eventbus.Subscribe

class NoticesFragment : BaseFragment(), ProjectNoticeView {

    /**
     * Both are assigned by inject(this) in onCreate, and reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: NoticesAdapter
    lateinit var presenter: NoticesCardPresenter
    // 通知列表
    private var notices : List<NoticesMessageDTO>? = null
    // 是否在加载更多列表
    private var loadingMore = false
    // 分页大小
    private val pageSize = 20
    // 分页用
    private var cursor = -1L

    companion object {

        @JvmStatic
        fun newInstance(): NoticesFragment {
            return NoticesFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting here, before onCreateView and onViewCreated, means presenter and adapter are
        // ready when initViews uses them.
        initInjection()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater?.inflate(R.layout.notices_card_fragment, container, false)
        // The inflated root is handed to the base class so its loading indicator is placed inside
        // this layout.
        initLoadingView(inflater, view as ViewGroup)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    @Subscribe
    fun onEventMainThread(event : PushMessageDTO?){
        // Acts only when the event and its eventType are non-null and isTypeEleven is true. It
        // then reloads page one, the same request pull-to-refresh sends.
        event?.eventType?.let {
            if (event.isTypeEleven){
                presenter.loadNotices("", null, "11", pageSize, null)
            }
        }
    }

    private fun initInjection() {
        NoticesApproveMemberFragmentComponent.builder()
                .appComponent(appComponent)
                .module(FragmentViewComponent.FragmentViewModule(this))
                .build()
                .inject(this)
    }

    lateinit var recyclerView: LoadMoreRecyclerView
    lateinit var pullToRefresh: PullToRefresh
    lateinit var loadStateView: BimLoadStateView

    private fun initViews() {
        // Must come first, because the handler and listeners below use recyclerView.
        bindViews()
        pullToRefresh.setPtrHandler(object : PtrHandler {
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                // Pulling is allowed only when recyclerView, not the content view passed in, is
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Clears the load-more footer state before the first page is requested again.
                recyclerView.resetLoadState()
                presenter.loadNotices("", null, "11", pageSize, null)
            }
        })

        val manager = LinearLayoutManager(activity)
        recyclerView.layoutManager = manager
        recyclerView.setAdapterWithLoadMore(adapter, true)
        recyclerView.setLoadMoreListener(loadMoreListener)
        // The host must be a NoticesActivity, or the cast throws. On tab 0 the first load starts
        // at once.
        val activity = activity as NoticesActivity
        if (activity.tabIndex == 0) {
            onVisible()
        }
    }

    private val loadMoreListener = object : LoadMoreRecyclerView.OnLoadMoreListener {
        override fun onLoadMore() {
            // All three must hold: no page in flight, at least one notice held, and cursor >= 0.
            // For example, after showNoticeList(list, -1), scrolling to the bottom sends nothing.
            if(!loadingMore && !notices.isNullOrEmpty() && cursor >= 0){
                // 没有更多页面后，不再加载更多
                loadingMore = true
                recyclerView.showLoadMoreFinished()
                presenter.loadMoreNotices("", null, "11", pageSize, cursor)
            }
        }
    }

    fun bindViews() {
        // Needs the view from onCreateView, so it is only valid from onViewCreated onward.
        recyclerView = view!!.findViewById<LoadMoreRecyclerView>(R.id.recycler_view)!!
        pullToRefresh = view!!.findViewById<PullToRefresh>(R.id.pull_to_refresh)!!
        loadStateView = view!!.findViewById<BimLoadStateView>(R.id.bim_load_state_view)!!

    }

    override fun onVisible() {
        StatisUtils.track("14141", null)
        // Tracking runs on every call. A request goes out only while notices is null or empty, so
        // a tab that is shown again keeps its list without reloading.
        if (CollectionUtils.isEmpty(notices)) { //列表为空才显示loading
            showLoading()
            loadStateView.visibility = View.GONE
            presenter.loadNotices("", null, "11", pageSize, null)
        }
    }

    override fun showNoticeTitle(msg: String?) {
        // The retry action reloads page one with a null cursor.
        loadStateView.showLoadErrorWithRetry(msg, object : BimLoadStateView.RetryListener{
            override fun onRetry() {
                presenter.loadNotices("", null, "11", pageSize, null)
            }
        })
    }

    override fun showNoticeEmpty() {
        loadStateView.showInitEmpty(getString(R.string.notice_card_empty_tip))
    }

    override fun hideNoticeEmpty() {
        // Only ends the pull-to-refresh animation.
        pullToRefresh.refreshComplete()
    }

    override fun showNoticeList(list: List<NoticesMessageDTO>?, cursor: Long) {
        // A null list is ignored, keeping the previous notices and cursor.
        list ?: return
        this.cursor = cursor
        this.notices = list
        // Called with true here and false in showMoreNotices.
        adapter.setViewModels(list, true)
        recyclerView.refreshData()
    }

    override fun showMoreNotices(list: List<NoticesMessageDTO>?, cursor: Long) {
        // Cleared first, so the next scroll can request again even when this page is empty.
        loadingMore = false
        this.cursor = cursor
        this.notices = list
        recyclerView.showLoadMoreReady()
        // A null or empty page switches the footer to its no-more state. The cursor is still
        // updated above.
        if(list != null && list.isNotEmpty()){
            adapter.setViewModels(list, false)
            recyclerView.refreshData()
        }else{
            recyclerView.showNoMoreData()
            recyclerView.setNoMoreText("没有更多了")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes fragment destruction on to the presenter after the base cleanup.
        presenter.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //<editor-fold desc="loading相关的方法">
    override fun showLoadingState() {
        //ignore
    }

    override fun hideLoadingState() {
        // Hides the base class loading indicator started in onVisible.
        super.hideLoading()
    }


    override fun showEmptyView() {
        //ignore
    }

    override fun hideInitialView() {
        super.showLoading()
    }

    override fun showError(msg: String?) {
        // Errors go straight to the base class toast, because this class's own showToast override
        // does nothing.
        super.showToast(msg)
    }

    override fun showToast(msg: String?) {
        //ignore
    }
    //</editor-fold>
}
