/*
 * Shows a project's invite QR code and lets the user save it to the gallery. start() passes three
 * nullable strings through the intent under private keys. onCreate builds the toolbar, injects the
 * presenter, binds the views and then runs readIntent. readIntent sizes the code image and, when a
 * short id is present, asks the presenter to load a code of that size. showCode keeps the bitmap
 * in codeBitmap, which both the save path and onDestroy read. Saving starts with a storage
 * permission request, and the write happens in onPermissionsGranted.
 */
package com.netease.bimdesk.ui.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.netease.bimdesk.R
import com.netease.bimdesk.ui.di.DaggerInviteMemberComponent
import com.netease.bimdesk.ui.di.InviteMemberComponent
import com.netease.bimdesk.ui.errors.BitmapUtils
import com.netease.bimdesk.ui.errors.DimenUtils
import com.netease.bimdesk.ui.errors.PermissionHelper
import com.netease.bimdesk.ui.presenter.InviteMemberPresenter
import com.netease.bimdesk.ui.view.activity.base.BaseActivity
import com.netease.bimdesk.ui.view.contract.BaseView
import kotlinx.android.synthetic.main.activity_invite_member.*
import javax.inject.Inject

class InviteMemberActivity : BaseActivity(), BaseView {

    @Inject
    lateinit var presenter: InviteMemberPresenter

    private var scanString: String? = null
    private var projectName: String? = null
    private var shortId : String? = null
    /**
     * Side length of the code image in pixels, set in setCodeSize before the code is requested.
     */
    private var codeSize: Int = 0
    /**
     * Stays null until showCode runs. It is recycled in onDestroy, so it must not be used after
     * that.
     */
    private var codeBitmap: Bitmap? = null

    private lateinit var projectNameView: TextView
    private lateinit var  projectCodeView: ImageView

    companion object {

        private val EXTRA_SCAN_STRING = "scan_string"
        private val EXTRA_PROJECT_NAME = "project_name"
        private val EXTRA_SHORT_ID = "short_id"

        /**
         * These getters tie start() and readIntent to the same extra keys.
         */
        private fun getScanStringKey() = EXTRA_SCAN_STRING

        private fun getProjectNameKey() = EXTRA_PROJECT_NAME

        private fun getShortIdKey() = EXTRA_SHORT_ID

        @JvmStatic
        fun start(context: Context?, scanString: String?, projectName: String?, shortId : String?) {
            // A null context starts nothing.
            if (context == null) {
                return
            }
            // Each value is a nullable String, so an absent argument is stored as a null extra and
            // reads back as null in readIntent.
            val map = mapOf(
                    Pair(getScanStringKey(), scanString),
                    Pair(getProjectNameKey(), projectName),
                    Pair(getShortIdKey(), shortId)
            )
            val intent = Intent(context, InviteMemberActivity::class.java)
            for (entry in map) {
                intent.putExtra(entry.key, entry.value)
            }

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        setContentView(R.layout.activity_invite_member)
        initToolbar()
        initInjector()
        bindViews()
        // readIntent must come after bindViews because setCodeSize and the name display use the
        // bound views.
        readIntent()
    }

    private fun bindViews() {
        projectNameView = tv_project_name
        projectCodeView = iv_project_code
    }


    private fun initToolbar() {
        setLeftBtnText("返回")
        setCenterTitle("邀请成员")
        setLeftBtnClickListener(backClickListener)
        setRightBtnText("保存二维码")
        setRightBtnClickListener (View.OnClickListener {
            // The bitmap is not saved here. It is written only after the grant arrives in
            // onPermissionsGranted.
            PermissionHelper.requestStoragePermission(this)
        })

    }

    override fun onPermissionsGranted(grantedPermissions: List<String>) {
        super.onPermissionsGranted(grantedPermissions)
        // The save result is a string, and any non-empty value is treated as success.
        val saveSuccess = BitmapUtils.saveBitmapToGallery(codeBitmap)
        if (!TextUtils.isEmpty(saveSuccess))
            // showError is used for the success notice because in this class it routes to
            // BaseActivity's toast.
            showError("已成功保存至本地相册")
    }

    private fun initInjector() {
        DaggerInviteMemberComponent
                .builder()
                .appComponent(getAppComponent())
                .inviteMemberModule(InviteMemberComponent.InviteMemberModule(this))
                .build()
                .inject(this)

    }

    private fun readIntent() {
        setCodeSize()
        scanString = intent?.getStringExtra(getScanStringKey())
        projectName = intent?.getStringExtra(getProjectNameKey())
        shortId = intent?.getStringExtra(getShortIdKey())
        projectName?.let {
            projectNameView.text = projectName
        }
        // Without a short id no code is requested, and the image stays empty.
        shortId?.let { presenter.loadQrCode(it, codeSize) }
    }

    fun showCode(bitmap: Bitmap?) {
        codeBitmap = bitmap
        projectCodeView.setImageBitmap(bitmap)
        // The right button changes colour once a code is available to save.
        setRightBtnTextAndColor("保存二维码", "#e63981")
    }

    private fun setCodeSize() {
        val metrics = resources.displayMetrics
        // The code is the screen width minus a fixed margin. For example, a 1080 px wide screen
        // with dpToPx(114f) returning 342 gives a codeSize of 738.
        codeSize = metrics.widthPixels - DimenUtils.dpToPx(114f)
        // The cast requires the image's parent to be a RelativeLayout. Only the height is set, so
        // the width comes from the layout.
        val params = projectCodeView.layoutParams as RelativeLayout.LayoutParams
        params.height = codeSize
        projectCodeView.layoutParams = params
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        // The isRecycled check keeps recycle from running twice on the same bitmap.
        if (codeBitmap != null && !codeBitmap!!.isRecycled) {
            (codeBitmap as Bitmap).recycle()
        }
    }

    fun showLoading() {
        super.showLoadingDialog()
    }

    fun hideLoading() {
        super.dismissLoadingDialog()
    }

    override fun showError(info: String) {
        // super<BaseActivity> is needed because this class overrides showToast with an empty body.
        super<BaseActivity>.showToast(info)
    }

    override fun showToast(erroInfo: String) {
    }

    override fun showLoadingState() {
    }

    fun showNoData() {
    }

    override fun hideLoadingState() {}

    override fun showEmptyView() {}

    override fun hideInitialView() {}
}
