/*
 * Turns notice, resource and approval records into click behaviour for list rows, and builds
 * styled text for them. Each bind…Click method sets a single click listener on itemView, so the
 * listener bound last replaces any earlier one. Notice and approval clicks may start a repository
 * check on an IO thread, with the result delivered on the main thread. A true result calls the
 * onItemClicked hook, and for notices it also lowers the application's unread counters and posts
 * them on the event bus. The text helpers return SpannableStringBuilder values with colour or
 * strike-through spans.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RelativeLayout;

import com.netease.bimdesk.util.EventBusUtil;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.ApproveTaskDTO;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.router.RouterUtil;
import com.netease.bimdesk.ui.view.activity.ApprovalDetailActivity;
import com.netease.bimdesk.ui.view.activity.FileListActivity;
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity;
import com.netease.bimdesk.ui.view.activity.NoticeApproveMemberActivity;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivity;
import com.netease.bimdesk.ui.view.activity.WebViewActivity;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.adapter2.Visitable;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Subclasses override bindItem and onItemClicked. The one-argument constructor leaves repository
 * null, but the notice and approval click paths call repository, so holders that use those paths
 * need the two-argument constructor.
 */
public abstract class BaseItemHolder extends RecyclerView.ViewHolder {

    /**
     * Height in pixels, written by applyItemHeight.
     */
    private int itemHeight = 0;

    /**
     * Package-private and possibly null; only the notice and approval click listeners read it.
     */
    BimRepository repository;

    public BaseItemHolder(View itemView) {
        this(itemView, null);
    }

    public BaseItemHolder(View itemView, BimRepository repository) {
        super(itemView);
        this.repository = repository;
    }

