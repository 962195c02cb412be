// Stand-in for the face SDK's camera frame type (com.alipay.zoloz.toyger.algorithm.TGFrame), part of
// a face verification SDK not reachable here; only used as a parameter type.
package com.alipay.zoloz.toyger.algorithm;

public class TGFrame {
}
