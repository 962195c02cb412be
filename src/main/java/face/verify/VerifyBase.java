/*
 * Declares an empty abstract base type with no fields or methods.
 */
package face.verify;

public abstract class VerifyBase {}
