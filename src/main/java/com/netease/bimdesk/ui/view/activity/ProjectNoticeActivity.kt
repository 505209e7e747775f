/*
 * Shows a project's notice in a read-only editor and lets users whose role code is 1 or 2 edit it
 * and publish it through the injected presenter. onCreate binds the views, injects the presenter
 * and then reads the intent extras, which starts the first load. The toolbar's right button label
 * is the only mode flag: "编辑" means viewing and "完成" means editing. originalText holds the last
 * loaded text, and both the back key and the publish button compare the editor's content against
 * it. The public methods let outside code update the screen, show a toast or close it with a
 * result.
 */
package com.netease.bimdesk.ui.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.netease.bimdesk.R
import com.netease.bimdesk.util.CollectionUtils
import com.netease.bimdesk.util.StatisUtils
import com.netease.bimdesk.data.entity.FileRecordDTO
import com.netease.bimdesk.data.entity.OperationRecordDTO
import com.netease.bimdesk.ui.di.DaggerProjectNoticeComponent
import com.netease.bimdesk.ui.di.ProjectNoticeComponent
import com.netease.bimdesk.ui.presenter.ProjectNoticePresenter
import com.netease.bimdesk.ui.view.activity.base.BaseActivity
import com.netease.bimdesk.ui.view.widget.BimLoadStateView
import com.netease.bimdesk.ui.view.widget.CountEditView
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class ProjectNoticeActivity : BaseActivity() {

    /**
     * Set by initComponent, so any use before onCreate reaches that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ProjectNoticePresenter

    lateinit var countEditView: CountEditView
    lateinit var editDate: TextView
    lateinit var noteView: TextView
    lateinit var loadStateView: BimLoadStateView

    private var projectId: String? = null
    /**
     * Stays 0 until handleIntent reads it, and becomes -1 if the extra is missing. Only 1 or 2
     * unlock editing.
     */
    private var roleCd: Int = 0
    private var dialog: AlertDialog? = null
    /**
     * Baseline for hasUnsavedChanges. It is empty until showNotice loads a notice.
     */
    private var originalText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.project_notice_activity)
        // The order matters: handleIntent uses both the bound views and the injected presenter.
        initViews()
        initComponent()
        handleIntent()
    }

    private fun initViews() {
        countEditView = findViewById(R.id.count_edit_view)
        editDate = findViewById(R.id.edit_date)
        noteView = findViewById(R.id.note_view)
        loadStateView = findViewById(R.id.load_state_view)
    }

    override fun onBackPressed() {
        // Unsaved changes are checked first. If "A" was loaded and "AB" is typed, the discard
        // dialog appears even in edit mode. Otherwise back only leaves edit mode, and in view mode
        // it closes the screen.
        if (hasUnsavedChanges(countEditView.contentText)) {
            // The dialog is not cancelable, so the user must pick a button. "取消" only dismisses
            // it. "放弃" closes the screen without setting a result.
            dialog = AlertDialog.Builder(this).setCancelable(false).setMessage("放弃发布项目公告？")
                .setPositiveButton("取消", DiscardCancelListener).setNegativeButton("放弃"
                ) { dialog, which ->
                    dialog.cancel()
                    this.finish()
                }.show()
        } else if (rightBtn.text == "完成") {
            exitEditMode()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * The caller started by Launcher.start receives RESULT_OK and the text under the key
     * "prjNotice".
     */
    fun finishWithResult(notice: String) {
        val intent = Intent()
        intent.putExtra("prjNotice", notice)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Only shows the text as a toast when it is non-empty. Nothing else changes.
     */
    fun submitNotice(notice: String) {
        if (!TextUtils.isEmpty(notice)) {
            showToast(notice as CharSequence)
        }
    }

    fun hideLoading() {
        loadStateView.visibility = View.GONE
    }

    /**
     * Shows the load-state view in its error state. Retrying repeats the initial load steps from
     * handleIntent, but only when projectId is non-empty.
     */
    fun showLoading() {
        loadStateView.visibility = View.VISIBLE
        loadStateView.showLoadError(object : BimLoadStateView.RetryListener {
            override fun onRetry() {
                if (!TextUtils.isEmpty(projectId)) {
                    loadStateView.visibility = View.VISIBLE
                    loadStateView.showInitLoading()
                    presenter.loadNotice(projectId)
                }
            }
        })
    }

    /**
     * Only the first record is read. A null notice or an empty list leaves the editor, the date
     * and originalText untouched.
     */
    fun showNotice(notice: FileRecordDTO?) {
        if (notice != null && !CollectionUtils.isEmpty(notice.list)) {
            originalText = (notice.list[0] as OperationRecordDTO).newValue ?: ""
            originalText = if (TextUtils.isEmpty(originalText)) "" else originalText
            countEditView.contentText = originalText
            // createTs is used as epoch milliseconds. A null value or 0 leaves the date label
            // unchanged. Any other value is shown as yyyy-MM-dd in the default locale.
            val modifyTs = (notice.list[0] as OperationRecordDTO).createTs?.toLong() ?: 0L
            if (modifyTs != 0L) {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val s = sdf.format(Date(modifyTs))
                editDate.text = s
            }
        }
    }

    /**
     * In edit mode, pressing "完成" with the text equal to originalText does nothing, and the screen
     * stays in edit mode.
     */
    private val rightButtonListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (rightBtn.text == "编辑") {
                StatisUtils.track("01178", null)
                enterEditMode()
            } else if (rightBtn.text == "完成") {
                if (hasUnsavedChanges(countEditView.contentText)) {
                    dialog = AlertDialog.Builder(this@ProjectNoticeActivity).setCancelable(false)
                        .setMessage("该公告会通知全部成员，确认发布？").setPositiveButton("取消",
                            PublishCancelListener
                        ).setNegativeButton("发布", object : DialogInterface.OnClickListener{
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                dialog.cancel()
                                // Sends the project id, a null second argument and the editor's
                                // current text.
                                presenter.publishNotice(projectId, null, countEditView.contentText)
                            }

                        }).show()
                }
            }
        }
    }

    /**
     * Plain string equality, so a change in whitespace alone also counts as unsaved.
     */
    private fun hasUnsavedChanges(s1: String): Boolean {
        return originalText != s1
    }

    private fun initComponent() {
        // The module wraps this activity, which is how the presenter gets its view.
        DaggerProjectNoticeComponent
            .builder()
            .appComponent(getAppComponent())
            .projectNoticeModule(ProjectNoticeComponent.ProjectNoticeModule(this))
            .build()
            .inject(this)
    }

    private fun setupToolbar() {
        setCenterTitle("项目公告")
        setRightBtnClickListener(rightButtonListener)
        // Users with other roles never see the edit button.
        if (roleCd == 1 || roleCd == 2) {
            setRightBtnVisible(true)
            setRightBtnText("编辑")
        } else {
            setRightBtnVisible(false)
        }
    }

    private fun enterEditMode() {
        // The label check makes repeated calls do nothing once the screen is in edit mode.
        if (rightBtn.text == "编辑") {
            countEditView.setCountTextVisibility(View.VISIBLE)
            countEditView.isEnabled = true
            countEditView.edtTextView.requestFocus()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            val inputMgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMgr.showSoftInput(countEditView.edtTextView, InputMethodManager.SHOW_IMPLICIT)
            setRightBtnText("完成")
            setLeftBtnText("取消")
            // Moves the cursor to the end of existing text so typing appends to it.
            if (!TextUtils.isEmpty(countEditView.contentText)) {
                countEditView.edtTextView
                    .setSelection(countEditView.edtTextView.text.toString().length)
            }
        }
    }

    /**
     * The edited text is not reset to originalText. Leftover edits stay visible, and the next back
     * press shows the discard dialog.
     */
    private fun exitEditMode() {
        if (rightBtn.text == "完成") {
            countEditView.setCountTextVisibility(View.GONE)
            countEditView.isEnabled = false
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setRightBtnText("编辑")
            setLeftBtnText("返回")
        }
    }

    /**
     * The editor starts read-only, with the counter hidden, the input disabled and the keyboard
     * hidden.
     */
    private fun initEditState() {
        countEditView.addTextWatcher(textWatcher)
        countEditView.setCountTextVisibility(View.GONE)
        countEditView.isEnabled = false
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        countEditView.setHintText("")
    }

    private fun handleIntent() {
        val intent = intent
        if (intent != null) {
            projectId = intent.getStringExtra("project_id")
            roleCd = intent.getIntExtra("role_cd", -1)
            // With no project id nothing is loaded, but the toolbar and edit state are still set
            // up.
            if (!TextUtils.isEmpty(projectId)) {
                loadStateView.visibility = View.VISIBLE
                loadStateView.showInitLoading()
                presenter.loadNotice(projectId)
            }
        }
        setupToolbar()
        initEditState()
        // The note is shown only to users who cannot edit.
        if (roleCd == 1 || roleCd == 2) {
            noteView.visibility = View.GONE
        } else {
            noteView.visibility = View.VISIBLE
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    companion object Launcher {

        /**
         * Opens this screen with request code 0, so the result from finishWithResult goes to the
         * passed activity.
         */
        fun start(baseActivity: BaseActivity?, projectId: String?, roleCd: Int?) {
            val intent = Intent(baseActivity, ProjectNoticeActivity::class.java)
            intent.putExtra("project_id", projectId)
            intent.putExtra("role_cd", roleCd as Serializable?)
            baseActivity?.startActivityForResult(intent, 0)
        }
    }

    /**
     * Dismissing only closes the dialog. The screen stays in edit mode and keeps the typed text.
     */
    private object PublishCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }
    }

    private object DiscardCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }
    }
}
