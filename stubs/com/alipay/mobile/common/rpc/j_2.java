// Stand-in for the mPaaS RPC invoker (com.alipay.mobile.common.rpc, kept under the obfuscated name
// the code uses), part of the face verification SDK, not reachable here. getSerializer makes the
// serializer of one call; subclasses may change the parameters first.
package com.alipay.mobile.common.rpc;

import java.lang.reflect.Method;

public class j_2 {
    public final d_2 config;

    public j_2(d_2 config) {
        this.config = config;
    }

    public f3.d_2 getSerializer(Method method, Object[] params, String operationType, int rpcType,
                                j3.b_2 context, i3.a_2 codec) {
        return new f3.d_2(operationType, params);
    }
}
