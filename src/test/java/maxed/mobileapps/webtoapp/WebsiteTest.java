/*
 * Robolectric tests for the website activity. Each test builds it through full setup, looks up the
 * WebView, drawer and navigation view, then drives it with menu actions, WebViewClient callbacks,
 * keys or clicks. They check loaded URLs, started intents, view visibility and whether the
 * activity finishes. Ad behaviour is read from the log lines that the ad classes write, through
 * ShadowLog. Any step that opens or closes the drawer must be followed by settle() before the
 * drawer's state is checked.
 */
package maxed.mobileapps.webtoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {
	/**
	 * The URL that the Toronto item is expected to load; the callback tests also reuse it as any
	 * page URL.
	 */
	private static final String PAGE = "http://weather-site.example/meteo-32.html";
	private website activity;
	private WebView webView;
	private DrawerLayout drawer;
	private NavigationView navigation;

	@Before
	public void start() {
		// setup() runs the lifecycle through resume and makes the activity visible, so the views
		// exist and the first page load has already been requested.
		activity = Robolectric.buildActivity(website.class).setup().get();
		webView = (WebView) activity.findViewById(R.id.webview);
		drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		navigation = (NavigationView) activity.findViewById(R.id.navigation_view);
	}

	/** DrawerLayout moves its drawer only while the window draws. */
	private void settle() {
		// A 1x1 bitmap is enough, because only the draw pass matters, not its pixels.
		Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 20; i++) {
			// Twenty rounds of 50 ms give the drawer animation one second of simulated main-looper
			// time, with a draw after each step.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			activity.getWindow().getDecorView().draw(canvas);
		}
	}

	private boolean interstitialShown() {
		String shown = "shown " + activity.getString(R.string.fullscreen);
		// InterstitialAd.show logs "shown " plus its unit id, and only while an ad is loaded. A
		// match therefore means a loaded ad was shown under the unit id held in the fullscreen
		// string.
		return ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(log -> log.msg.equals(shown));
	}

	private boolean back() {
		// This returns onKeyDown's result, which is true when the activity handled back itself.
		return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void startLoadsTheSiteWithScriptsAndWideViewport() {
		assertEquals(activity.getString(R.string.websiteURl), shadowOf(webView).getLastLoadedUrl());
		WebSettings settings = webView.getSettings();
		assertTrue(settings.getJavaScriptEnabled());
		assertTrue(settings.getUseWideViewPort());
		assertTrue(settings.getLoadWithOverviewMode());
		// The banner's loadAd writes under the AdView tag, so any entry means a banner was
		// requested during setup.
		assertFalse(ShadowLog.getLogsForTag("AdView").isEmpty());
	}

	@Test
	public void cityLoadsItsPageClosesTheDrawerAndShowsTheInterstitial() {
		drawer.openDrawer(GravityCompat.START);
		settle();
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		// Opening the drawer alone must not show the interstitial; only the menu action afterwards
		// may.
		assertFalse(interstitialShown());
		navigation.getMenu().performIdentifierAction(R.id.Toronto, 0);
		settle();
		assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertTrue(navigation.getMenu().findItem(R.id.Toronto).isChecked());
		assertTrue(interstitialShown());
	}

	@Test
	public void rateOpensTheStoreListingAndShareSendsItsLink() {
		navigation.getMenu().performIdentifierAction(R.id.rate, 0);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse("market://details?id=maxed.mobileapps.webtoapp"), rate.getData());
		assertTrue(interstitialShown());

		navigation.getMenu().performIdentifierAction(R.id.share, 0);
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/details?id=maxed.mobileapps.webtoapp"));
	}

	@Test
	public void exitFinishes() {
		navigation.getMenu().performIdentifierAction(R.id.exit, 0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pullToRefreshReloadsAndPageEventsDriveTheSpinner() {
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.refresh);
		// SwipeRefreshLayout offers no public trigger, so the test reads the private mListener
		// field; renaming that field breaks this test.
		ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
		// Exactly one reload is expected from a single refresh.
		assertEquals(1, shadowOf(webView).getReloadInvocations());
		WebViewClient client = shadowOf(webView).getWebViewClient();
		client.onPageStarted(webView, PAGE, null);
		assertTrue(refresh.isRefreshing());
		client.onPageFinished(webView, PAGE);
		assertFalse(refresh.isRefreshing());
	}

	@Test
	public void failedLoadShowsRetryUntilTheNextPageStarts() {
		Button retry = (Button) activity.findViewById(R.id.btneror);
		assertEquals(View.INVISIBLE, retry.getVisibility());
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// This uses the older four-argument error callback with a host-lookup failure code.
		client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host not found", PAGE);
		assertEquals(View.VISIBLE, retry.getVisibility());
		retry.performClick();
		assertEquals(1, shadowOf(webView).getReloadInvocations());
		client.onPageStarted(webView, PAGE, null);
		assertEquals(View.INVISIBLE, retry.getVisibility());
	}

	@Test
	public void backWalksTheHistoryThenFinishesAndOtherKeysPassOn() {
		// A non-back key must return false and leave the activity running.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertFalse(activity.isFinishing());
		// With two entries the first back can step through history. The shadow's goBack removes an
		// entry, so the second back has no history left and finishes the activity.
		shadowOf(webView).pushEntryToHistory(activity.getString(R.string.websiteURl));
		shadowOf(webView).pushEntryToHistory(PAGE);
		assertTrue(back());
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		assertTrue(back());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void toolbarHomeOpensTheDrawer() {
		ArrayList<View> home = new ArrayList<>();
		// The toolbar's home button is found by its content description; get(0) throws if no view
		// matches.
		activity.findViewById(R.id.tolbar).findViewsWithText(home,
				activity.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		home.get(0).performClick();
		settle();
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
	}
}
