// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the refresh layout as its creators and listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Colour resources: the first is the header's background, the second its text colour. */
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
