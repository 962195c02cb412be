package util;

/**
 * Posted after a withdrawal; WalletActivity reloads the balances on it.
 */
public class WalletRefreshEvent {
}
