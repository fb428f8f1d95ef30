package jp.ne.dorratix.ronji.API;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

/**
 * A node of the task list of Tasksys. Making a task links it in at the end of the list; end()
 * marks it so that Tasksys.execs calls its delete() and unlinks it.
 */
public abstract class Task {
	public Task next;
	public Task prev;
	public int pid;
	public int pri;
	public boolean active;
	public boolean draw = true;
	public int phase;
	public int count;
	public int time;
	public int param;
	public int param1;
	public int param2;
	public int ret;

	Task() {
	}

	/** The priority is the pid itself until the task sets its own. */
	public Task(int pid) {
		this(pid, pid);
	}

	public Task(int pid, int pri) {
		this.pid = pid;
		this.pri = pri;
		Tasksys.linklast(this);
	}

	public void end() {
		active = false;
	}

	public abstract void exec();

	public abstract void draw(GL10 gl);

	public abstract void delete();

	public abstract void onSurfaceCreated(GL10 gl, Context context);
}
