/*
 * Throws NullPointerException for a null exception and holds a bind error type with an optional
 * message.
 */
package unnamed;

public final class NullChecks {
	public static void requireNonNull(Exception exception) {
		if (exception == null) {
			throw new NullPointerException();
		}

	}
	
	public static final class ErrorInfo {
		public String errorMessage;
		public com.xiaomi.push.thrift.a errorType;
	}
}
