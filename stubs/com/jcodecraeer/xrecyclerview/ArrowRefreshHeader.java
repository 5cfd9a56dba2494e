// Replacement for XRecyclerView (pull-to-refresh RecyclerView, not served): the refresh header row.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows only a line of text, without the arrow and progress indicator that the library's refresh
 * header has.
 */
public class ArrowRefreshHeader extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_DONE = 3;

    private final TextView textView;
    private final int refreshHeight;
    private int state = STATE_NORMAL;
    private String refreshingText = "正在刷新...";
    private String doneText = "刷新完成";

    public ArrowRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshHeight = Math.round(50 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    /** Texts shown while refreshing and when the refresh is done. */
    public void setRefreshTexts(String refreshingText, String doneText) {
        this.refreshingText = refreshingText;
        this.doneText = doneText;
        setState(state);
    }

    int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                textView.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                textView.setText(refreshingText);
                break;
            case STATE_DONE:
                textView.setText(doneText);
                break;
            default:
                textView.setText("下拉刷新");
        }
    }

    int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    /**
     * Sets the height at once, where the library's header animates it to its target.
     */
    void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    /** Follows a pull of delta px. */
    void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight(getVisibleHeight() + (int) delta);
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** On release: true when the pull went far enough to start a refresh. */
    boolean releaseAction() {
        boolean refresh = getVisibleHeight() > refreshHeight && state < STATE_REFRESHING;
        if (refresh) {
            setState(STATE_REFRESHING);
        }
        setVisibleHeight(state == STATE_REFRESHING ? refreshHeight : 0);
        return refresh;
    }

    void showRefreshing() {
        setState(STATE_REFRESHING);
        setVisibleHeight(refreshHeight);
    }

    /**
     * The done text is replaced right away because the header is hidden at once, whereas the
     * library waits briefly before resetting.
     */
    void refreshComplete() {
        setState(STATE_DONE);
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }
}
