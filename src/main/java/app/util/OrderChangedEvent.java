package app.util;

/**
 * Posted after an order changes; the order lists reload on it.
 */
public class OrderChangedEvent {
}
