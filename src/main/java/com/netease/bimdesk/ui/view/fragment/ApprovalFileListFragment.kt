/*
 * Shows the files under an approval as a flat list with folder header rows, loaded through an
 * injected ContentPresenter. onCreate injects the adapter, layout manager and presenter, then
 * reads the ids that create stored in the arguments. onCreateView binds the list and
 * pull-to-refresh and starts the first load. The presenter answers through the BaseListView
 * callbacks: showBaseList rebuilds the shared resources list and hands it to the adapter, while
 * showToast turns the load-state view into an error with a retry. Clicks on type-4 files open
 * either an image gallery built from that same list or the file preview screen.
 */
package com.netease.bimdesk.ui.view.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.bimdesk.R
import com.netease.bimdesk.util.EmptyUtils
import com.netease.bimdesk.data.entity.ResourcesDTO
import com.netease.bimdesk.domain.bo.ImagePreviewBO
import com.netease.bimdesk.domain.converter.ImagePreviewMapper
import com.netease.bimdesk.ui.di.DaggerFragmentComponent
import com.netease.bimdesk.ui.di.FragmentComponent.FragmentModule
import com.netease.bimdesk.ui.errors.ToastHelper
import com.netease.bimdesk.ui.presenter.ContentPresenter
import com.netease.bimdesk.ui.view.activity.ApprovalFileListActivity
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity
import com.netease.bimdesk.ui.view.activity.ImagePreviewActivity
import com.netease.bimdesk.ui.view.adapter.FileListAdapter
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter
import com.netease.bimdesk.ui.view.contract.BaseListView
import com.netease.bimdesk.ui.view.fragment.base.SimpleBaseFragment
import com.netease.bimdesk.ui.view.widget.BimLoadStateView
import com.netease.bimdesk.ui.view.widget.PullToRefresh
import com.netease.bimdesk.ui.vo.BaseVO
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import java.util.ArrayList
import javax.inject.Inject

open class ApprovalFileListFragment : SimpleBaseFragment(), BaseListView {

    /**
     * Passed unchanged to every presenter.loadContent call, and set from the arguments in
     * readArguments.
     */
    private var sourceId: String? = null
    private var sourceName: String? = null
    private var sourceType: Int? = null
    @Inject
    lateinit var adapter: FileListAdapter
    @Inject
    lateinit var layoutManager: LinearLayoutManager
    @Inject
    lateinit var presenter: ContentPresenter
    /**
     * Set in readArguments during onCreate, which runs before onCreateView, so initViews can
     * already use them for the first load.
     */
    lateinit var prjId: String
    lateinit var prsId: String

    /**
     * Flat list backing the adapter: folder header entries mixed with resources and their
     * children. showBaseList rebuilds it, and containsPath and showImagePreview scan it.
     */
    private val resources = ArrayList<ResourcesDTO>()

