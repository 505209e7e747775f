/*
 * View holder for the add or remove cell of a member grid. It inflates the circle icon item and,
 * on bind, picks the plus or minus circle background from the CommonViewPO view type and shows the
 * row's title.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.CommonViewPO;
import com.netease.bimdesk.ui.view.adapter2.Visitable;

/**
 * The add or remove cell at the end of a member grid (CommonViewPO PRJ_MEM_ADD / PRJ_MEM_MINUS).
 */
public class MemberAddMinusViewHolder extends BaseItemHolder {

    private SimpleDraweeView iconView;
    private TextView titleView;

    public MemberAddMinusViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_icon_item, parent, false));
        iconView = (SimpleDraweeView) itemView.findViewById(R.id.iv_cicle);
        titleView = (TextView) itemView.findViewById(R.id.tv_text);
    }

    @Override
    public void bindItem(Visitable visitable) {
        CommonViewPO po = (CommonViewPO) visitable;
        // A null row leaves the cell showing whatever it showed before.
        if (po == null) {
            return;
        }
        // Any other view type keeps the background from this holder's earlier binding, since
        // holders are reused.
        if (po.getViewType() == CommonViewPO.PRJ_MEM_ADD) {
            iconView.setBackground(getDrawable(R.drawable.circle_1px_cccccc_add));
        } else if (po.getViewType() == CommonViewPO.PRJ_MEM_MINUS) {
            iconView.setBackground(getDrawable(R.drawable.circle_1px_cccccc_minus));
        }
        // A null title shows as empty text rather than leaving the old title in place.
        titleView.setText(po.getViewTitle() == null ? "" : po.getViewTitle());
    }
}
