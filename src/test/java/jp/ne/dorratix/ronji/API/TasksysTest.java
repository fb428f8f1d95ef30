/*
 * Drives the task list directly: each Probe appends its name to the shared log when run and
 * "~name" when deleted, and pris lists the linked tasks. setUp clears the static list and log
 * before each test, since both outlive a test.
 */
package jp.ne.dorratix.ronji.API;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;

public class TasksysTest {
	static final StringBuilder log = new StringBuilder();

	static class Probe extends Task {
		final String name;

		Probe(String name, int pid, int pri) {
			super(pid, pri);
			this.name = name;
		}

		@Override
		public void exec() {
			log.append(name);
		}

		@Override
		public void draw(GL10 gl) {
		}

		@Override
		public void delete() {
			log.append("~").append(name);
		}

		@Override
		public void onSurfaceCreated(GL10 gl, Context context) {
		}
	}

	@Before
	public void setUp() {
		Tasksys.init();
		log.setLength(0);
	}

	static String pris() {
		// tasklist2 fills the static string tasklist, one "pid\pri" line per linked task, as the
		// asserts read it.
		Tasksys.tasklist2();
		return Tasksys.tasklist;
	}

	@Test
	public void newTaskRunsAndEndOrKillRemoveItAfterDelete() {
		Probe a = new Probe("a", 1, 1);
		new Probe("b", 2, 2);
		Tasksys.execs();
		assertEquals("ab", log.toString());

		a.end();
		Tasksys.kill(2);
		Tasksys.execs();
		// end and kill only mark: the next execs runs neither task again and calls their deletes
		// in list order.
		assertEquals("ab~a~b", log.toString());
		assertEquals("", pris());
	}

	@Test
	public void sortMovesOneStepPerCallAsItsCommentSays() {
		new Probe("a", 1, 3);
		new Probe("b", 2, 1);
		new Probe("c", 3, 2);
		Tasksys.sort();
		// One call moves only b (pri 1) to the front; c (pri 2) stays behind a (pri 3) until the
		// second call.
		assertEquals("2\\1\n1\\3\n3\\2\n", pris());
		Tasksys.sort();
		assertEquals("2\\1\n3\\2\n1\\3\n", pris());
	}

	@Test
	public void killallEmptiesTheList() {
		new Probe("a", 1, 1);
		new Probe("b", 2, 2);
		Tasksys.killall();
		Tasksys.execs();
		assertEquals("", log.toString());
		assertEquals("", pris());
	}
}
