/*
 * Lets the user edit one text value in a counted text field and sends it through the presenter
 * only when it differs from the value the screen opened with. launch starts the screen for a
 * result with the old value and a title. onCreate injects the presenter and then wires the toolbar
 * buttons and the field. dismissDialog closes the screen with RESULT_OK, returning the new text
 * and the title, while showMessage keeps it open and shows a toast.
 */
package com.netease.bimdesk.ui.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.netease.bimdesk.R
import com.netease.bimdesk.ui.di2.UserCompanyEditComponent
import com.netease.bimdesk.ui.di2.UserCompanyEditActivityComponent
import com.netease.bimdesk.ui.presenter.UserInfoModifyPresenter
import com.netease.bimdesk.ui.view.activity.base.BaseActivity
import com.netease.bimdesk.ui.view.contract.ProgressDialogView
import com.netease.bimdesk.ui.view.widget.CountEditView
import javax.inject.Inject

class UserCompanyEditActivity : BaseActivity(), ProgressDialogView {
    @Inject
    lateinit var presenter: UserInfoModifyPresenter

    /**
     * Default heading only; initData always replaces it with the title extra, which is null when
     * that extra is absent.
     */
    private var title: String? = "填写公司名称"
    /**
     * The value the screen opened with, never null after initData; every changed-check compares
     * the field against it.
     */
    private var content: String? = ""
    /**
     * Limit handed to the CountEditView through setMaxCount in setupEditText.
     */
    private var maxCount = 30

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.user_company_edit_activity)

        // Runs before any click can reach submit, which uses the injected presenter;
        // setContentView comes first so initData can find the field.
        injectDependencies()
        initData()
    }

    private fun initData() {
        title = intent.getStringExtra(ActivityExtraKeys.getTitleKey())
        content = intent.getStringExtra(ActivityExtraKeys.getOldContentKey())
        // A missing extra becomes "" so an empty field counts as unchanged, e.g. launch(activity,
        // null, t) keeps the complete button disabled until something is typed.
        if (content == null) {
            content = ""
        }
        setCenterTitle(title)

        setRightBtnText(resources.getString(R.string.complete))
        setRightBtnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reads the field's text at click time; submit then drops it if it still equals
                // content.
                val countEditView = findViewById<CountEditView>(R.id.countEditView)
                val content = countEditView.contentText
                submit(content)

            }
        })
        setLeftBtnText(resources.getString(R.string.cancel))

        setupEditText()
    }

    private fun injectDependencies() {
        UserCompanyEditComponent.builder()
            .setAppModule(getAppComponent())
            .setComponentModule(UserCompanyEditActivityComponent.UserCompanyEditActivityModule(this))
            .build()
            .inject(this)
    }

    private fun setupEditText() {
        val countEditView = findViewById<CountEditView>(R.id.countEditView)
        // Registered before setText below, so the initial setText(content) fires afterTextChanged
        // with equal text and the complete button starts disabled; with content "A", field "A"
        // leaves it disabled and "AB" enables it.
        countEditView.edtTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (isContentChanged(text)) {
                    enableRightButton()
                } else {
                    disableRightButton()
                }
            }
        })

        countEditView.setCountTextVisibility(View.VISIBLE)
        countEditView.setMaxCount(maxCount)
        countEditView.setEnabled(true)
        countEditView.edtTextView.requestFocus()
        countEditView.edtTextView.setText(content)
        countEditView.contentText = content
        // Asks for the keyboard both through the window's soft input mode and directly, so it
        // appears as the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(countEditView.edtTextView, InputMethodManager.SHOW_IMPLICIT)

        // 设置光标在文本末尾
        val edt = countEditView.edtTextView
        if (edt.text != null) {
            edt.setSelection(edt.text.length)
        }
    }

    private fun isContentChanged(newContent: String?): Boolean {
        // Plain string equality; since content is non-null here, a null argument counts as
        // changed.
        return !content.equals(newContent)
    }

    private fun disableRightButton() {
        rightBtn.setTextColor(resources.getColor(R.color.text_color_gray0_half))
        rightBtn.setEnabled(false)
    }

    private fun enableRightButton() {
        rightBtn.setTextColor(resources.getColor(R.color.text_color_gray0))
        rightBtn.setEnabled(true)
    }

    // 提交更新的公司名称
    private fun submit(newContent: String) {
        if (isContentChanged(newContent)) {
            // Only the fifth argument carries the new text; the other four are passed as null.
            presenter.updateUserInfo(null, null, null, null, newContent)
        }
    }

    /**
     * Returns the field's text under the content key plus the title it was opened with, as
     * RESULT_OK, to the activity that called launch, then closes.
     */
    override fun dismissDialog() {
        super.showInitialView()

        val intent = Intent()
        intent.putExtra(
            ActivityExtraKeys.getContentKey(),
            findViewById<CountEditView>(R.id.countEditView).contentText
        )
        intent.putExtra(ActivityExtraKeys.getTitleKey(), title)
        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    /**
     * Called before the request is sent: shows the loading dialog that dismissDialog and
     * showMessage hide.
     */
    override fun onRetry() {
        super.showErrorView()
    }

    /**
     * Restores the normal view and leaves the edited text in place so the user can submit again
     * after the toast.
     */
    override fun showMessage(errorInfo: String) {
        super.showInitialView()
        super.showToast(errorInfo)
    }

    companion object {
        @JvmStatic
        fun launch(activity: BaseActivity, content: String?, title: String) {
            val intent = Intent(activity, UserCompanyEditActivity::class.java)
            intent.putExtra(ActivityExtraKeys.getOldContentKey(), content)
            intent.putExtra(ActivityExtraKeys.getTitleKey(), title)
            activity.startActivityForResult(intent, ActivityExtraKeys.getRequestCode())
        }
    }
}
