// Stand-in for the mPaaS RPC serializer (package f3, kept under the obfuscated name the code uses),
// part of the face verification SDK, not reachable here: the call's parameters as a JSON array.
package f3;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;

public class d_2 {
    public final String operationType;
    public final Object[] params;

    public d_2(String operationType, Object[] params) {
        this.operationType = operationType;
        this.params = params;
    }

    public byte[] packet() {
        return JSON.toJSONString(params).getBytes(StandardCharsets.UTF_8);
    }
}
