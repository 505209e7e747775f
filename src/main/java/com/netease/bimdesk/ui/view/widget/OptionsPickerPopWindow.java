/*
 * A bottom popup hosting a WheelOptions picker for up to three levels of options of type T. The
 * constructor stores the three lists and runs initView, which inflates the layout, binds the
 * views, registers click handling and builds the picker inside mOptionspicker. Only after that
 * does it pass the lists to setPicker, so pickerView has to exist first. Tapping finish reads the
 * current wheel positions and reports them to the OnOptionsSelectListener, and each handled tap
 * then dismisses the popup.
 */
package com.netease.bimdesk.ui.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;

import java.util.List;

public class OptionsPickerPopWindow<T> extends BottomPopupWindow implements View.OnClickListener {

    @BindView(com.chuangji.bimdesktop.R.id.root_view)
    View mRootView;
    @BindView(R.id.face_view)
    View mFaceView;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(com.chuangji.bimdesktop.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.optionspicker)
    LinearLayout mOptionspicker;

    private Context context;

    /**
     * Applied to the picker container in initPicker. initPicker runs only from the constructor, so
     * changing this field afterwards has no visible effect.
     */
    protected int backgroundColor = Color.WHITE;

    private int textSize = 18;
    /**
     * Passed as the second WheelOptions constructor argument. Wheel cycling per level is set
     * separately from the three flags below through setCyclic.
     */
    private boolean cyclic = true;
    private float lineSpacing = 1.6f;
    private boolean cyclicFirst = false;
    private boolean cyclicSecond = false;
    private boolean cyclicThird = false;
    /**
     * Created in initPicker and used by the constructor's setPicker call and by the finish case in
     * onClick.
     */
    com.bigkoo.pickerview.view.WheelOptions<T> pickerView;

    private List<T> firstOptions;
    private List<List<T>> secondOptions;
    private List<List<List<T>>> thirdOptions;

    private OnOptionsSelectListener selectListener;

    /**
     * The lists are kept as given and passed unchanged to setPicker; this class does not copy
     * them.
     */
    public OptionsPickerPopWindow(Context context, List<T> linkOptions1, List<List<T>> firstOptions2, List<List<List<T>>> firstOptions3) {
        super(context);
        this.context = context;
        this.firstOptions = linkOptions1;
        this.secondOptions = firstOptions2;
        this.thirdOptions = firstOptions3;
        initView();
        pickerView.setPicker(firstOptions, secondOptions, thirdOptions);
    }

    public void setTitle(String title){
        // Works only after construction, since mTvTitle is bound inside initView.
        mTvTitle.setText(title);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.position_picker_popup_window, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        mFaceView.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvFinish.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        initPicker();
    }

    private void initPicker() {
        mOptionspicker.setBackgroundColor(backgroundColor);
        // Wheels are built inside mOptionspicker, so the background color set on it just above
        // shows behind them.
        pickerView = new com.bigkoo.pickerview.view.WheelOptions<>(mOptionspicker, cyclic);
        pickerView.setTextContentSize(textSize);
        pickerView.setCyclic(cyclicFirst, cyclicSecond, cyclicThird);
        pickerView.setLineSpacingMultiplier(lineSpacing);
    }

    @Override
    public void showWithDimming(Activity context, View targetView) {
        super.showWithDimming(context, targetView);
    }

    public interface OnOptionsSelectListener {
        /**
         * Receives the three wheel positions read when finish is tapped, plus the tapped finish
         * view.
         */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public void setSelectListener(OnOptionsSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.chuangji.bimdesktop.R.id.root_view:
                this.dismiss();
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.face_view:
                this.dismiss();
                break;
            case R.id.tv_finish:
                // With no listener, the finish tap only dismisses. Results are reported only when
                // getCurrentItems returns at least three positions; for example, {2, 0, 1} arrives
                // as options1=2, options2=0, options3=1.
                if (selectListener != null && pickerView != null) {
                    int[] index = pickerView.getCurrentItems();
                    if(index != null && index.length >= 3)
                    selectListener.onOptionsSelect(index[0], index[1],index[2], v);
                }
                this.dismiss();
                break;
            default:
        }
    }
}
