// Stand-in for TUIKit (com.tencent.qcloud.tuicore): login options; the stand-in has none to set.
package com.tencent.qcloud.tuicore.interfaces;

public class TUILoginConfig {
}
