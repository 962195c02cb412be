/*
 * Defines the constant SUCCESS_CODE with the value 0 for shared use.
 */
package face.verify;

public final class ResultCodes {
	public static final int SUCCESS_CODE = 0;
}