    private lateinit var fileList: RecyclerView
    private lateinit var loadStateView: BimLoadStateView
    private lateinit var pullToRefresh: PullToRefresh

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initViews, which uses the injected adapter, layout manager
        // and presenter.
        injectDependencies()
        readArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater?.inflate(R.layout.approval_file_list, container, false)
        if (view != null) {
            initViews(view)
        }
        return view
    }

    override fun hideInitialView() {
        loadStateView.showInitLoading()
    }

    override fun showError(info: String) {
        // Unlike showToast below, this only raises a toast and leaves the load-state view as it
        // is.
        super.showToast(info)
    }

    override fun showToast(errorInfo: String) {
        loadStateView.visibility = View.VISIBLE
        // Retry repeats the initial load with the same arguments and the first flag true, as in
        // initViews.
        loadStateView.showLoadErrorWithRetry(errorInfo, object : BimLoadStateView.RetryListener {
            override fun onRetry() {
                presenter.loadContent(true, prjId, prsId,sourceId, sourceName,sourceType)
            }
        })
    }

    override fun showKeyword(info: String) {
        loadStateView.showInitEmpty(info)
    }

    override fun showLoadingState() {
        hideLoading()
        showInitialView()
        // Hides the load-state view and ends any running pull-to-refresh once content is shown.
        loadStateView.visibility = View.GONE
        pullToRefresh.refreshComplete()
    }

    override fun hideLoadingState() {
    }

    override fun showEmptyView() {
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showBaseList(list: MutableList<out BaseVO>) {
        // Clearing first makes each call replace the list rather than append to it.
        resources.clear()
        // Each resource is preceded by a header entry for its parent folder
        list.forEach {
            // Only the text before the first slash counts, so 'a/b/c.pdf' gets the header 'a'. A
            // header is added only the first time its folder appears, so an 'a' entry that is not
            // next to the others sits under whatever header came last.
            if (it.resourceDTO.path.contains("/")){
                val indexOf = it.resourceDTO.path.indexOf("/")
                val path =  it.resourceDTO.path.substring(0,indexOf)
                if (!containsPath(path)){
                    val resourcesDTO = ResourcesDTO()
                    resourcesDTO.isParentPath = true
                    resourcesDTO.path = path
                    resources.add(resourcesDTO)
                }
            }else {
                // Root-level entries get a '/' header without the containsPath check, so two
                // root-level files in a row produce two '/' headers.
                val resourcesDTO = ResourcesDTO()
                resourcesDTO.isParentPath = true
                resourcesDTO.path = "/"
                resources.add(resourcesDTO)
            }
            resources.add(it.resourceDTO)
            // Children follow their parent directly and get no header of their own.
            if (it.resourceDTO.childrenResources != null && !it.resourceDTO.childrenResources.isEmpty()) {
                resources.addAll(it.resourceDTO.childrenResources)
            }
        }

        // notifyDataSetChanged redraws the whole list; refreshComplete then ends the
        // pull-to-refresh if one started this load.
        adapter.setFileList(resources)
        adapter.notifyDataSetChanged()

        pullToRefresh.refreshComplete()
    }
    /**
     * Linear scan over header entries only, so a resource whose path equals a folder name does not
     * count as a match.
     */
    fun containsPath(path:String):Boolean {
        resources.filter {
            it.isParentPath
        }.forEach {
            if (it.path.equals(path)){
                return true
            }
        }
        return false
    }

    /**
     * Open, so subclasses can change how non-image files are opened.
     */
    open fun openFile(res: ResourcesDTO) {
        FilePreviewActivity.start(activity, res.prjId, res.resId,res.versionId,2,prsId,sourceId)
    }

    private fun initViews(view: View) {
        fileList = view.findViewById<RecyclerView>(R.id.file_list)!!
        loadStateView = view.findViewById<BimLoadStateView>(com.chuangji.bimdesktop.R.id.bim_load_state_view)!!
        pullToRefresh = view.findViewById<PullToRefresh>(com.chuangji.bimdesktop.R.id.pull_to_refresh)!!

        fileList.layoutManager = layoutManager
        fileList.adapter = adapter
        pullToRefresh.setPtrHandler(object : PtrHandler {
            // Checks the RecyclerView rather than the content view it is given, so a pull starts
            // only when the list is scrolled to its top.
            override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, fileList, header)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                // Pull-to-refresh reloads with the first flag false, unlike the initial load and
                // the retry.
                presenter.loadContent(false, prjId, prsId, sourceId, sourceName,sourceType)
            }
        })
        adapter.setOnItemClickListener(object : ResourceListAdapter.ResourceActionListener() {
            override fun onResourceInFolder(list: MutableList<BaseVO>?, folder: ResourcesDTO?) {
            }

            override fun onResourceClick(file: ResourcesDTO?) {
                if (file == null)
                    return
                // Only resType 4 is handled; clicks on any other type do nothing.
                if (file.resType==4){
                    // Blocked files show a short toast and open nothing.
                    if (file.isAntispamBlocked) {
                        ToastHelper.showShortToast("该文件包含敏感词，已被删除")
                        return
                    }

                    if (file.isPreviewableExtension) {
                        showImagePreview(file)
                    } else {
                        openFile(file)
                    }
                }

            }

        })
        // The first load starts here, after the adapter and refresh handler are in place, so its
        // results have somewhere to land.
        presenter.loadContent(true, prjId, prsId,sourceId, sourceName, sourceType)
    }

    private fun readArguments() {
        // The !! on prjId and prsId throws if the fragment was not built through create; sourceId
        // and sourceName may be null. sourceId is stored under PRS_TITLE and sourceName under
        // RES_ID, matching create, so both sides must change together.
        prjId = arguments!!.getString(ApprovalFileListActivity.PRJ_ID)!!
        prsId = arguments!!.getString(ApprovalFileListActivity.PRS_ID)!!
        sourceId  = arguments!!.getString(ApprovalFileListActivity.PRS_TITLE)
        sourceName  = arguments!!.getString(ApprovalFileListActivity.RES_ID)
        sourceType  = arguments!!.getInt(ApprovalFileListActivity.RQ_TYPE)
    }

    private fun injectDependencies() {
        DaggerFragmentComponent.builder()
                .setAppComponent(appComponent)
                .setFragmentModule(FragmentModule(this))
                .build()
                .inject(this)
    }

    companion object {
        /**
         * Bundles exactly the arguments that readArguments reads back, using the same key for each
         * value.
         */
        fun create(prjId: String, prsId: String, sourceId: String?,sourceName: String?,sourceType: Int): ApprovalFileListFragment {
            val fragment = ApprovalFileListFragment()
            val bundle = Bundle()
            bundle.putString(ApprovalFileListActivity.PRJ_ID, prjId)
            bundle.putString(ApprovalFileListActivity.PRS_ID, prsId)
            bundle.putString(ApprovalFileListActivity.PRS_TITLE, sourceId)
            bundle.putString(ApprovalFileListActivity.RES_ID, sourceName)
            bundle.putInt(ApprovalFileListActivity.RQ_TYPE, sourceType)
            fragment.arguments = bundle
            return fragment
        }

    }

    private fun showImagePreview(file: ResourcesDTO) {
        var currentIndex = 0;
        var targetIndex = 0;
        var previews = ArrayList<ImagePreviewBO>()
        // The gallery holds every previewable entry in list order, and targetIndex is the clicked
        // file's position among them, not in resources. Example: with previewable entries x, y and
        // z at resources positions 1, 3 and 4, clicking z gives targetIndex 2. Matching uses ==,
        // so if several entries are equal the last one wins.
        resources.filter {
            it.isPreviewableExtension
        }.forEach {
            if (file == it) {
                targetIndex = currentIndex
            }
            previews.add(ImagePreviewMapper.toImagePreview(it))
            currentIndex++
        }
        // Nothing opens when no entry is previewable.
        if (!EmptyUtils.isEmpty(previews)) {
            ImagePreviewActivity.start(activity, targetIndex, previews)
        }
    }
}
