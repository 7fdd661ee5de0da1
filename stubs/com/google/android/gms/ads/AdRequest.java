// Stand-in for the Mobile Ads SDK's AdRequest: only the members that website calls. It asks no
// ad server for anything.
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
