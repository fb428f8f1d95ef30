/*
 * Runs one edition of the game for the start command and prints what it does. run picks the
 * edition from the -Dedition property, pay unless free, and returns at once when the loaded
 * resources belong to the other one. Play.onFrame is set to watch, which prints each game state
 * change with the task behind it; the lines of the -Dinput file become taps, touches, keys, dialog
 * clicks, pause, resume and waits, and report prints stage, score, save data, ranking, music and
 * banner.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.google.ads.AdView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.ne.dorratix.ronji.API.Fileloader;
import jp.ne.dorratix.ronji.API.Task;
import jp.ne.dorratix.ronji.API.Tasksys;

/**
 * The start command (see README): runs an edition as a phone would, reads its input lines from
 * the file in -Dinput and prints each game state change, then where the game ended up. Each
 * surefire run has one edition's resources; the run of the other edition does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	/**
	 * -1 makes the first watch print unless the game state is -1 too.
	 */
	private int state = -1;
	/**
	 * Compared by identity, so a task is new only the first time that object is seen.
	 */
	private final Set<Task> seen = Collections.newSetFromMap(new IdentityHashMap<>());

	@Test
	public void run() throws Exception {
		boolean free = GameBase.FREE_PACKAGE_NAME.equals(RuntimeEnvironment.getApplication().getPackageName());
		// Asking for free with pay resources gives false != true, so the run returns and prints
		// nothing.
		if (free != "free".equals(System.getProperty("edition", "pay"))) return;
		Play.onFrame = this::watch;
		Play p = new Play(free ? MagicalCannonGirlsFree.class : MagicalCannonGirlsPay.class);
		// Called before any frame so the state at start is printed too.
		watch();
		p.frames(10);
		String input = System.getProperty("input");
		// Without -Dinput no lines are read and only the report is printed.
		for (String line : input == null ? new String[0] : Files.readAllLines(Path.of(input)).toArray(new String[0])) {
			// The limit 2 keeps the rest of the line whole, so dialog button texts keep their
			// spaces; xy splits that rest into numbers and is empty when there is none.
			String[] w = line.trim().split("\\s+", 2);
			String[] xy = w.length > 1 ? w[1].split("\\s+") : new String[0];
			switch (w[0]) {
			case "tap": p.tap(i(xy[0]), i(xy[1])); break;
			case "down": p.touch(MotionEvent.ACTION_DOWN, i(xy[0]), i(xy[1])).frames(1); break;
			case "move": p.touch(MotionEvent.ACTION_MOVE, i(xy[0]), i(xy[1])).frames(1); break;
			case "up": p.touch(MotionEvent.ACTION_UP, i(xy[0]), i(xy[1])).frames(1); break;
			// The name after key gets KEYCODE_ in front: "key MENU" sends KEYCODE_MENU.
			case "key": p.key(KeyEvent.keyCodeFromString("KEYCODE_" + w[1])); break;
			case "dialog": dialog(w[1]); p.frames(1); break;
			case "pause": p.controller.pause(); break;
			case "resume": p.controller.resume(); p.frames(1); break;
			case "wait": p.frames(i(w[1])); break;
			// Blank lines and lines starting with # are passed over; any other unknown line is
			// echoed after "?".
			default: if (!w[0].isEmpty() && !w[0].startsWith("#")) System.out.println("? " + line);
			}
		}
		report(p);
	}

	private static int i(String s) {
		return Integer.parseInt(s);
	}

	/** Prints the state when it changes, with the class of its task (the one with its pid, or new). */
	private void watch() {
		String own = null, fresh = null, any = "";
		for (Task t = Tasksys.seed_task.next; t != Tasksys.seed_task; t = t.next) {
			String name = t.getClass().getSimpleName();
			// Tasks named T_Playing_, T_EFX_ or T_ButtonSelect are never picked by the two checks
			// below, only as the last resort.
			boolean isNew = seen.add(t), layer = name.matches("T_(Playing_|EFX_|ButtonSelect).*");
			if (own == null && !layer && t.pid == MCG.gameState) own = name;
			if (fresh == null && !layer && isNew) fresh = name;
			if (isNew && any.isEmpty()) any = name;
		}
		// First choice is a task whose pid equals the game state, then the first new task of
		// another kind, then the first new task at all, else "".
		String task = own != null ? own : fresh != null ? fresh : any;
		// seen is filled before this check, so tasks made while the state holds are not new when
		// it later changes.
		if (MCG.gameState == state) return;
		state = MCG.gameState;
		System.out.println("state " + state + " " + task);
	}

	private static void dialog(String text) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Looks at the positive, neutral and negative buttons in turn and clicks the first whose
		// text matches.
		for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
			Button b = d == null ? null : d.getButton(which);
			if (b != null && text.contentEquals(b.getText())) {
				b.performClick();
				return;
			}
		}
		System.out.println("? no dialog button " + text);
	}

	private static void report(Play p) throws Exception {
		System.out.println("stage " + MCG.stage + ", score " + MCG.score + ", life " + MCG.life + (p.activity.isFinishing() ? ", finished" : ""));
		Fileloader.setContext(p.activity);
		System.out.println("stagemax " + Fileloader.loadText("stagemax"));
		for (int diff = 0; diff < 4; diff++) {
			// The top ten rows of emp for each difficulty 0 to 3, highest score first.
			Cursor c = MCG.databaseHelper.getReadableDatabase().query("emp", new String[] {"name", "score", "stage"},
					"diff=?", new String[] {"" + diff}, null, null, "score desc", "10");
			while (c.moveToNext()) {
				System.out.println("ranking " + diff + ": " + c.getString(0) + " " + c.getInt(1) + " stage " + c.getInt(2));
			}
			c.close();
		}
		MediaPlayer player = (MediaPlayer) Play.music("player");
		System.out.println("bgm " + (player != null && player.isPlaying()
				? p.activity.getResources().getResourceEntryName((Integer) Play.music("track")) : "none"));
		String ad = "none";
		// Each AdView child overwrites ad, so the last one is reported.
		for (int i = 0; i < GameBase.linearLayout.getChildCount(); i++) {
			View v = GameBase.linearLayout.getChildAt(i);
			if (v instanceof AdView) {
				ad = (v.getVisibility() == View.VISIBLE ? "shown" : "hidden") + ", " + ((AdView) v).getRequests() + " requests";
			}
		}
		System.out.println("ad banner " + ad);
	}
}
