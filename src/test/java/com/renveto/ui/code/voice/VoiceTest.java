/*
 * Exercises the voice recorder, the audio player and the round volume bar under Robolectric. Every
 * recorder and player callback lands in the shared events list through Events, so the tests assert
 * on the order and the last entries. FailingRecorder, switched on by its static flags, makes the
 * framework recorder throw from start or stop. The bar tests draw with native graphics so that
 * real pixels can be read back.
 */
package com.renveto.ui.code.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;

import com.renveto.ShopTest;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import x.jseven.util.FileUtils;

/** The README's example: Robolectric's recorder and player stand in for the microphone and the speaker. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceTest extends ShopTest {
	/**
	 * Filled in call order. It is a new list for each test, because JUnit builds a new instance
	 * per test method.
	 */
	private final List<String> events = new ArrayList<>();

	/**
	 * One object serves as both recorder and player listener, so both kinds of event end up in one
	 * list.
	 */
	private class Events implements RecordCallback, PlayerListener {
		public void onStart() { events.add("start"); }
		public void onFinished(String audioFile) { events.add("finished " + audioFile); }
		public void onAmplitude(int amplitude) { events.add("amplitude"); }
		public void onProgress(int time) { events.add("progress"); }
		public void onError() { events.add("error"); }
		public void onTooShort() { events.add("too short"); }
		public void onPrepared() { events.add("prepared"); }
		public void onNotRecording() { events.add("not recording"); }
		public void onPlaybackEnded(MediaPlayer mediaPlayer) { events.add("ended"); }
		public void onPosition(int position) { events.add("position"); }
	}

	@Test
	public void recorderReportsStartProgressTooShortAndTheFinishedFile() throws Exception {
		VoiceRecorder recorder = VoiceRecorder.getInstance();
		recorder.setListener(new Events());
		recorder.start();
		recorder.stop();
		// Runs whatever the recorder posted to the main looper before the events are read.
		ShadowLooper.idleMainLooper();
		assertEquals("start", events.get(0));
		assertEquals("prepared", events.get(1));
		// Stopping right after starting makes the recording too short, which is reported last.
		assertEquals("too short", events.get(events.size() - 1));
		events.clear();
		recorder.start();
		// Recording for 600 ms lets progress and amplitude be reported and keeps the clip from
		// counting as too short.
		Thread.sleep(600);
		recorder.stop();
		ShadowLooper.idleMainLooper();
		assertTrue(events.contains("progress") && events.contains("amplitude"));
		String last = events.get(events.size() - 1);
		// The kept file is named by digits plus .amr inside the Voice folder of the app directory;
		// the last entry doubles as the failure message.
		assertTrue(last, last.matches("finished " + new File(FileUtils.getAppDir(), "Voice") + "/\\d+\\.amr"));
	}

	/** A microphone that fails as a real one can: start while another app holds it, stop right after start. */
	@Implements(MediaRecorder.class)
	public static class FailingRecorder extends ShadowMediaRecorder {
		/**
		 * Static because Robolectric creates the shadow instances itself. Each test sets a flag
		 * just around the call that should fail and clears it right after.
		 */
		static boolean failStart, failStop;
		/**
		 * The shadow of the recorder prepared most recently, so the test can read the state of the
		 * recorder VoiceRecorder was using.
		 */
		static FailingRecorder last;

		@Implementation
		protected void prepare() { last = this; super.prepare(); }

		/**
		 * Throwing before super.start keeps the shadow from ever being marked as recording.
		 */
		@Implementation
		protected void start() { if (failStart) throw new IllegalStateException("busy"); super.start(); }

		@Implementation
		protected void stop() { if (failStop) throw new RuntimeException("stop failed"); super.stop(); }
	}

	@Test
	@Config(shadows = FailingRecorder.class)
	public void aFailedStartOrStopFreesTheMicrophoneAndALaterStopIsNotRecording() {
		VoiceRecorder recorder = VoiceRecorder.getInstance();
		recorder.setListener(new Events());
		FailingRecorder.failStart = true;
		recorder.start();
		FailingRecorder.failStart = false;
		// The failed start still leaves the recorder released.
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, FailingRecorder.last.getState());
		recorder.stop();
		ShadowLooper.idleMainLooper();
		// The failed start is reported as an error, and the stop that follows finds nothing
		// recording.
		assertEquals("error", events.get(events.size() - 2));
		assertEquals("not recording", events.get(events.size() - 1));

		FailingRecorder.failStop = true;
		recorder.start();
		recorder.stop();
		FailingRecorder.failStop = false;
		// A stop that throws also ends with the recorder released, and the following stop again
		// finds nothing recording.
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, FailingRecorder.last.getState());
		recorder.stop();
		ShadowLooper.idleMainLooper();
		// Progress and amplitude depend on timing, so they are dropped before the last two entries
		// are compared.
		events.removeAll(List.of("amplitude", "progress"));
		assertEquals("too short", events.get(events.size() - 2));
		assertEquals("not recording", events.get(events.size() - 1));
	}

	@Test
	public void playerPlaysAFileAndReportsItsEnd() {
		String path = new File(FileUtils.getAppDir(), "Voice/1.amr").getPath();
		// Registers a 1000 ms clip with no preparation delay for this path, so the shadow player
		// can play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
		AudioPlayer player = new AudioPlayer();
		player.setListener(new Events());
		player.play(path);
		assertEquals("start", events.get(0));
		// Advancing the main clock by the clip's 1000 ms reaches its end, which fires the
		// completion reported as ended.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertEquals("ended", events.get(events.size() - 1));
	}

	@Test
	public void volumeBarDrawsFromItsAttributes() {
		// Green circle, blue ring of 50 blocks with split angle 2, and the launcher icon as the
		// centre image.
		VolumCircleBar bar = new VolumCircleBar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
				.addAttribute(R.attr.vcbCircleColor, "#ff00ff00").addAttribute(R.attr.vcbRingColor, "#ff0000ff")
				.addAttribute(R.attr.vcbImage, "@drawable/ic_launcher").addAttribute(R.attr.vcbBlockCount, "50")
				.addAttribute(R.attr.vcbSplitAngle, "2").build());
		// EXACTLY 200 in both directions makes a 200x200 bar, matching the bitmap it is drawn
		// into.
		int size = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
		bar.measure(size, size);
		bar.layout(0, 0, 200, 200);
		Bitmap drawn = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		bar.draw(new Canvas(drawn));
		// half of the ring's blocks (progress 0.5) run clockwise from the top: the right side has them, the left not
		assertEquals(Color.BLUE, drawn.getPixel(195, 100));
		assertEquals(Color.GREEN, drawn.getPixel(5, 100));
		// The point 70 px above the centre must show the circle colour too.
		assertEquals(Color.GREEN, drawn.getPixel(100, 30));
	}

	@Test
	public void volumeBarWithoutAnImageDrawsTheDefaultOne() {
		Bitmap[] drawn = new Bitmap[2];
		for (int i = 0; i < 2; i++) {
			// Both passes use the same attributes; only the second names ic_launcher as the image.
			Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.vcbCircleColor, "#ff00ff00")
					.addAttribute(R.attr.vcbRingColor, "#ff0000ff").addAttribute(R.attr.vcbBlockCount, "50")
					.addAttribute(R.attr.vcbSplitAngle, "2");
			if (i == 1) attrs.addAttribute(R.attr.vcbImage, "@drawable/ic_launcher");
			VolumCircleBar bar = new VolumCircleBar(RuntimeEnvironment.getApplication(), attrs.build());
			int size = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
			bar.measure(size, size);
			bar.layout(0, 0, 200, 200);
			drawn[i] = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
			bar.draw(new Canvas(drawn[i]));
		}
		// sameAs compares size, config and every pixel, so leaving vcbImage out must draw exactly
		// what ic_launcher draws.
		assertTrue(drawn[0].sameAs(drawn[1]));
	}
}
