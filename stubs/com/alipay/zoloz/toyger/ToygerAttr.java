// Stand-in for the face SDK's algorithm attribute base (com.alipay.zoloz.toyger.ToygerAttr), part of
// a face verification SDK not reachable here; only used as a type bound.
package com.alipay.zoloz.toyger;

public class ToygerAttr {
}
