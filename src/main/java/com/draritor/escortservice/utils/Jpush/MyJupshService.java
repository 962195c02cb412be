package com.draritor.escortservice.utils.Jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义JCommonService继承JCommonService类
 */
public class MyJupshService extends JCommonService {
}
