/*
 * Vertical layout that places one scrollable child, an AdapterView or a ScrollView, between a
 * header and a footer, and turns a drag past either edge into a refresh request. Every drag
 * changes only the header's top margin: raising it toward 0 reveals the header, and lowering it
 * below minus the header height lifts the content to expose the footer. Once canPull finds the
 * child at an edge, onInterceptTouchEvent takes over the drag. onTouchEvent then moves the margin
 * and updates the labels. On release it either starts a refresh and calls the listener or snaps
 * the header back.
 */
package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.RefreshTimeHelper;

public class PullToRefreshView extends LinearLayout {

    /**
     * The header and footer states go from pull (2) to release (3) as the drag crosses its
     * threshold, and to refreshing (4) on release; both fields start at 0.
     */
    private static final int STATE_RELEASE_TO_REFRESH = 3;
    private static final int STATE_PULL_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 4;
    private static final int STATE_READY = 1;
    private static final int STATE_NONE = 0;
    /**
     * Set by canPull: 1 for a downward pull that reveals the header, 0 for an upward pull that
     * reveals the footer; the int default 0 counts as footer.
     */
    private int pullDirection;
    private RotateAnimation rotateDownAnimation;
    private RotateAnimation rotateUpAnimation;
    private Context context;
    private LayoutInflater inflater;
    private OnFooterRefreshListener footerRefreshListener;
    private OnHeaderRefreshListener headerRefreshListener;
    private View headerView;
    private View footerView;
    private AdapterView<?> adapterView;
    private ScrollView scrollView;
    /**
     * Raw screen Y of the last handled touch, used as the base for each move's delta.
     */
    private int lastTouchY;
    /**
     * Natural heights measured before layout; the footer threshold is the sum of header and footer
     * height.
     */
    private int headerHeight;
    private int headerState;
    private int footerState;
    private ImageView headerArrow;
    private ProgressBar headerProgress;
    private TextView headerLoadingText;
    private TextView headerTipText;
    private TextView lastUpdateText;
    private TextView lastLoginText;
    private ImageView footerArrow;
    private ProgressBar footerProgress;
    private TextView footerLoadingText;
    private TextView footerTipText;
    private int footerHeight;


