// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter: callbacks with empty defaults that the app overrides.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {}

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {}
}
