// Stand-in for IndexableRecyclerView's IndexableLayout: a RecyclerView of entities grouped and sorted by the pinyin of their field, with a letter bar that jumps to a group.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexableLayout extends FrameLayout {
    public static final int MODE_FAST = 0;
    public static final int MODE_ALL_LETTERS = 1;
    public static final int MODE_NONE = 2;

    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private static final String INDEX_SIGN = "#";

    private final RecyclerView mRecyclerView;
    private final LinearLayout mIndexBar;
    private final List<IndexableHeaderAdapter> mHeaderAdapters = new ArrayList<>();
    /** The rows: a title String, a Row of a header adapter, or an entity. */
    private final List<Object> mRows = new ArrayList<>();
    private final List<String> mIndexes = new ArrayList<>();
    private final List<Integer> mIndexPositions = new ArrayList<>();
    private final RealAdapter mRealAdapter = new RealAdapter();
    private IndexableAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private int mCompareMode = MODE_FAST;
    private TextView mCenterOverlay;
    private boolean mShowAllLetter = true;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setAdapter(mRealAdapter);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        mIndexBar.setGravity(Gravity.CENTER);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        mIndexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onIndexBarTouch(event);
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        // When no layout manager has been set, this stub quietly installs a LinearLayoutManager,
        // while the library's setAdapter throws a NullPointerException asking for the
        // LayoutManager to be set first.
        if (mLayoutManager == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        mAdapter = adapter;
        adapter.setObserver(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        mHeaderAdapters.add(adapter);
        rebuild();
    }

    /** MODE_FAST sorts by the first letter, MODE_ALL_LETTERS by the whole pinyin, MODE_NONE keeps the given order in each group. */
    public void setCompareMode(int mode) {
        mCompareMode = mode;
        rebuild();
    }

    /** Shows the touched letter large in the middle while the letter bar is touched. */
    public void setOverlayStyle_Center() {
        if (mCenterOverlay == null) {
            mCenterOverlay = new TextView(getContext());
            mCenterOverlay.setTextSize(36);
            mCenterOverlay.setTextColor(Color.WHITE);
            mCenterOverlay.setBackgroundColor(0x99000000);
            mCenterOverlay.setGravity(Gravity.CENTER);
            mCenterOverlay.setVisibility(GONE);
            int size = (int) (72 * getResources().getDisplayMetrics().density);
            addView(mCenterOverlay, new LayoutParams(size, size, Gravity.CENTER));
        }
    }

    /** true: the bar lists A to Z and #; false: only the letters present. */
    public void showAllLetter(boolean show) {
        mShowAllLetter = show;
        rebuild();
    }

    private static String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            if (readings != null && readings.length > 0) {
                sb.append(readings[0].replaceAll("[^a-z]", ""));
            } else {
                sb.append(c);
            }
        }
        return sb.toString().toLowerCase();
    }

    private static String indexOf(String pinyin) {
        char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : INDEX_SIGN;
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        mRows.clear();
        mIndexes.clear();
        mIndexPositions.clear();
        for (IndexableHeaderAdapter header : mHeaderAdapters) {
            addIndex(header.mIndex);
            if (header.mIndexTitle != null) {
                mRows.add(header.mIndexTitle);
            }
            if (header.mDatas != null) {
                for (Object item : header.mDatas) {
                    mRows.add(new Row(header, item));
                }
            }
        }
        List<IndexableEntity> items = mAdapter == null || mAdapter.getItems() == null
                ? new ArrayList<IndexableEntity>() : new ArrayList<IndexableEntity>(mAdapter.getItems());
        final List<String> pinyins = new ArrayList<>();
        for (IndexableEntity item : items) {
            String field = item.getFieldIndexBy() == null ? "" : item.getFieldIndexBy();
            String pinyin = toPinyin(field);
            item.setFieldPinyinIndexBy(pinyin);
            pinyins.add(pinyin);
        }
        final List<IndexableEntity> original = new ArrayList<>(items);
        Collections.sort(items, new Comparator<IndexableEntity>() {
            @Override
            public int compare(IndexableEntity a, IndexableEntity b) {
                String pa = pinyins.get(original.indexOf(a));
                String pb = pinyins.get(original.indexOf(b));
                String ia = indexOf(pa);
                String ib = indexOf(pb);
                if (!ia.equals(ib)) {
                    return ia.equals(INDEX_SIGN) ? 1 : ib.equals(INDEX_SIGN) ? -1 : ia.compareTo(ib);
                }
                if (mCompareMode == MODE_ALL_LETTERS) {
                    return pa.compareTo(pb);
                } else if (mCompareMode == MODE_FAST) {
                    return Character.compare(pa.isEmpty() ? ' ' : pa.charAt(0), pb.isEmpty() ? ' ' : pb.charAt(0));
                }
                return 0;
            }
        });
        String current = null;
        for (IndexableEntity item : items) {
            String index = indexOf(pinyins.get(original.indexOf(item)));
            if (!index.equals(current)) {
                current = index;
                addIndex(index);
                mRows.add(index);
            }
            mRows.add(item);
        }
        buildIndexBar();
        mRealAdapter.notifyDataSetChanged();
    }

    private void addIndex(String index) {
        mIndexes.add(index);
        mIndexPositions.add(mRows.size());
    }

    private void buildIndexBar() {
        mIndexBar.removeAllViews();
        for (String letter : barLetters()) {
            TextView tv = new TextView(getContext());
            tv.setText(letter);
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(12, 0, 12, 0);
            mIndexBar.addView(tv);
        }
    }

    private List<String> barLetters() {
        List<String> letters = new ArrayList<>();
        if (mShowAllLetter) {
            for (char c = 'A'; c <= 'Z'; c++) {
                letters.add(String.valueOf(c));
            }
            letters.add(INDEX_SIGN);
        } else {
            for (String index : mIndexes) {
                if (!index.isEmpty() && !letters.contains(index)) {
                    letters.add(index);
                }
            }
        }
        return letters;
    }

    private boolean onIndexBarTouch(MotionEvent event) {
        int count = mIndexBar.getChildCount();
        if (count == 0 || mIndexBar.getHeight() == 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mCenterOverlay != null) {
                mCenterOverlay.setVisibility(GONE);
            }
            return true;
        }
        int i = Math.max(0, Math.min(count - 1, (int) (event.getY() / mIndexBar.getHeight() * count)));
        String letter = ((TextView) mIndexBar.getChildAt(i)).getText().toString();
        if (mCenterOverlay != null) {
            mCenterOverlay.setText(letter);
            mCenterOverlay.setVisibility(VISIBLE);
        }
        int at = mIndexes.indexOf(letter);
        if (at >= 0) {
            int position = mIndexPositions.get(at);
            if (mLayoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(position, 0);
            } else {
                mRecyclerView.scrollToPosition(position);
            }
        }
        return true;
    }

    private static final class Row {
        final IndexableHeaderAdapter header;
        final Object item;

        Row(IndexableHeaderAdapter header, Object item) {
            this.header = header;
            this.item = item;
        }
    }

    private final class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object row = mRows.get(position);
            if (row instanceof String) {
                return TYPE_TITLE;
            } else if (row instanceof Row) {
                return ((Row) row).header.getItemViewType();
            }
            return TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            } else if (viewType == TYPE_CONTENT) {
                final RecyclerView.ViewHolder holder = mAdapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        IndexableAdapter.OnItemContentClickListener listener = mAdapter.getOnItemContentClickListener();
                        if (listener != null && position != RecyclerView.NO_POSITION) {
                            Object entity = mRows.get(position);
                            listener.onItemClick(v, mAdapter.getItems().indexOf(entity), position, entity);
                        }
                    }
                });
                return holder;
            }
            for (IndexableHeaderAdapter header : mHeaderAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no adapter for view type " + viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = mRows.get(position);
            if (row instanceof String) {
                mAdapter.onBindTitleViewHolder(holder, (String) row);
            } else if (row instanceof Row) {
                ((Row) row).header.onBindContentViewHolder(holder, ((Row) row).item);
            } else {
                mAdapter.onBindContentViewHolder(holder, (IndexableEntity) row);
            }
        }
    }
}
