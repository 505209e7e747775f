/*
 * Shows the offline files list in a RecyclerView and keeps it in step with download progress.
 * After the view is created, the fragment injects its presenter and asks for storage permission.
 * Only a grant builds the list, registers a local broadcast receiver and loads the files; a denial
 * shows a message in the state view instead. The presenter fills the whole list through
 * showBaseList, and broadcasts on the download task action then insert, replace or remove single
 * rows by primary key. Taps open a preview or start a download depending on status, while long
 * presses offer deletion, which cancels the service task, asks the presenter to delete and drops
 * the row.
 */
package com.netease.bimdesk.ui.view.fragment

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.netease.bimdesk.R
import com.netease.bimdesk.util.StatisUtils
import com.netease.bimdesk.data.entity.DownloadResInfoPO
import com.netease.bimdesk.domain.bo.ImagePreviewBO
import com.netease.bimdesk.domain.converter.ImagePreviewMapper
import com.netease.bimdesk.ui.backend.DownloadResService
import com.netease.bimdesk.ui.di2.DaggerFragmentComponent
import com.netease.bimdesk.ui.di2.FragmentModule
import com.netease.bimdesk.ui.errors.DialogHelper
import com.netease.bimdesk.ui.errors.PermissionHelper
import com.netease.bimdesk.ui.errors.ToastHelper
import com.netease.bimdesk.ui.presenter.OfflineFilesPresenter
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity
import com.netease.bimdesk.ui.view.activity.HomeActivity
import com.netease.bimdesk.ui.view.activity.ImagePreviewActivity
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter
import com.netease.bimdesk.ui.view.contract.DownloadResourceView
import com.netease.bimdesk.ui.view.fragment.base.HomeBaseFragment
import com.netease.bimdesk.ui.view.widget.BimLoadStateView
import com.netease.bimdesk.ui.view.widget.WrapContentLinearLayoutManager
import com.netease.bimdesk.ui.vo.BaseVO

import javax.inject.Inject

class NotificationFragment : HomeBaseFragment(), DownloadResourceView {

