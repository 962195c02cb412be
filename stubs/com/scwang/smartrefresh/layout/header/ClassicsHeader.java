// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a plain text header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Fixed text; the library's header changes its text with the pull state.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setText("正在刷新...");
    }

    @Override
    public View getView() {
        return this;
    }
}
