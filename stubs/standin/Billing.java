// Stand-in support: the one shared switch for every vendor's pay stand-in. Pay answers "not paid"
// unless a test itself sets paying = true. Only tests set it.
package standin;

public final class Billing {
	public static volatile boolean paying;

	private Billing() {
	}
}
