/*
 * Shows one approver's name, avatar, status and optional comment in a bottom-sheet dialog, built
 * from one of two serializable entities passed through the fragment arguments. A companion factory
 * stores the entity under its key, onCreate reads back whichever key is present, and onCreateView
 * inflates the layout, binds the view fields, then fills them. Both entity types fill the same
 * name, avatar, status and suggestion views. The shared click listener either dials the phone
 * number carried by the entity that is set or closes the dialog.
 */
package com.netease.bimdesk.ui.view.widget.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chuangji.bimdesktop.R
import com.netease.bimdesk.data.entity.ApproveProcessInfoDTO
import com.netease.bimdesk.data.entity.ApproveProcessSpeedDTO
import com.netease.bimdesk.ui.view.helper.ScreenUtils
import com.netease.bimdesk.ui.view.widget.MaxHeightScrollView
import com.netease.bimdesk.ui.view.widget.UserAvatarView

class ApproveDetailDialog : BottomSheetBaseDialog() {

    /**
     * Each factory stores exactly one entity, so normally only one of these two fields is
     * non-null.
     */
    private var speedInfo: ApproveProcessSpeedDTO? = null
    private var processInfo: ApproveProcessInfoDTO? = null

    /**
     * These lateinit fields are assigned in bindViews, so updateContent and its helpers must run
     * after it or they throw UninitializedPropertyAccessException.
     */
    private lateinit var avatarView: UserAvatarView
    private lateinit var userNameView: TextView
    private lateinit var userNoteView: TextView
    private lateinit var stateContainer: View
    private lateinit var currentStatusView: TextView
    private lateinit var suggestContainer: View
    private lateinit var suggestView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs arguments to be set, which both newInstance factories do; a missing key leaves the
        // matching field null.
        if (arguments!!.containsKey(speedArgName)) {
            speedInfo = arguments!!.getSerializable(speedArgName) as ApproveProcessSpeedDTO
        }
        if (arguments!!.containsKey(infoArgName)) {
            processInfo = arguments!!.getSerializable(infoArgName) as ApproveProcessInfoDTO
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater?.inflate(com.netease.bimdesk.R.layout.approval_detail_dialog, container, false)
        // Views are bound and filled only when inflation returns a view, and binding must come
        // before filling.
        if (view != null) {
            bindViews(view)
            updateContent()
        }
        return view;
    }

    private fun bindViews(view: View) {
        val suggestScrollView = view.findViewById<MaxHeightScrollView>(com.netease.bimdesk.R.id.suggest_scrollview)
        // Caps the comment area at the screen height minus 488 dp; on a 2000 px screen where 488
        // dp is 1464 px, the cap is 536 px.
        suggestScrollView.setMaxHeight(getMaxDialogHeight())
        avatarView = view.findViewById(com.netease.bimdesk.R.id.avator)
        userNameView = view.findViewById(com.netease.bimdesk.R.id.user_name)
        userNoteView = view.findViewById(com.netease.bimdesk.R.id.user_note)
        stateContainer = view.findViewById(com.netease.bimdesk.R.id.state_container)
        currentStatusView = view.findViewById(com.netease.bimdesk.R.id.current_status)
        suggestContainer = view.findViewById(com.netease.bimdesk.R.id.suggest_container)
        suggestView = view.findViewById(com.netease.bimdesk.R.id.tv_suggest)
        view.findViewById<TextView>(com.netease.bimdesk.R.id.tv_close).setOnClickListener(clickListener)
        val callBtn = view.findViewById<TextView>(com.netease.bimdesk.R.id.tv_call)
        // Replaces all paint flags with the underline flag only
        callBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        callBtn.setOnClickListener(clickListener)
    }

