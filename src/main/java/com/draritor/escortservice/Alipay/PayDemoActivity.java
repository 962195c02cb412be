/*
 * Bare BaseActivity subclass: it returns layout id 0 and leaves initView and initData empty.
 */
package com.draritor.escortservice.Alipay;

import com.draritor.escortservice.base.BaseActivity;

public class PayDemoActivity extends BaseActivity {



    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }


}
