/*
 * Subclass of the RPC library class. Its constructor passes the config straight to the superclass,
 * and getSerializer only delegates to the superclass with every argument unchanged.
 */
package face.verify;

import java.lang.reflect.Method;

public final class SerializerRpcClient extends com.alipay.mobile.common.rpc.j_2 {
	public SerializerRpcClient(com.alipay.mobile.common.rpc.d_2 config) {
		super(config);
	}

	@Override
	public f3.d_2 getSerializer(
			Method method, Object[] params, String operationType, int rpcType,
			j3.b_2 context, i3.a_2 codec) {
		return super.getSerializer(method, params, operationType, rpcType, context, codec);
	}
}