    /**
     * Converts 205 to pixels with DimenUtils and replaces itemView's layout params with a new
     * full-width RelativeLayout.LayoutParams of that height, so any margins set earlier are
     * dropped.
     */
    protected void applyItemHeight() {
        itemHeight = DimenUtils.toPixels(205);
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight));
    }

    /**
     * Default does nothing; subclasses override it to fill their views.
     */
    public void bindItem(Visitable visitable) {

    }

    /**
     * viewModel and position are captured when this is called and passed unchanged on each click;
     * the position is not looked up again at click time.
     */
    public void bindClickListener(final NoticesAdapter.ItemClickListener listener, final Visitable viewModel,
                                  final Integer position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(viewModel, position);
            }
        });
    }

    /**
     * Uses the theme-less Resources.getDrawable(int), hence the deprecation suppression.
     */
    @SuppressWarnings("deprecation")
    protected Drawable getDrawable(@DrawableRes int iconId) {
        return itemView.getResources().getDrawable(iconId);
    }

    /**
     * Returns an empty builder for null or empty source. Otherwise the source is shortened by
     * StringUtils.ellipsize with a limit of 40 before being appended. isPrjName and then
     * isPrivilege wrap the text at both ends, so the privilege wrapping ends up outermost.
     */
    public CharSequence formatNoticeText(String source, String keyword, boolean isPrivilege, boolean isPrjName) {

        if (TextUtils.isEmpty(keyword)) {
        }
        SpannableStringBuilder highlight = new SpannableStringBuilder();
        if (TextUtils.isEmpty(source)) {
            return highlight;
        }
        source = StringUtils.ellipsize(source, 40);
        highlight.append(source);

        if (isPrjName) {
            highlight.insert(0, "");
            highlight.append("");
        }
        if (isPrivilege) {
            highlight.insert(0, "");
            highlight.append("");
        }

        return highlight;
    }

    /**
     * Colours only the first, case-sensitive occurrence of keyword. For example, source "design
     * review" with keyword "review" gives start 7 and end 13, so the span covers [7,13).
     * keywordCpr overrides the default colour and must be a string Color.parseColor accepts,
     * otherwise parseColor throws IllegalArgumentException.
     */
    public CharSequence highlightText(String source, String keyword, String keywordCpr) {

        String color = "#e63981";
        if (!TextUtils.isEmpty(keywordCpr)) {
            color = keywordCpr;
        }
        SpannableStringBuilder highlight = new SpannableStringBuilder();
        if (TextUtils.isEmpty(source)) {
            return highlight;
        }
        highlight.append(source);
        if (TextUtils.isEmpty(keyword)) {
            return highlight;
        }
        int start = source.indexOf(keyword);
        int end = start + keyword.length();
        // indexOf returns -1 on a miss, so the text comes back without any span; the end computed
        // just above is not used in that case.
        if (start < 0) {
            return highlight;
        }
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
        highlight.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return highlight;
    }

    // Strikes through the first span that follows the skipped exceptCount spans.
    public void strikeThroughSpans(SpannableStringBuilder builder, int exceptCount) {
        // getSpans with Object.class returns spans of every type across the whole buffer, in the
        // builder's own order, which need not follow text position. For example, with spans [A, B,
        // C] and exceptCount 1, only B gets struck. If exceptCount is at least the span count,
        // nothing changes.
        int start = 0, end = builder.length();

        Object[] spans = builder.getSpans(start, end, Object.class);

        if (spans.length > 0) {
            for (Object span : spans) {

                if (exceptCount > 0) {
                    exceptCount--;
                    continue;
                }
                int spanStart = builder.getSpanStart(span);
                int spanEnd = builder.getSpanEnd(span);

                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

                // INCLUSIVE_EXCLUSIVE means text inserted at spanStart is also struck, but text
                // inserted at spanEnd is not.
                builder.setSpan(strikethroughSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return;
            }
        }
    }

    /**
     * Does nothing when the notice has no content object or no resource. Otherwise it opens the
     * file preview for the resource's current version inside the notice's project.
     */
    public void openNoticeResource(NoticesMessageDTO data) {
        NoticesMessageDTO.ContentObj contentObj = data.getContentObj();
        ResourcesDTO resourcesDTO = contentObj != null ? contentObj.getResource() : null;
        if (resourcesDTO == null) {
            return;
        }
        FilePreviewActivity.start(itemView.getContext(), contentObj.getPrjId(), resourcesDTO.getResId(),
                resourcesDTO.getVersionId(), 1, null, null);
    }

    /**
     * On each click the order is: track the event, start the unread check, then navigate at once.
     * The navigation does not wait for the check, so onItemClicked and the counter decrement run
     * later on the main thread, and only when the repository call for the event id emits true.
     */
    public void bindNoticeClick(final NoticesMessageDTO data) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackNoticeClick(data);
                if (!data.isRead()) {
                    repository.verifyToken(data.getEventId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ErrorSubscriber<Boolean>() {
                                @Override
                                public void onNext(Boolean readSuccess) {
                                    super.onNext(readSuccess);
                                    if (readSuccess) {
                                        onItemClicked();
                                        decrementUnreadCount(data);
                                    }
                                }
                            });
                }

                Context context;
                String urlTemplate;
                String toast = "";
                // Each case either opens a screen and returns, or sets toast and breaks so the
                // toast below is shown. Unlisted types fall to default, which routes the content
                // object's link.
                switch (data.getEventType()) {
                    case 100101:
                    case 110209:
                    case 110210: {
                        NoticesMessageDTO.ContentObj contentObj = data.getContentObj();
                        if (contentObj != null) {
                            NoticeApproveMemberActivity.start(itemView.getContext(),
                                    contentObj.getOperator().getUserPhoto(),
                                    contentObj.getOperator().getAltDisplayName(),
                                    contentObj.getOperator().getUserId(),
                                    contentObj.getPrjTitle(), contentObj.getPrjId());
                        }

                        return;
                    }
                    case 110202:
                        toast = "";
                        break;
                    case 100202:
                        toast = "";
                        break;
                    case 110403:
                        toast = "";
                        break;
                    case 100104:
                        toast = "";
                        break;
                    case 110308:
                    case 110303:
                        toast = "";
                        break;
                    case 110302:
                    case 110301:
                    case 110304:
                    case 110305:
                    case 110307: {
                        // Shares the null-tolerant preview path in openNoticeResource.
                        openNoticeResource(data);
                        return;
                    }

                    case 100401: {
                        NoticesMessageDTO.SysContentObj sysContentObj = data.getSysContentObj();
                        if (sysContentObj == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(sysContentObj.getRelLink())) {
                            WebViewActivity.start(itemView.getContext(), "", sysContentObj.getRelLink());
                        }
                        return;
                    }

                    case 110419:
                    case 110418:
                    case 110417:
                    case 110416:
                    case 110415: {
                        // Opens the resource's folder listing with the same trailing arguments (1,
                        // 4) as a type-3 resource in bindResourceClick.
                        ResourcesDTO resourcesDTO = data.getContentObj().getResource();
                        if (resourcesDTO != null) {
                            FileListActivity.start(itemView.getContext(), resourcesDTO.getResName(),
                                    data.getContentObj().getPrjId(), resourcesDTO.getResId(), 1,
                                    4);
                        }
                        return;
                    }

                    case 120104:
                    case 120103:
                    case 120102:
                    case 120101:
                        // Label notices carry their own link, and RouterUtil resolves it to a
                        // screen.
                        String url = data.getLabelContentObj().getLink();
                        context = itemView.getContext();
                        RouterUtil.parseUrlIntent(context, url, false);
                        return;
                    case 130106:
                    case 130105:
                    case 130104:
                    case 130103:
                    case 130102:
                    case 130101:
                        // Opens approval detail with fromType 0, using the project and process ids
                        // from the approval content.
                        ApprovalDetailActivity.start(itemView.getContext(), data.getApproveContentObj().getPrjId(),
                                data.getApproveContentObj().getPrsId(), 0);
                        return;
                    default:
                        NoticesMessageDTO.ContentObj contentObj = data.getContentObj();
                        urlTemplate = contentObj.getLink();
                        context = itemView.getContext();
                        RouterUtil.parseUrlIntent(context, urlTemplate, false);
                        return;
                }

                // Reached only by the cases that break out of the switch; every other case has
                // already returned.
                ToastHelper.showShortToast(toast);
            }
        });
    }

    /**
     * Checks the category predicates in the order 10, 11, 12, 13 and tracks the first that
     * matches. A notice in none of them is not tracked.
     */
    private void trackNoticeClick(NoticesMessageDTO data) {
        String eventName = "";
        String.valueOf(data.getEventType());
        if (data.isEventType10()) {
            eventName = "";
        } else if (data.isEventType11()) {
            eventName = "";
        } else if (data.isEventType12()) {
            eventName = "";
        } else if (data.isEventType13()) {
            eventName = "";
        } else {
            return;
        }

        StatisUtils.track(eventName);
    }

    /**
     * Dispatches on the resource type read at click time. Types 2 and 3 both open the folder list,
     * differing only in the last argument (3 or 4). Type 4 opens the preview. Types 5, 6 and all
     * others do nothing. Only types 2 and 4 are tracked.
     */
    public void bindResourceClick(final ResourcesDTO resourcesDTO) {

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (resourcesDTO.getResType()) {
                    case 2: {
                        StatisUtils.track("", (Map) null);
                        FileListActivity.start(v.getContext(), resourcesDTO.getResName(), resourcesDTO.getPrjId(),
                                resourcesDTO.getResId(), 1, 3);

                        break;
                    }

                    case 3: {
                        FileListActivity.start(v.getContext(), resourcesDTO.getResName(), resourcesDTO.getPrjId(),
                                resourcesDTO.getResId(), 1, 4);
                        break;
                    }

                    case 4: {
                        StatisUtils.track("", (Map) null);
                        FilePreviewActivity.start(v.getContext(), resourcesDTO.getPrjId(), resourcesDTO.getResId(),
                                resourcesDTO.getVersionId(), 1, null, null);
                        break;
                    }

                    case 5:
                    case 6:
                        break;

                    default:
                        break;
                }
            }
        });
    }


    /**
     * A null task returns before any listener is set, so itemView keeps whatever listener it
     * already had.
     */
    public void bindApproveClick(final ApproveTaskDTO approveTaskDTO, final int fromType) {
        if (approveTaskDTO == null) {
            return;
        }

        final Context context = itemView.getContext();

        // The cast requires the holder to live inside ProjectDetailHomeActivity, otherwise it
        // throws ClassCastException. The project id is read once at bind time, not on each click.
        final String projectId = ((ProjectDetailHomeActivity) context).getProjectId();

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String eventName = "";
                Observable<Boolean> operator = null;

                // fromType 0 checks approval rights on the task's current step and 2 checks
                // membership; 1 and unknown values build no check, leaving operator null.
                switch (fromType) {
                    case 0:
                        operator = repository.hasApproval(approveTaskDTO.getPrjId(), approveTaskDTO.getCurrentTask().getTaskId());
                        eventName = "";
                        StatisUtils.track(eventName);
                        break;
                    case 1:
                        eventName = "";
                        StatisUtils.track(eventName);
                        break;
                    case 2:
                        operator = repository.isMember(approveTaskDTO.getPrjId(), approveTaskDTO.getPrsId());
                        eventName = "";
                        StatisUtils.track(eventName);
                        break;
                    default:
                        break;
                }
                // The check runs only for unfinished tasks and only gates onItemClicked. The
                // detail screen below opens immediately in every case.
                if (operator != null && !approveTaskDTO.isFinishCheck()) {
                    operator.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ErrorSubscriber<Boolean>() {

                                @Override
                                public void onNext(Boolean valid) {
                                    super.onNext(valid);
                                    if (valid) {
                                        onItemClicked();
                                    }
                                }
                            });
                }
                ApprovalDetailActivity.start(context, projectId, approveTaskDTO.getPrsId(), fromType);
            }
        });
    }

    /**
     * Maps categories 10, 11, 12 and 13 to indexes 3, 0, 1 and 2, and never lets a count go below
     * zero. For example, counts {2,0,5,1} for category 11 become {1,0,5,1}. The array returned by
     * getNoticesCounts is changed in place and posted even when no category matched.
     */
    private void decrementUnreadCount(NoticesMessageDTO data) {
        int[] unreadCounts = BimApplication.getInstance().getNoticesCounts();

        if (data.isEventType10()) {
            if (unreadCounts[3] > 0) {
                unreadCounts[3] -= 1;
            }
        } else if (data.isEventType11()) {
            if (unreadCounts[0] > 0) {
                unreadCounts[0] -= 1;
            }
        } else if (data.isEventType12()) {
            if (unreadCounts[1] > 0) {
                unreadCounts[1] -= 1;
            }
        } else if (data.isEventType13()) {
            if (unreadCounts[2] > 0) {
                unreadCounts[2] -= 1;
            }
        }
        EventBusUtil.post(unreadCounts);
    }

    /**
     * No-op hook, called on the main thread after a repository check emits true.
     */
    protected void onItemClicked() {

    }

}
