/*
 * Launches the app the way the launcher would. It resolves the manifest's launcher activity
 * through PackageManager, builds it with the MAIN intent, and waits for the home tab's content. It
 * then prints every visible text and renders the decor view into a PNG. NATIVE graphics mode makes
 * draw produce real pixels. The fixed qualifiers give the window a definite size; at xhdpi's 2x
 * scale, 360dp becomes 720 px wide.
 */
package com.renveto;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): with the server stand-in running, launches the manifest's launcher
 * activity as Android would, prints the first screen's visible texts and saves it as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ShopTest {
	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first match; if the manifest declares no launcher activity, get(0) throws and
		// the test fails.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		// asSubclass throws ClassCastException if the declared class is not an Activity.
		Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, main).setup().get();
		// The home tab's data: its goods groups, and its ads (the bar image shows with them).
		await(() -> activity.findViewById(R.id.myListViewLL) != null
				&& ((ViewGroup) activity.findViewById(R.id.myListViewLL)).getChildCount() > 0
				&& activity.findViewById(R.id.homeIv).getVisibility() == View.VISIBLE);
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + type.getName() + " shows:");
		printTexts(root);
		// Sized to the laid-out decor view, so layout must have run, which setup and await ensure.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory; if target does not exist,
		// FileOutputStream throws FileNotFoundException.
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screen saved as " + png.getAbsolutePath());
	}

	private static void printTexts(View view) {
		// Skipping a hidden view also skips its whole subtree, so text inside hidden containers is
		// never printed.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
	}
}
