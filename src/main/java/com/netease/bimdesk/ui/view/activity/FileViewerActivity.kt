/*
 * Shows one resource in a viewer screen. start() puts a ResourcesDTO into the intent under "file".
 * onCreate injects the ResourceOpener, reads the DTO back and sets up the toolbar, then asks the
 * opener for an offline copy of the file. When the success callback gets a non-null
 * DownloadResInfoPO, the file at its local path is handed to super_fileView. Error messages from
 * the opener go to bim_load_state_view through showToast. onDestroy releases the viewer view.
 */
package com.netease.bimdesk.ui.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.netease.bimdesk.R
import com.netease.bimdesk.data.entity.DownloadResInfoPO
import com.netease.bimdesk.data.entity.ResourcesDTO
import com.netease.bimdesk.ui.helper.ResourceOpener
import com.netease.bimdesk.ui.di.DaggerFileViewerComponent
import com.netease.bimdesk.ui.di.FileViewerActivityProvider
import com.netease.bimdesk.ui.view.activity.base.BaseActivity
import com.netease.bimdesk.ui.view.contract.StatefulBaseView
import kotlinx.android.synthetic.main.activity_file_viewer.*
import java.io.File
import javax.inject.Inject

class FileViewerActivity : BaseActivity() , StatefulBaseView {

    companion object {
        fun start(context: Context, file : ResourcesDTO) {
            val intent = Intent(context, FileViewerActivity::class.java)
            // The "file" key must match the one read back in loadFileFromIntent.
            intent.putExtra("file", file)
            context.startActivity(intent)
        }
    }


    @Inject
    lateinit var fileViewerHelper: ResourceOpener

    private lateinit var file: ResourcesDTO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first because initViews reaches views through the synthetic
        // layout references.
        setContentView(R.layout.activity_file_viewer)
        // Injection and intent reading must run before initViews, which uses both fileViewerHelper
        // and file.
        initInjector()
        loadFileFromIntent()
        initViews()
    }

    private fun initInjector () {
        DaggerFileViewerComponent
                .builder()
                .setAppComponent(getAppComponent())
                .setFileViewerActivityModule(FileViewerActivityProvider.FileViewerActivityModule(this))
                .build()
                .inject(this)
    }

    private fun loadFileFromIntent() {
        // If the extra is missing, the cast to a non-null type throws, so the activity has to be
        // launched through start().
        file = intent.getSerializableExtra("file") as ResourcesDTO
    }

    private fun initViews() {
        setLeftBtnText("返回")
        setCenterTitle(file.getResName())
        setLeftBtnClickListener(backClickListener)
        setRightBtnText("文件信息")
        setRightBtnClickListener(View.OnClickListener {
            FileInfoActivity.start(this, file)
        })
        // The first lambda receives an error message and the second receives the download record,
        // which may be null. Both return -1 to the opener.
        fileViewerHelper.fetchOfflineFile(file,
                { msg: String ->
                    showToast(msg)
                    -1
                },
                {
                    po : DownloadResInfoPO? -> if (po != null) {
                    openFile(po)
                }
                    -1
        })
    }

    private fun openFile(po: DownloadResInfoPO) {
        // The path is the local directory plus the separator plus the file name, for example
        // "/data/res" and "a.pdf" give "/data/res/a.pdf".
        val file = File(po.getLocalPath() + File.separator + po.getFileName())
        // If the file is not on disk, nothing is shown and no message is given.
        if (file.exists()) {
            super_fileView.showFile(file)
        }
    }

    /**
     * The message is shown in the load-state view as an error without a retry action, not as a
     * toast.
     */
    override fun showToast(erroInfo: String) {
        showLoadingState()
        bim_load_state_view.showLoadErrorNoRetry(erroInfo)
    }

    override fun showLoadingState() {}

    /**
     * These three overrides delegate to the shared defaults in StatefulBaseView.
     */
    override fun hideLoadingState() = StatefulBaseView.StatefulBaseViewDefaults.defaultHideLoading(this)

    override fun showError(errorInfo: String) = StatefulBaseView.StatefulBaseViewDefaults.defaultShowError(this, errorInfo)

    override fun showInfo(info: String) = StatefulBaseView.StatefulBaseViewDefaults.defaultShowInfo(this, info)

    override fun resetView() {}

    override fun showEmptyView() {}

    override fun hideInitialView() {}

    override fun onDestroy() {
        super.onDestroy()
        // The file view is released here so that its resources do not outlive the activity.
        super_fileView.release()
    }
}
