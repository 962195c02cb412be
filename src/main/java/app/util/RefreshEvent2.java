package app.util;

/**
 * Posted after the bank card is bound or unbound.
 */
public class RefreshEvent2 {
}
