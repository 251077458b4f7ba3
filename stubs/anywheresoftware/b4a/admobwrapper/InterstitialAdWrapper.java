/*
 * Stand-in for the interstitial ad service (a full-screen ad between games). No ad network is
 * reached: loading and showing an ad are only logged.
 */
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class InterstitialAdWrapper {
	private String adUnitId;
	private boolean ready;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void LoadAd() {
		ready = true;
		System.out.println("Interstitial ad loaded: " + adUnitId);
	}

	public boolean getReady() {
		return ready;
	}

	public void Show() {
		ready = false;
		System.out.println("Interstitial ad shown: " + adUnitId);
	}
}
