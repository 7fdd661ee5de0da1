package maxed.mobileapps.webtoapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: it starts the manifest's launcher activity as
 * Android does (create, start, resume) and prints the page that its WebView loaded and the
 * drawer's items. Run it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Null when the manifest declares no MAIN/LAUNCHER activity; the next line then throws
		// NullPointerException.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).create().start().resume().get();
		// The shadow records loadUrl calls instead of fetching; this prints null if nothing was
		// loaded.
		System.out.println("page: " + shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
		Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("drawer: " + menu.getItem(i).getTitle());
		}
	}
}