    @Inject
    lateinit var presenter: OfflineFilesPresenter
    /**
     * Assigned only in registerReceiver, which runs after a permission grant, so onDestroy checks
     * isInitialized before unregistering.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver

    private var deleteDialog: AlertDialog? = null
    /**
     * Backing rows for the adapter; every edit below is followed by the matching adapter notify
     * call so the RecyclerView stays consistent with it.
     */
    private val items = mutableListOf<BaseVO>()
    /**
     * Lazy, so the adapter is first built in setupRecyclerView, when the fragment has a context,
     * and is handed this same items list.
     */
    private val adapter by lazy { ResourceListAdapter(context, items) }
    /**
     * Lazy and held in a field so the same manager instance registers the receiver and later
     * unregisters it.
     */
    private val broadcastManager: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(getHostContext()) }

    companion object {
        @JvmStatic
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.download_file_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injected here, since onResume calls the presenter before the permission answer comes.
        injectComponent()
        // The answer comes back through onPermissionGranted or onPermissionDenied, which decide
        // whether the list is ever built.
        PermissionHelper.requestStoragePermission(this)
    }

    override fun onPermissionGranted(pers: List<String>) {
        super.onPermissionGranted(pers)
        // Title, receiver, RecyclerView and first load all wait for a grant; a denial leaves them
        // unset.
        setupView()
    }

    private fun setupView() {
        view!!.findViewById<TextView>(R.id.common_title_left_btn_with_arrow)!!.setOnClickListener {
            (activity as HomeActivity).toggleSlidingMenu()
        }
        view!!.findViewById<TextView>(R.id.common_center_title_tv)!!.text = "离线文件"
        // The receiver exists only after a grant, which is why onDestroy checks whether it was
        // ever initialised.
        registerReceiver()
        setupRecyclerView()
        presenter.loadOfflineFiles(true, false)
    }

    private fun setupRecyclerView() {
        val layoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.dataListView)!!.layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.dataListView)!!.setHasFixedSize(true)
        // get rid of blinking for items info changes
        view!!.findViewById<RecyclerView>(R.id.dataListView)!!.itemAnimator!!.changeDuration = 0
        adapter.setItemClickListener(object : ResourceListAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                handleItemClick(view, position)
            }
        })
        adapter.setItemLongClickListener(object : ResourceListAdapter.ItemLongClickListener {
            override fun onItemLongClick(view: View, position: Int) {
                handleItemLongClick(view, position)
            }
        })
        view!!.findViewById<RecyclerView>(R.id.dataListView)!!.adapter = adapter
    }

    override fun showBaseList(list: List<BaseVO>) {
        items.clear()
        items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    private fun handleItemClick(view: View, position: Int) {
        // Positions outside the list return without action, for example -1, or 5 on a five-row
        // list.
        if (items.isEmpty() || position < 0 || position >= items.size) {
            return
        }
        // Rows with no download entry ignore taps; among entries, only statuses 2, 3 and 4 lead
        // anywhere.
        val downloadResInfoPO = items[position].downloadResInfoPO
        if (downloadResInfoPO != null) {
            // statuses 2 and 3 go through the download handling, 4 opens the file
            when (downloadResInfoPO.status) {
                2, 3 -> handleDownloadClick(downloadResInfoPO)
                4 -> openPreview(downloadResInfoPO)
                else -> {}
            }
        }
    }

    private fun handleItemLongClick(view: View, position: Int) {
        if (items.isEmpty() || position < 0 || position >= items.size) {
            return
        }
        val downloadResInfoPO = items[position].downloadResInfoPO
        if (downloadResInfoPO != null) {
            showDeleteDialog(downloadResInfoPO)
        }
    }

    private fun handleDownloadClick(downloadResInfoPO: DownloadResInfoPO) {
        // A null or empty jobId counts as no task, so the user gets a toast and no download is
        // started.
        val hasTranslateTask = !downloadResInfoPO.jobId.isNullOrEmpty()
        if (!hasTranslateTask) {
            ToastHelper.showShortToast(R.string.ifc_is_not_ready_yet)
            return
        }
        DownloadResService.startDownload(context, downloadResInfoPO)
    }

    /**
     * Used by the delete dialog. It stops the service task for this entry before the
     * presenter deletes the file.
     */
    private fun startDownload(downloadResInfoPO: DownloadResInfoPO) {
        DownloadResService.cancelDownload(getHostContext(), downloadResInfoPO)
        presenter.deleteDownloadFile(downloadResInfoPO, true)
    }

    private fun openPreview(downloadResInfoPO: DownloadResInfoPO) {
        StatisUtils.track("08301", null)
        // For images, every image row is collected in list order and the tapped one's position
        // within that list is passed on; with rows imgA, doc, imgB, imgC and imgB tapped, imgList
        // is A, B, C and selectedIndex is 1.
        if (downloadResInfoPO.isImage) {
            val imgList = arrayListOf<ImagePreviewBO>()
            var imgIndex = 0
            var selectedIndex = 0
            for (vo in items) {
                val tempDownloadResInfoPO = vo.downloadResInfoPO
                if (tempDownloadResInfoPO != null && tempDownloadResInfoPO.isImage) {
                    // Matching uses equals, so the first image entry equal to the tapped one sets
                    // selectedIndex.
                    if (tempDownloadResInfoPO == downloadResInfoPO) {
                        selectedIndex = imgIndex
                    }
                    imgList.add(ImagePreviewMapper.toImagePreviewFromDownload(tempDownloadResInfoPO))
                    imgIndex++
                }
            }
            ImagePreviewActivity.start(getHostContext(), selectedIndex, imgList)
        } else {
            // Non-image files open FilePreviewActivity with the entry's project, resource and
            // version ids.
            FilePreviewActivity.start(context, downloadResInfoPO.projId, downloadResInfoPO.resId, downloadResInfoPO.versionId, 1, null, null)
        }
    }

    private fun injectComponent() {
        // Fills the @Inject fields, including presenter, from the app component; it has to run
        // before onResume or any other presenter call.
        DaggerFragmentComponent.builder()
                .appComponent(appComponent)
                .module(FragmentModule.FragmentHolder(this))
                .build()
                .injectFragment(this)
    }

    private fun registerReceiver() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onDownloadBroadcast(intent)
            }
        }
        // Only broadcasts sent through the local manager under this action reach
        // onDownloadBroadcast.
        broadcastManager.registerReceiver(broadcastReceiver, IntentFilter("com.netease.bimdesk.action.update.downloadtask"))
    }

    private fun onDownloadBroadcast(intent: Intent) {
        // The lookup and the list edit run under the lock on items, so the index found is the one
        // that is edited.
        synchronized(items) {
            val primaryKey = intent.getStringExtra("PRIMARYKEY")
            val status = intent.getIntExtra("STATUS", -1)
            val downloadResInfoPO: DownloadResInfoPO = intent.getSerializableExtra("DownloadResInfoPO") as DownloadResInfoPO
            // The cast and the non-null assertion expect each broadcast to carry both the primary
            // key and the entry extras.
            val index = indexOfPrimaryKey(primaryKey!!)
            // status 5 removes the task from the list, any other status inserts or updates it
            if (status == 5) {
                // A removal for a key that is not in the list does nothing.
                if (index != -1) {
                    items.removeAt(index)
                    adapter.notifyItemRemoved(index)
                }
            } else {
                if (index == -1) {
                    // An unknown key with a hidden entry is not added; an unknown visible one goes
                    // to the top, at index 0.
                    if (!downloadResInfoPO.isHidden) {
                        items.add(0, BaseVO(107, downloadResInfoPO))
                        adapter.notifyItemInserted(0)
                    }
                } else {
                    // A known key is replaced in place, even if the new entry is hidden, and only
                    // that row is redrawn.
                    items[index] = BaseVO(107, downloadResInfoPO)
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    private fun indexOfPrimaryKey(primaryKey: String): Int {
        // Linear scan that returns the first row whose entry has the same primary key, or -1 when
        // none does or the list is empty.
        if (items.isNullOrEmpty()) {
            return -1
        }
        for ((index, item) in items.withIndex()) {
            if (primaryKey == item.downloadResInfoPO.primaryKey) {
                return index
            }
        }
        return -1
    }

    override fun onPermissionDenied(pers: List<String>) {
        super.onPermissionDenied(pers)
        // On denial the state view shows the storage failure text, and the list, receiver and
        // first load are never set up.
        showInfo(resources.getString(R.string.sdcard_failed_can_not_view_offline_file))
    }

    override fun showDownloadInfo(downloadResInfoPO: DownloadResInfoPO) {
        // The entry passed in is not used; the whole list is reloaded from the presenter.
        presenter.loadOfflineFiles(false, false)
    }

    override fun refreshContent() {
        // Resets to the initial view, then shows a one-button dialog that only dismisses itself
        // through DialogHelper.
        showInitialView()
        DialogHelper.createDialog(getHostContext(), "该文件被删除或无访问权限。", "如需查看请联系文件负责人", "好", View.OnClickListener {
            DialogHelper.dismissDialog()
        }, null, null).show()
    }

    override fun getRedTipView(): View {
        // Relies on the view existing, like the other view!! lookups here.
        return view!!.findViewById<ImageView>(R.id.iv_slidemenu_tip)!!
    }

    override fun hideInitialView() {
        view!!.findViewById<BimLoadStateView>(R.id.stateView)!!.showInitLoading()
    }

    override fun showToast(errorInfo: String) {
        // The state view shows the message with a retry that reloads using the same arguments as
        // onResume.
        view!!.findViewById<BimLoadStateView>(R.id.stateView)!!.showEmptyError(errorInfo, object : BimLoadStateView.RetryListener {
            override fun onRetry() {
                presenter.loadOfflineFiles(false, true)
            }
        })
    }

    override fun showError(info: String) {
        // Passes the text to the base class toast.
        super.showToast(info as CharSequence)
    }

    override fun showInfo(info: String) {
        view!!.findViewById<BimLoadStateView>(R.id.stateView)!!.showInitEmpty(info)
    }

    override fun hideLoadingState() {
        // A load or delete that succeeds ends here, one that fails in showLoadingState.
        showLoadingState()
    }

    override fun resetView() {
    }

    override fun showEmptyView() {
    }

    override fun showLoadingState() {
        super.showInitialView()
        // Uses safe calls, so it does nothing when the view is already gone.
        view?.findViewById<BimLoadStateView>(R.id.stateView)?.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // The presenter is stopped on pause, and onResume starts a fresh load.
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one before any permission answer, which is why
        // injection happens in onViewCreated.
        presenter.loadOfflineFiles(false, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        // Unregisters only when a grant led to registration.
        if (::broadcastReceiver.isInitialized) broadcastManager.unregisterReceiver(broadcastReceiver)
    }

    private fun showDeleteDialog(downloadResInfoPO: DownloadResInfoPO) {
        // Kept in a field so the dialog's own buttons can dismiss it; each long press replaces it.
        deleteDialog = DialogHelper.createDialog(getHostContext(),
                resources.getString(R.string.delete_offline_file), null,
                resources.getString(R.string.delete), View.OnClickListener {
            // The row is removed locally, found by its key, since the list may have changed while
            // the dialog was open.
            startDownload(downloadResInfoPO)
            deleteDialog?.dismiss()
            // If a status 5 broadcast already removed the row, position is -1 and only the cancel
            // and delete calls take effect.
            val position = indexOfPrimaryKey(downloadResInfoPO.primaryKey)
            if (position != -1) {
                items.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        }, resources.getString(R.string.cancel), View.OnClickListener {
            deleteDialog?.dismiss()
        }
        )
        deleteDialog?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
