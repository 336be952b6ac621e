/*
 * Main screen: a left-side MenuDrawer whose list holds four sections (news, magazines, image sets,
 * settings) and a content area showing one Fragment per section. onCreate builds the drawer and
 * menu, restores the section index saved under "ichami", shows that section, starts a version
 * check on TaskExecutor and configures FinalHttpManager with the app storage directory.
 * selectMenuItem swaps the section's fragment into R.id.home_content and closes the drawer. The
 * four fragments sit in private static fields, are created on first use and then reused. The back
 * key closes a visible drawer or needs two presses to exit, tracked by backPressCount and a
 * BackPressResetTask scheduled one second later.
 */
package com.bratevel.ichami;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bratevel.ichami.data.FinalHttpManager;
import com.bratevel.ichami.data.StorageConfig;
import com.bratevel.ichami.menu.ActiveViewListener;
import com.bratevel.ichami.menu.MenuAdapter;
import com.bratevel.ichami.menu.MenuItem2;
import com.bratevel.ichami.net.TaskExecutor;
import com.bratevel.ichami.settings.InfoFragment;
import com.bratevel.ichami.settings.MagazineFragment;
import com.bratevel.ichami.settings.OnMagazineSelectedListener;
import com.bratevel.ichami.settings.PicCollectionFragment;
import com.bratevel.ichami.settings.SettingFragment;
import com.bratevel.ichami.update.VersionCheckThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class HomeActivity extends FragmentActivity implements
		OnMagazineSelectedListener, ActiveViewListener {
	/** Drawer控件 */
	protected MenuDrawer menuDrawer;
	/** 菜单适配器 */
	protected MenuAdapter menuAdapter;
	protected ListView menuList;
	TextView headTitle;
	/**
	 * Static, so the same fragment instances are reused when the activity is recreated.
	 */
	private static InfoFragment newsFragment;
	private static MagazineFragment magazineFragment;
	private static PicCollectionFragment imageFragment;
	private static SettingFragment settingsFragment;
	
	/**
	 * Section index 0 to 3, saved in onSaveInstanceState and used on creation to pick the title,
	 * highlighted item and fragment.
	 */
	int currentIndex = 0;
	private AdapterView.OnItemClickListener onItemClickListener;
	/**屏幕宽度 */
	private int screenWidth;
	private StorageConfig storagePaths;
	
	/**
	 * The item click listener is built here, before onCreate, so it is ready when the menu list is
	 * wired.
	 */
	public HomeActivity() {
		onItemClickListener = new HomeItemClickListener(this);
	}

	VersionCheckThread updateChecker;

	private void switchFragment(Fragment fragment) {
		// replace removes whatever fragment is in R.id.home_content and adds this one; commit
		// schedules the change rather than running it at once.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.home_content, fragment);
		ft.commit();
	}

	/**
	 * @param position 菜单位置
	 * @return 菜单标题
	 */
	static String getMenuTitle(int position) {
		// position must be 0 to 3, or the array access throws; the order matches the menu items
		// added in onCreate.
		return (new String[] { "资讯", "杂志", "图集", "设置" })[position];
	}

	/**
	 * Setting the count back to 0 makes the next back press show the warning again instead of
	 * exiting.
	 */
	static void resetBackPressCount(HomeActivity activity) {
		activity.backPressCount = 0;
	}

	/**
	 * @return 资讯
	 */
	private static InfoFragment getNewsFragment() {
		if (newsFragment == null) {
			newsFragment = new InfoFragment();
		}
		return newsFragment;
	}

	/**
	 * 选中菜单栏时切换fragment
	 * @param position
	 */
	protected final void selectMenuItem(final int position) {
		// A position outside 0 to 3 switches nothing but still closes the menu.
		switch (position) {
		case 0: {
			switchFragment(getNewsFragment());
			break;
		}
		case 1: {
			if (magazineFragment == null) {
				magazineFragment = new MagazineFragment();
			}
			switchFragment(magazineFragment);
			break;
		}
		case 2: {
			if (imageFragment == null) {
				imageFragment = new PicCollectionFragment();
			}
			switchFragment(imageFragment);
			break;
		}
		case 3: {
			if (settingsFragment == null) {
				settingsFragment = new SettingFragment();
			}
			switchFragment(settingsFragment);
			break;
		}
		default:
			break;
		}
		// Close the menu
		menuDrawer.closeMenu();
	}

	@Override
	public void onActiveViewChanged(View v) {
		// Marks v as the active view at the current section index in the drawer.
		menuDrawer.setActiveView(v, currentIndex);
	}

	@Override
	public void onBackPressed() {
		final int drawerState = menuDrawer.getDrawerState();
		// 8: 已打开, 4: 正在打开
		if (drawerState == MenuDrawer.STATE_OPEN
				|| drawerState == MenuDrawer.STATE_OPENING) {
			menuDrawer.closeMenu(); 
		} else {
			super.onBackPressed();
		}
	}

	/** 打开菜单drawer */
	public void onClick(View v) {
		// Only btn_back is handled; it opens or closes the drawer.
		switch (v.getId()) {
		case R.id.btn_back:
			menuDrawer.toggleMenu();
			break;
		}

	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 获取屏幕宽度
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// Half this width becomes the drawer size below, e.g. 1080 px gives a 540 px menu.
		screenWidth =metrics.widthPixels;
		// 检查版本更新
		if (updateChecker == null) {
			updateChecker = new VersionCheckThread(getApplicationContext(),
					new HomeUpdateHandler(this));
			TaskExecutor.execute(updateChecker);
		}
		if (savedInstanceState != null) {
			// The key matches onSaveInstanceState, so a recreated screen returns to the same
			// section.
			currentIndex = savedInstanceState.getInt("ichami");
		}
		// The layout is set through the drawer rather than the activity so it sits in the drawer's
		// content area, with the menu behind it on the left.
		menuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND,
				Position.LEFT);
		menuDrawer.setContentView(R.layout.activity_home);
		// findViewById finds the title only because the drawer's content view was set just before.
		headTitle = (TextView)findViewById(R.id.head_title);
		// Full-screen touch mode lets a drag anywhere on the content open the menu.
		menuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
		menuDrawer.setMenuSize(screenWidth/2);

		// The item order must match getMenuTitle and the cases in selectMenuItem.
		List<MenuItem2> items = new ArrayList<MenuItem2>();
		items.add(new MenuItem2("资讯", R.drawable.menu_icon_news));
		items.add(new MenuItem2("杂志", R.drawable.menu_icon_magazine));
		items.add(new MenuItem2("图集", R.drawable.menu_icon_images));
		items.add(new MenuItem2("设置", R.drawable.menu_icon_setting));
		View menuContent = getLayoutInflater().inflate(R.layout.menu_content,
				null);
		menuList = (ListView) menuContent.findViewById(R.id.menu_list);
		menuAdapter = new MenuAdapter(this, items);
		menuAdapter.setActiveViewListener(this);
		menuAdapter.setActivePosition(currentIndex);
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(onItemClickListener);
		menuDrawer.setMenuView(menuContent);
		// the section chosen before the screen was recreated, else 资讯
		headTitle.setText(getMenuTitle(currentIndex));
		selectMenuItem(currentIndex);
		storagePaths = new StorageConfig();
		FinalHttpManager.configure(this,
				storagePaths.getStoragePath("/bratevel_ichami"));
		menuDrawer.setOnDrawerStateChangeListener(new HomeMenuListener(this));
	}

	int backPressCount = 0;

	/** 两次返回按钮退出程序 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The count is read, then incremented. On 0 a visible menu is closed and the count
			// reset, or else a warning shows and a reset task is scheduled 1000 ms later; on 1 the
			// activity finishes. E.g. two presses 500 ms apart read 0 then 1, so the app exits.
			switch (backPressCount++) {
			case 0:
				if (menuDrawer.isMenuVisible()) {
					menuDrawer.toggleMenu();
					backPressCount = 0;
				} else {
					Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
					Timer timer = new Timer();
					timer.schedule(new BackPressResetTask(this), 1000);
				}
				break;
			case 1:
				finish();
				break;
			default:
				break;
			}
			// Returning true skips super.onKeyDown for the back key, so its default back handling
			// does not start here.
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key closes a visible drawer and still goes on to super.onKeyDown.
			if (menuDrawer.isMenuVisible()) {
				menuDrawer.toggleMenu();
			}
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			menuDrawer.toggleMenu();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to this screen starts the two-press count again.
		backPressCount = 0;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("ichami", currentIndex);
	}
	
}
