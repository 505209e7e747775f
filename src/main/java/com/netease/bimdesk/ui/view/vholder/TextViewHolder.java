/*
 * Minimal list row holder that inflates a single-text layout on construction and, on each bind,
 * shows the string returned by the given BaseVO.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.vo.BaseVO;

public class TextViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private TextView textView;

    public TextViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item, parent, false));
        context = parent.getContext();
        textView = itemView.findViewById(R.id.tv_text);
    }

    /**
     * vo must be non-null; the text from its getString is shown unchanged.
     */
    public void bind(BaseVO vo, int position) {
        textView.setText(vo.getString());
    }
}
