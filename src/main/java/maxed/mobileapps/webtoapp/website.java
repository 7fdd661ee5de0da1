/*
 * Shows a weather website inside an in-app WebView, with a side drawer whose entries switch the
 * WebView to fixed pages, a banner ad, and a full-screen ad shown after most drawer picks. All
 * setup happens in onCreate: WebView settings, a WebViewClient that drives the pull-to-refresh
 * spinner and a retry button, the ads, the drawer toggle and the drawer and refresh listeners. The
 * client callbacks, the retry button and the refresh listener all act on the one proWebView. The
 * back key walks the WebView's history before the activity closes.
 */
package maxed.mobileapps.webtoapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class website extends AppCompatActivity {
	private  DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle actionBarDrawerToggle;
	private Toolbar toolbar;
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;
    SwipeRefreshLayout proRefresh;
	NavigationView mNavigationView;
	private WebView proWebView;
	Button btnError;
	/**
	 * Set to true by onReceivedError and back to false by onPageFinished in the WebViewClient
	 * below.
	 */
	boolean error=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website);
		proWebView=(WebView)findViewById(R.id.webview);
		setSupportActionBar((Toolbar)findViewById(R.id.tolbar));


		// The start page address comes from a string resource, not from code, so it can be changed
		// without touching this class.
		proWebView.loadUrl(getResources().getString(R.string.websiteURl));
		proWebView.getSettings().setJavaScriptEnabled(true); // enable javascript
		proWebView.setWebChromeClient(new WebChromeClient());
		// Built-in zoom lets the user pinch-zoom pages that are not laid out for small screens.
		proWebView.getSettings().setBuiltInZoomControls(true);
		// A wide viewport together with overview mode lays the page out at its own declared width
		// and then zooms out until it fits the screen.
		proWebView.getSettings().setUseWideViewPort(true);
		proWebView.getSettings().setLoadWithOverviewMode(true);
		// Prevent open url links in external browser
		proWebView.setWebViewClient(new WebViewClient() {

			// The client callbacks use btnError and proRefresh, which are assigned further down in
			// onCreate, so both assignments must stay inside onCreate.
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Shows the retry button when a load fails; it stays visible until the next page
				// load starts and onPageStarted hides it.
				error=true;
				btnError.setVisibility(View.VISIBLE);
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				// Stops the spinner that onPageStarted or a pull-to-refresh turned on, whatever
				// started the load.
				proRefresh.setRefreshing(false);
				error=false;
				super.onPageFinished(view, url);
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Shows the spinner for every load, including the drawer's loadUrl calls and
				// reloads, not only loads started by a pull.
				proRefresh.setRefreshing(true);
				super.onPageStarted(view, url, favicon);
				// Hides any retry button left over from an earlier failure, so pressing retry
				// makes it vanish as soon as the reload begins.
				btnError.setVisibility(View.INVISIBLE);
			}
		});
		//Ad
		mAdView=(AdView)findViewById(R.id.adView);
		// The banner ad loads once here; nothing in this class reloads it.
		mAdView.loadAd(new AdRequest.Builder().build());
		//add interstitialAd
		mInterstitialAd=new InterstitialAd(this);
		// The interstitial unit id comes from resources. The first ad is requested here, ahead of
		// the first drawer pick that shows it; each pick then requests the next.
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullscreen));
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		mDrawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
		btnError=(Button)findViewById(R.id.btneror);
		btnError.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Retry reloads whatever page the WebView is on, so after a failed drawer pick it
				// retries that same page.
				proWebView.reload();
			}
		});
		// The two string resources are the accessibility descriptions the toggle uses for the open
		// and close actions.
		actionBarDrawerToggle=new ActionBarDrawerToggle(this,mDrawerLayout,R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		// Registering the toggle as a drawer listener lets its icon animate between menu and arrow
		// as the drawer slides.
		mDrawerLayout.addDrawerListener(actionBarDrawerToggle );
		// syncState matches the toggle icon to the drawer's current open or closed state; without
		// it the icon may not match the drawer at startup.
		actionBarDrawerToggle.syncState();
		// Shows the home button in the toolbar; its taps reach onOptionsItemSelected, which hands
		// them to the toggle.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white2));

		mNavigationView=(NavigationView)findViewById(R.id.navigation_view);// this providing methode to make select item in side menu
		mNavigationView.setNavigationItemSelectedListener(new  NavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(MenuItem menuItem) {
				mDrawerLayout.closeDrawers(); //clos draweslayout whzn seletion one view
				// Marks the picked entry as checked so the drawer highlights the current page.
				menuItem.setChecked(true);
                // Each city entry loads one fixed page and then calls show on the interstitial;
                // for example, picking Toronto loads meteo-32.html. Share and exit do not call
                // show, and rate calls show after starting the store intent. An id that no case
                // matches falls through with no page change.
                switch (menuItem.getItemId()){
                    case R.id.Calgary:
                        proWebView.loadUrl("http://weather-site.example/meteo-21.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Vaughan:
                        proWebView.loadUrl("http://weather-site.example/meteo-48.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.ClydeRiver:
                        proWebView.loadUrl("http://weather-site.example/meteo-66.html");
                        mInterstitialAd.show();
                        break;

                    case R.id.Halifax:
                        proWebView.loadUrl("http://weather-site.example/meteo-24.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Toronto:
                        proWebView.loadUrl("http://weather-site.example/meteo-32.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Ottawa:
                        proWebView.loadUrl("http://weather-site.example/meteo-28.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Winnipeg:
                        proWebView.loadUrl("http://weather-site.example/meteo-34.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Quebec:
                        proWebView.loadUrl("http://weather-site.example/meteo-29.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Edmonton:
                        proWebView.loadUrl("http://weather-site.example/meteo-22.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Canmore:
                        proWebView.loadUrl("http://weather-site.example/meteo-69.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.StCatharines:
                        proWebView.loadUrl("http://weather-site.example/meteo-49.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Brampton:
                        proWebView.loadUrl("http://weather-site.example/meteo-20.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Hamilton:
                        proWebView.loadUrl("http://weather-site.example/meteo-25.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Saskatoon:
                        proWebView.loadUrl("http://weather-site.example/meteo-31.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Montreal:
                        proWebView.loadUrl("http://weather-site.example/meteo-27.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.London:
                        proWebView.loadUrl("http://weather-site.example/meteo-26.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Regina:
                        proWebView.loadUrl("http://weather-site.example/meteo-30.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.ThunderBay:
                        proWebView.loadUrl("http://weather-site.example/meteo-53.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Longueuil:
                        proWebView.loadUrl("http://weather-site.example/meteo-51.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Vancouver:
                        proWebView.loadUrl("http://weather-site.example/meteo-33.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Laval:
                        proWebView.loadUrl("http://weather-site.example/meteo-36.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Surrey:
                        proWebView.loadUrl("http://weather-site.example/meteo-39.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Nepean:
                        proWebView.loadUrl("http://weather-site.example/meteo-52.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Mississauga:
                        proWebView.loadUrl("http://weather-site.example/meteo-35.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Burlington:
                        proWebView.loadUrl("http://weather-site.example/meteo-46.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Gloucester:
                        proWebView.loadUrl("http://weather-site.example/meteo-56.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Burnaby:
                        proWebView.loadUrl("http://weather-site.example/meteo-42.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Barrie:
                        proWebView.loadUrl("http://weather-site.example/meteo-68.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.GrandBend:
                        proWebView.loadUrl("http://weather-site.example/meteo-23.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Coquitlam:
                        proWebView.loadUrl("http://weather-site.example/meteo-60.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Banff:
                        proWebView.loadUrl("http://weather-site.example/meteo-64.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Gatineau:
                        proWebView.loadUrl("http://weather-site.example/meteo-62.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Inuvik:
                        proWebView.loadUrl("http://weather-site.example/meteo-65.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Kitchener:
                        proWebView.loadUrl("http://weather-site.example/meteo-43.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Markham:
                        proWebView.loadUrl("http://weather-site.example/meteo-44.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Abbotsford:
                        proWebView.loadUrl("http://weather-site.example/meteo-59.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Dorval:
                        proWebView.loadUrl("http://weather-site.example/meteo-71.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Guelph:
                        proWebView.loadUrl("http://weather-site.example/meteo-63.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Oakville:
                        proWebView.loadUrl("http://weather-site.example/meteo-50.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Oshawa:
                        proWebView.loadUrl("http://weather-site.example/meteo-47.html");
                        mInterstitialAd.show();
                        break;
					// Opens this app's store listing through a market URI built from the running
					// package name, so it follows the package if the app is renamed.
					case  R.id.rate:
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getApplicationContext().getPackageName())));
						mInterstitialAd.show();
                        break;

                    case  R.id.exit:
                        // Closes the activity right away, without an interstitial.
                        finish();
                        break;
                    case  R.id.share:
                        // Builds a plain-text send intent holding a store link to this package,
                        // and lets the system offer the apps that accept it.
                        Intent shareIntent = new Intent();
                        shareIntent.setAction( Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                        shareIntent.setType("text/plain");
                        startActivity(shareIntent);
                        break;
                }
				// Runs after every pick, whatever the case, so a fresh interstitial is requested
				// for the next show call even when this pick did not show one.
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
				// Returning true tells the NavigationView the pick was handled, so the checked
				// state set above is kept.
				return true;
			}
		});
		//add Swipe refresh listene

		proRefresh=(SwipeRefreshLayout)findViewById(R.id.refresh);
		// A pull reloads the current page; the spinner that the pull starts is turned off by
		// onPageFinished when the reload completes.
		proRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				proWebView.reload();

			}
		});




    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down of the back key is handled here; every other key goes to the default
		// handling.
		if   ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode== KeyEvent.KEYCODE_BACK)){
			// Back first steps through the pages visited inside the WebView, including drawer
			// picks, and only closes the activity once there is no history left.
			if(proWebView.canGoBack()){
				proWebView.goBack();
			}else {
				finish();
			}
			// Returning true consumes the back key, so the default back handling does not also run
			// on top of goBack or finish.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Activate the navigation drawer toggle
		if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
			// The toggle returns true for taps on the home button and opens or closes the drawer
			// itself, so the tap is consumed here.
			return true;
		}
		// Any other menu item goes to the default handling.
		return super.onOptionsItemSelected(item);
	}

	void webviewcontrol(){}


}
