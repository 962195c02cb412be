/*
 * Wraps every RPC call argument in its own single-entry map under the "_requestBody" key, then
 * passes the wrapped array to the inherited serializer lookup, so each argument is sent as a named
 * body field.
 */
package face.verify;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public final class BodyWrappingRpcClient extends com.alipay.mobile.common.rpc.j_2 {
    public BodyWrappingRpcClient(com.alipay.mobile.common.rpc.d_2 baseRpcService) {
        super(baseRpcService);
    }

    // Each argument is wrapped in a map under "_requestBody" before serialization.
    @Override
    public f3.d_2 getSerializer(final Method method, final Object[] objects, final String operationType, final int subType, final j3.b_2 context, final i3.a_2 codec) {
        // The output keeps the argument order and count; a null argument is still wrapped, as a
        // null map value.
        ArrayList list = new ArrayList();
        for (Object object : objects) {
            HashMap hashMap = new HashMap();
            hashMap.put("_requestBody", object);
            list.add(hashMap);
        }
        return super.getSerializer(method, list.toArray(), operationType, subType, context, codec);
    }
}
