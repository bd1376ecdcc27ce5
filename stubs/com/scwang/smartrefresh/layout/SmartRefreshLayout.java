// Stand-in for SmartRefreshLayout 1.x, written for this app from its call sites; not the library's
// code. It holds the served 2.x layout (io.github.scwang90 refresh-layout-kernel), which does the
// pulling, refreshing and loading: the children given in the layout file become its header, footer
// and content (a ClassicsHeader and ClassicsFooter when none is given), and the 1.x calls and
// listeners are handed on to it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout inner;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inner = new com.scwang.smart.refresh.layout.SmartRefreshLayout(context, attrs);
        inner.setId(View.NO_ID);
        inner.setRefreshHeader(new ClassicsHeader(context));
        inner.setRefreshFooter(new ClassicsFooter(context));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View[] children = new View[getChildCount()];
        for (int i = 0; i < children.length; i++) {
            children[i] = getChildAt(i);
        }
        removeAllViews();
        for (View child : children) {
            if (child instanceof RefreshHeader) {
                inner.setRefreshHeader((RefreshHeader) child);
            } else if (child instanceof RefreshFooter) {
                inner.setRefreshFooter((RefreshFooter) child);
            } else {
                inner.setRefreshContent(child);
            }
        }
        addView(inner, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        inner.setEnableRefresh(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        inner.setEnableLoadMore(enabled);
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        inner.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        inner.setOnRefreshListener(layout -> listener.onRefresh(this));
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        inner.setOnLoadMoreListener(layout -> listener.onLoadMore(this));
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        inner.finishRefresh();
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        inner.finishRefresh(delayed);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        inner.finishRefresh(success);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        inner.finishLoadMore();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        inner.finishLoadMore(delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        inner.finishLoadMore(success);
        return this;
    }
}
