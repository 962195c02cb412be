package app.util;

/**
 * Posted when an order's detail changed; OrderdetailActivity reloads on it.
 */
public class OrderRefreshEvent {
}