    private fun getMaxDialogHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight(activity!!)
        return screenHeight - ScreenUtils.dpToPx(activity!!, 488f)
    }

    /**
     * If both entities were present, bindProcessInfo runs last and overwrites the name, avatar,
     * status and suggestion state.
     */
    private fun updateContent() {
        if (speedInfo != null) {
            bindSpeedInfo()
        }
        if (processInfo != null) {
            bindProcessInfo()
        }
    }

    private fun bindSpeedInfo() {
        userNoteView.setText("")
        userNameView.setText(speedInfo?.userInfo?.altDisplayName)
        avatarView.setUserAvatar(speedInfo?.userInfo)
        // There is no else branch, so a null status or any value outside -1 to 3 leaves the status
        // text and color as the layout defines them.
        when (speedInfo?.approveStatus) {
            -1,
            0 -> {
                currentStatusView.setText("")
                currentStatusView.setTextColor(Color.parseColor(""))
            }
            3 -> {
                currentStatusView.setText("")
                currentStatusView.setTextColor(Color.parseColor(""))
            }
            1 -> {
                currentStatusView.setText("")
                currentStatusView.setTextColor(Color.parseColor(""))
            }
            2 -> {
                currentStatusView.setText("")
                currentStatusView.setTextColor(Color.parseColor(""))
            }
        }
        // With a comment, the suggestion block is shown; without one, the state container is fixed
        // at 127 dp and the suggestion block is removed from layout.
        if (!TextUtils.isEmpty(speedInfo?.comment)) {
            suggestView.setText(speedInfo?.comment)
            suggestContainer.visibility = View.VISIBLE
        } else {
            stateContainer.layoutParams.height = ScreenUtils.dpToPx(activity!!, 127f)
            suggestContainer.visibility = View.GONE
        }
    }

    private fun bindProcessInfo() {
        userNoteView.setText("")
        userNameView.setText(processInfo?.apvDrawInfo?.trueName)
        avatarView.setUserInfo(processInfo?.apvDrawInfo?.userPhoto, processInfo?.apvDrawInfo?.trueName)
        // Statuses 2 and 3 share the first branch; every other value, including null, takes the
        // else branch.
        when (processInfo?.prsInfo?.prsStatus) {
            3,
            2 -> {
                currentStatusView.setText("")
                currentStatusView.setTextColor(Color.parseColor(""))
            }
            else -> {
                currentStatusView.setText("")
                currentStatusView.setTextColor(Color.parseColor(""))
            }
        }
        // Process info never carries a comment, so the collapsed 127 dp layout is always used
        // here.
        stateContainer.layoutParams.height = ScreenUtils.dpToPx(activity!!, 127f)
        suggestContainer.visibility = View.GONE
    }

    private val clickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_call -> {
                    // The entities are checked one after the other, so if both held a number, two
                    // dial intents would be started.
                    if (!TextUtils.isEmpty(speedInfo?.userInfo?.userTel)) {
                        // The non-null assertion holds because TextUtils.isEmpty returns true for
                        // null, so this line runs only for a non-empty number.
                        dialNumber(speedInfo?.userInfo?.userTel!!)
                    }
                    if (!TextUtils.isEmpty(processInfo?.apvDrawInfo?.userTel)) {
                        dialNumber(processInfo?.apvDrawInfo?.userTel!!)
                    }
                }
                R.id.tv_close -> {
                    // Dismisses even after the host has saved its state, where a plain dismiss
                    // would throw IllegalStateException.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun dialNumber(telNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        val tellPhone = Intent(Intent.ACTION_DIAL, Uri.parse("" + telNumber))
        tellPhone.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity!!.startActivity(tellPhone)
    }

    companion object {
        /**
         * These keys link the factories to onCreate; both sides must use the same string.
         */
        private val speedArgName = "approve_process_speed"
        private val infoArgName = "approval_process_info"

        fun newInstance(approveProcessSpeedDTO: ApproveProcessSpeedDTO): ApproveDetailDialog {
            val instance = ApproveDetailDialog()
            val arguments = Bundle()
            // Only the speed-info factory sets this flag; the process-info factory leaves it
            // unset.
            arguments.putBoolean("transparent_show", true)
            arguments.putSerializable(speedArgName, approveProcessSpeedDTO)
            instance.arguments = arguments
            return instance
        }

        fun newInstance(approveProcessInfoDTO: ApproveProcessInfoDTO): ApproveDetailDialog {
            val instance = ApproveDetailDialog()
            val arguments = Bundle()
            arguments.putSerializable(infoArgName, approveProcessInfoDTO)
            instance.arguments = arguments
            return instance
        }
    }
}
