// Stand-in for TwinklingRefreshLayout's header contract: a view that follows the pull and spins while refreshing.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** fraction: pulled distance / trigger distance (1 or more means release refreshes). */
    void onPullingDown(float fraction);

    void startAnim();

    void reset();
}
