/*
 * Hosts a navigation drawer, and each choice in it puts a new fragment into R.id.linearLayout,
 * starting with ProcessListFragment. onCreate stores the activity's resources in a static field
 * that other classes read, sets up the toolbar and drawer toggle, and starts an ad-loading thread
 * for the ad layout. adSize picks an AdSize from the screen width in portrait. The options menu
 * adds a link item and a help dialog showing the app's version.
 */
package com.tools.androidsystemcleaner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

	public Fragment currentFragment;
	public static AdView adView;

	public static String adUnitId = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * Set in onCreate. Other classes such as MainFragment read it statically, so it is null before
	 * the first onCreate.
	 */
	public static Resources resources;

	private static int selectedTab = -1;
	static LinearLayout adLayout;
	/** the layout the shared ad view sits in now */
	static LinearLayout adContainer;

	/** picks the ad size that fits the screen width **/
	public static AdSize adSize(final Context context) {
		AdSize adSize;
		final Configuration configuration = context.getResources()
				.getConfiguration();

		// Only portrait measures the screen; landscape always returns AdSize.SMART_BANNER.
		if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			final Display display = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			final DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);
			final double density = outMetrics.density;
			final double widthPixels = outMetrics.widthPixels;
			// Width in density-independent pixels. Example: 720 pixels at density 2.0 gives 360,
			// which is below 468, so the result is SMART_BANNER; 1536 pixels at 2.0 gives 768, so
			// the result is LEADERBOARD.
			final double widthDp = widthPixels / density;

			if (widthDp < 468) {
				adSize = AdSize.SMART_BANNER;
			} else if (widthDp < 728) {
				adSize = AdSize.FULL_BANNER;
			} else {
				adSize = AdSize.LEADERBOARD;
			}

		} else
			adSize = AdSize.SMART_BANNER;
		return adSize;

	}
	
	/**
	 * Starts a separate AdLoaderThread on every call, passing it the layout that receives the ad.
	 */
	public static void loadAds(final Context context, LinearLayout adLayout) {
		new AdLoaderThread(adLayout, context).start();
	}
	
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.tools_app2sd){
			currentFragment = new MainFragment();
		}else if (id == R.id.title_fileclear){
			currentFragment = new FileClearFragment();

		}else if (id == R.id.tools_clean){
			currentFragment = new SystemClearFragment();

		}else if (id == R.id.tools_cache){
			currentFragment = new CacheCleanerFragment();

		} else {
			// Any id other than the four listed falls through to ProcessListFragment.
			currentFragment = new ProcessListFragment();
		}
		// Hands the new fragment over with R.id.linearLayout as its container. closeDrawer is then
		// called for the start edge, and returning true marks the item as handled.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.linearLayout, currentFragment).commit();

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	@Override
	public void finish() {
		// Ends the whole process with status 0 whenever the activity finishes, so static state
		// such as CacheStore's lists and resources is lost as well.
		System.exit(0);
		super.finish();
	}

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		// When the start edge's drawer is open, closing it takes the press; otherwise the
		// default back handling runs.
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		resources = getResources();

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open,
				R.string.navigation_drawer_close);
		drawer.setDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
		// This is the initial screen, and it is the same fragment the navigation handler uses as
		// its default.
		ProcessListFragment processListFragment = new ProcessListFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.linearLayout, processListFragment).commit();

		// adLayout is static, so any later instance of this activity shares it.
		adLayout = (LinearLayout) findViewById(R.id.adLinearLayout);
		loadAds(this, adLayout);

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Ids 2 and 3 are the values onOptionsItemSelected switches on, and both items stay in the
		// overflow menu.
		menu.add(0, 2, 0, R.string.androidAssistant)
				.setIcon(android.R.drawable.ic_menu_myplaces)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add(0, 3, 0, R.string.menu_help)
				.setIcon(android.R.drawable.ic_menu_info_details)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// adView is static and can be null, so adView.destroy() runs only when it has been set.
		if (adView != null)
			adView.destroy();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 2 :
				// Opens an external listing page through a VIEW intent.
				startActivity(new Intent("android.intent.action.VIEW", Uri
						.parse("http://market.android.com/details?id=com.advancedprocessmanager")));
				break;
			case 3 :
				 try {
					 // Fills the help text's placeholder with "versionName build versionCode"; for
					 // example, versionName v and versionCode n give "v build n". If the lookup or
					 // the formatting throws, no dialog is shown.
					 PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					 new AlertDialog.Builder(this)
					 .setTitle(R.string.menu_help)
					 .setMessage(String.format(getString(R.string.help), packageInfo.versionName+" build "+packageInfo.versionCode))
					 .setNegativeButton(R.string.close, new NoopDialogListener(this))
					 .show();
				 } catch (Exception e) {
					 break;
				 }
				 break;

			default :
				break;
		}
		// Both handled cases still reach the superclass, and its result is returned.
		return super.onOptionsItemSelected(item);
	}


}
