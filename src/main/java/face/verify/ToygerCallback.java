/*
 * onEvent takes an event type and a data map and returns a boolean, and onAlignDepthPoint maps one
 * point to another.
 */
package face.verify;

import android.graphics.PointF;

import com.alipay.zoloz.toyger.ToygerAttr;

import java.util.Map;

public interface ToygerCallback<State extends ConfigMarker, Attr extends ToygerAttr> {
    boolean onEvent(int eventType, Map<String, Object> eventData);

    PointF onAlignDepthPoint(PointF point);
}
