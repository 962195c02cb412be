package util;

/**
 * Asks MainActivity to show the order tab.
 */
public class SwitchToOrderEvent {
}
