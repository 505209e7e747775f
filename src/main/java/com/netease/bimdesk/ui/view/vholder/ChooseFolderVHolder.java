/*
 * Shows one resource in a folder-choosing list. bind writes the name, wires four views to this
 * holder's onClick, and greys out and disables the choose button when the resource fails its
 * page-mode permission check. onClick passes each click to the ItemClickListener set by the owner.
 * The kind of throwaway view it passes tells the listener which action was taken: an ImageView for
 * the choose button and a TextView for the other three views.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter.ItemClickListener;

/**
 * Folder picker row. All four clickable views report through a single listener, using the adapter
 * position read at click time.
 */
public class ChooseFolderVHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.res_type_iv)
    ImageView mResTypeIv;

    @BindView(com.chuangji.bimdesktop.R.id.res_name_tv)
    TextView mResNameTv;

    @BindView(R.id.btn_enter)
    TextView mEnterTv;

    @BindView(R.id.btn_choose)
    TextView mChooseTv;

    private Context context;

    /**
     * Read in bind and again on each click, so a click reports the adapter position at click time.
     */
    private int position;
    private int selectedPosition = -1;

    /**
     * Stays null until setListener is called; onClick checks it in every branch and drops the
     * click while it is null.
     */
    private ItemClickListener listener;

    public ChooseFolderVHolder(ViewGroup container) {
        // The row is inflated with attachToRoot false, so the RecyclerView rather than the
        // inflater adds it to the parent. ButterKnife.bind must follow, so that the @BindView
        // fields are filled before bind uses them.
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.choose_file_item, container, false));
        ButterKnife.bind(this, itemView);
        context = container.getContext();
    }

    public void bind(ResourcesDTO resource) {
        // A null resource returns early, so the row keeps whatever a previous bind set: its name,
        // listeners and button state.
        if (resource == null) {
            return;
        }

        mResNameTv.setText(resource.getResName());

        position = getAdapterPosition();
        mEnterTv.setOnClickListener(this);
        mChooseTv.setOnClickListener(this);
        mResTypeIv.setOnClickListener(this);
        mResNameTv.setOnClickListener(this);

        // One check drives both colour and enabled state. For example, a resource that fails it
        // gets the half-tone grey and a disabled choose button, and a disabled view does not
        // deliver clicks to onClick.
        int textColor = context.getResources().getColor(resource.checkPageModePermission() ? R.color.text_color_gray0 : R.color.text_color_gray0_half);
        mChooseTv.setTextColor(textColor);
        mChooseTv.setEnabled(resource.checkPageModePermission());
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onClick(View view) {
        position = getAdapterPosition();
        // NO_POSITION means the holder has no current adapter position, so the click is ignored
        // rather than reported with -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (view.getId()) {
            case com.chuangji.bimdesktop.R.id.res_name_tv:
                if (listener != null) {
                    listener.onItemClick(new TextView(context), position);
                }
                break;
            case R.id.res_type_iv:
                if (listener != null) {
                    listener.onItemClick(new TextView(context), position);
                }
                break;
            case R.id.btn_enter:
                if (listener != null) {
                    listener.onItemClick(new TextView(context), position);
                }
                break;
            case R.id.btn_choose:
                if (listener != null) {
                    // The ImageView carries no data; only its type separates a choose click from
                    // the three TextView cases above.
                    listener.onItemClick(new ImageView(context), position);
                }
                break;
        }
    }
}
