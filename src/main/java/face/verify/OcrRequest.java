/*
 * Request body for the ocrIdentify call, with fastjson names. toString renders every field in
 * single quotes under the label ZimOcrMobileRequest.
 */
package face.verify;

import com.alibaba.fastjson.annotation.JSONField;

public final class OcrRequest {
	@JSONField(name="dataContext")
	public String dataContext;
	@JSONField(name="dataType")
	public String dataType;
	@JSONField(name="externParam")
	public String externParam;
	@JSONField(name="side")
	public String side;
	@JSONField(name="zimId")
	public String zimId;

	@Override
	public final String toString() {
		// The nested calls run innermost first, so the label and dataContext come first. The
		// trailing zimId, quote and brace are appended after the chain.
		StringBuilder sb = FieldAppender.append(FieldAppender.append(FieldAppender.append(FieldAppender.append(
				StrUtil.start("ZimOcrMobileRequest{dataContext='"), this.dataContext, '\'', ", dataType='"),
				this.dataType, '\'', ", externParam='"), this.externParam, '\'', ", side='"),
				this.side, '\'', ", zimId='");
		sb.append(this.zimId);
		sb.append('\'');
		sb.append('}');
		return sb.toString();
	}
}
