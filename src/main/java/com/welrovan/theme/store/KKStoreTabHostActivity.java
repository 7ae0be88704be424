// Billing stand-in: no purchase service here, so the user is not prime.
package com.welrovan.theme.store;

public class KKStoreTabHostActivity {
	public static boolean isPrimeUser;
}