    /**
     * The header is added here, so it becomes child 0, ahead of the children inflated from XML.
     */
    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PullToRefreshView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Each animation turns the arrow 180 degrees around its center in 250 ms; fill-after keeps
        // the final angle once it ends.
        rotateUpAnimation = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(250L);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(250L);
        rotateDownAnimation.setFillAfter(true);
        inflater = LayoutInflater.from(getContext());
        initHeader();
    }

    /***
     * 初始化顶部刷新控件
     */
    private void initHeader() {
        // Inflated with this view as parent only to get layout parameters, then measured by hand
        // because its height is needed before any layout pass.
        headerView = inflater.inflate(R.layout.pull_to_refresh_header, this, false);
        headerArrow = (ImageView) headerView.findViewById(R.id.ptrf_iv_image);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.ptrf_pb_progress);
        headerLoadingText = (TextView) headerView.findViewById(R.id.ptrf_tv_loading);
        headerTipText = (TextView) headerView.findViewById(R.id.ptrf_tv_tip);
        lastUpdateText = (TextView) headerView.findViewById(R.id.ptrf_tv_lastest_update_count);
        lastLoginText = (TextView) headerView.findViewById(R.id.ptrf_tv_last_login_time);
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        // A margin of minus its own height hides the header above the top edge; for example, a 100
        // px header starts at -100.
        params.topMargin = (-headerHeight);
        addView(headerView, params);
    }

    private void initFooter() {
        footerView = inflater.inflate(R.layout.pull_to_refresh_footer, this, false);
        footerArrow = (ImageView) footerView.findViewById(R.id.pull_to_load_image);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_progress);
        footerLoadingText = (TextView) footerView.findViewById(R.id.text);
        footerTipText = (TextView) footerView.findViewById(R.id.ptrf_tv_tip);
        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, footerHeight);
        // Appended after the XML children, so the child order is header, content, footer.
        addView(footerView, params);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist; the footer must be appended before the scan, because
        // the scan skips the last child.
        initFooter();
        findScrollableChild();
    }

    private void findScrollableChild() {
        int i = getChildCount();
        // Fewer than three children means the XML supplied no content view besides the header and
        // the footer.
        if (i < 3) {
            throw new IllegalArgumentException("this layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
        }
        // Stops before the last child, the footer; if several scrollable children exist, the last
        // one of each kind wins.
        for (int j = 0; j < i - 1; j++) {
            View loaderView = getChildAt(j);
            if ((loaderView instanceof AdapterView)) {
                this.adapterView = ((AdapterView) loaderView);
            }
            if ((loaderView instanceof ScrollView)) {
                this.scrollView = ((ScrollView) loaderView);
            }
        }
        if ((this.adapterView == null) && (this.scrollView == null)) {
            throw new IllegalArgumentException("must contain a AdapterView or ScrollView in this layout!");
        }
    }

    private void measureView(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 (UNSPECIFIED) leaves the width unconstrained; the height is exact for
        // a fixed positive size and unspecified otherwise, which gives the view its natural
        // height.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                int deltaY = y - lastTouchY;
                // A 20 px slop leaves taps and small moves to the child; lastTouchY is not updated
                // here, so the first handled move carries the whole distance since the press.
                if(Math.abs(deltaY) >= 20&&canPull(deltaY)){
                    return  true;
                }

                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // With a 100 px header and an 80 px footer, a header pull refreshes only once the
                // margin has risen from -100 to 0, and a footer pull only once it is at or below
                // -180; otherwise the header snaps back to -100.
                int i = getHeaderTopMargin();
                if (pullDirection == 1) {

                    if (i >= 0) {
                        startHeaderRefresh();
                    } else {
                        setHeaderTopMargin(-headerHeight);
                    }
                } else if (pullDirection == 0) {
                    if (Math.abs(i) >= headerHeight + footerHeight) {
                        startFooterRefresh();
                    } else {
                        setHeaderTopMargin(-headerHeight);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // lastTouchY is updated below, so each delta is the step since the previous move;
                // without a listener for that direction, the margin does not move at all.
                int deltaY = y - lastTouchY;
                if (pullDirection == 1) {
                    if (headerRefreshListener != null) {
                        updateHeaderState(deltaY);
                    }
                } else if (pullDirection == 0) {
                    if (footerRefreshListener != null) {
                        updateFooterState(deltaY);
                    }
                }
                lastTouchY = y;
                break;
        }
        return false;
    }

    private boolean canPull(int deltaY) {
        // No new pull starts while either end is refreshing.
        if ((this.headerState == STATE_REFRESHING) || (this.footerState == STATE_REFRESHING)) {
            return false;
        }
        if (this.adapterView != null) {
            if (deltaY > 0) {
                View firstView = this.adapterView.getChildAt(0);
                // An adapter with no visible children offers nothing to pull.
                if (firstView == null) {
                    return false;
                }
                if ((this.adapterView.getFirstVisiblePosition() == 0) && (firstView.getTop() == 0)) {
                    this.pullDirection = 1;
                    return true;
                }
                int top = firstView.getTop();
                int pad = this.adapterView.getPaddingTop();
                // The list also counts as at the top when the first item is within 8 px of its top
                // padding.
                if ((this.adapterView.getFirstVisiblePosition() == 0) && (Math.abs(top - pad) <= 8)) {
                    this.pullDirection = 1;
                    return true;
                }
            } else if (deltaY < 0) {
                View lastView = this.adapterView.getChildAt(this.adapterView.getChildCount() - 1);
                if (lastView == null) {
                    return false;
                }

                // The list is at the bottom only when the last adapter item is visible and its
                // bottom lies within this layout's height.
                if ((lastView.getBottom() <= getHeight()) && (this.adapterView.getLastVisiblePosition() == this.adapterView.getCount() - 1)) {
                    this.pullDirection = 0;
                    return true;
                }
            }
        }
        if (this.scrollView != null) {
            View child = this.scrollView.getChildAt(0);
            if ((deltaY > 0) && (this.scrollView.getScrollY() == 0)) {
                this.pullDirection = 1;
                return true;
            }
            // The ScrollView is at the bottom once its content height is no more than the visible
            // height plus the scroll offset; for example, 1500 <= 1000 + 500.
            if ((deltaY < 0) && (child.getMeasuredHeight() <= getHeight() + this.scrollView.getScrollY())) {
                this.pullDirection = 0;
                return true;
            }
        }
        return false;
    }

    private void updateHeaderState(int deltaY) {
        int topMargin = computeTopMargin(deltaY);

        // Both labels are refilled from RefreshTimeHelper on every move step.
        lastUpdateText.setText(context.getString(R.string.lastest_update, RefreshTimeHelper.getLastUpdateTime()));
        lastLoginText.setText(context.getString(R.string.last_login, RefreshTimeHelper.getLastUpdateTime(), RefreshTimeHelper.getLastLoginTime()));

        // The state switches to release once, at margin 0; between -headerHeight and 0 it returns
        // to the pull prompt, and at or below -headerHeight nothing changes.
        if ((topMargin >= 0) && (headerState != STATE_RELEASE_TO_REFRESH)) {
            headerTipText.setVisibility(View.VISIBLE);
            headerTipText.setText(R.string.header_release_refresh);
            headerArrow.setImageResource(R.drawable.arrow_up);
            headerState = STATE_RELEASE_TO_REFRESH;
        } else if ((topMargin < 0) && (topMargin > -headerHeight)) {
            headerTipText.setVisibility(View.VISIBLE);
            headerTipText.setText(R.string.header_pull_release);
            headerArrow.setImageResource(R.drawable.arrow_down);
            headerState = STATE_PULL_TO_REFRESH;
        }
    }

    private void updateFooterState(int deltaY) {
        int topMargin = computeTopMargin(deltaY);
        // Release is offered once the margin reaches minus the sum of header and footer height,
        // for example -180 for 100 and 80.
        if ((Math.abs(topMargin) >= headerHeight + footerHeight) && (footerState != STATE_RELEASE_TO_REFRESH)) {
            footerTipText.setVisibility(View.VISIBLE);
            footerTipText.setText(context.getString(R.string.footer_release_label));
            footerArrow.setImageResource(R.drawable.arrow_down);
            footerState = STATE_RELEASE_TO_REFRESH;
        } else if (Math.abs(topMargin) < headerHeight + footerHeight) {
            footerTipText.setVisibility(View.VISIBLE);
            footerTipText.setText(context.getString(R.string.footer_pull_label));
            footerArrow.setImageResource(R.drawable.arrow_up);
            footerArrow.setVisibility(View.VISIBLE);
            footerState = STATE_PULL_TO_REFRESH;
        }
    }

    /**
     * Moves the header margin by 30% of the finger step and returns the new margin: from -100, a
     * 30 px step down gives -91, so about 333 px of finger travel reveal a 100 px header.
     */
    private int computeTopMargin(int deltaY) {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        float i = params.topMargin + 0.3F * deltaY;
        // During a footer pull, a downward step is ignored once the margin is at or above
        // -headerHeight, so a footer drag cannot reveal the header.
        if ((deltaY > 0) && (pullDirection == 0) && (Math.abs(params.topMargin) <= headerHeight)) {
            return params.topMargin;
        }
        // Likewise, during a header pull an upward step stops once the margin is at or below
        // -headerHeight, which keeps the footer hidden.
        if ((deltaY < 0) && (pullDirection == 1) && (Math.abs(params.topMargin) >= headerHeight)) {
            return params.topMargin;
        }
        params.topMargin = ((int) i);
        headerView.setLayoutParams(params);

        invalidate();
        return params.topMargin;
    }

    private void startHeaderRefresh() {
        // Setting the refreshing state first blocks canPull until completeHeaderRefresh runs;
        // margin 0 holds the header fully open while the progress bar replaces the arrow.
        headerState = STATE_REFRESHING;
        setHeaderTopMargin(0);
        headerArrow.setVisibility(View.GONE);
        headerTipText.setVisibility(View.GONE);
        headerArrow.clearAnimation();
        headerArrow.setImageDrawable(null);
        headerProgress.setVisibility(View.VISIBLE);
        headerLoadingText.setVisibility(View.VISIBLE);
        if (headerRefreshListener != null) {
            headerRefreshListener.onHeaderRefresh(this);
        }
    }

    private void startFooterRefresh() {
        footerState = STATE_REFRESHING;
        // A margin of -(header + footer) keeps the content raised, so the footer stays fully
        // visible while loading.
        setHeaderTopMargin(-(headerHeight + footerHeight));
        footerArrow.setVisibility(View.GONE);
        footerTipText.setVisibility(View.GONE);
        footerArrow.clearAnimation();
        footerArrow.setImageDrawable(null);
        footerProgress.setVisibility(View.VISIBLE);
        footerLoadingText.setVisibility(View.VISIBLE);
        if (footerRefreshListener != null) {
            footerRefreshListener.onFooterRefresh(this);
        }
    }

    private void setHeaderTopMargin(int margin) {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        params.topMargin = margin;
        headerView.setLayoutParams(params);
        invalidate();
    }

    public boolean completeHeaderRefresh() {
        // Hides the header and returns to the pull state, so canPull allows new pulls again; the
        // result is always true.
        setHeaderTopMargin(-headerHeight);
        headerArrow.setVisibility(View.VISIBLE);
        headerTipText.setVisibility(View.GONE);
        headerArrow.setImageResource(R.drawable.arrow_up);
        headerProgress.setVisibility(View.GONE);
        headerLoadingText.setVisibility(View.GONE);
        headerState = STATE_PULL_TO_REFRESH;
        return true;
    }

    /**
     * fromLabel is not read; this behaves exactly like completeHeaderRefresh.
     */
    public void completeRefresh(CharSequence fromLabel) {
        completeHeaderRefresh();
    }

    public boolean completeFooterRefresh() {
        // Resetting the header margin also brings the content back down over the footer.
        setHeaderTopMargin(-headerHeight);
        footerArrow.setVisibility(View.GONE);
        footerTipText.setVisibility(View.GONE);
        footerArrow.setImageResource(R.drawable.arrow_up);
        footerProgress.setVisibility(View.GONE);
        footerLoadingText.setVisibility(View.GONE);
        footerState = STATE_PULL_TO_REFRESH;
        return true;
    }

    private int getHeaderTopMargin() {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        return params.topMargin;
    }

    public void hideHeader() {
        headerView.setVisibility(View.GONE);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
        this.headerRefreshListener = headerRefreshListener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
        this.footerRefreshListener = footerRefreshListener;
    }

    /**
     * Called when a header release starts a refresh, with this view passed so the caller can
     * complete it.
     */
    public static abstract interface OnHeaderRefreshListener {
        public abstract void onHeaderRefresh(PullToRefreshView view);
    }

    public static abstract interface OnFooterRefreshListener {
        public abstract void onFooterRefresh(PullToRefreshView view);
    }

}
