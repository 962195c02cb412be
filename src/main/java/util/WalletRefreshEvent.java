package util;

/**
 * Posted after a withdrawal or a bank card bind/unbind; WalletActivity reloads the balances on it.
 */
public class WalletRefreshEvent {
}
