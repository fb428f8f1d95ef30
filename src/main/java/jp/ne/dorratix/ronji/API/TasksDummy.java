package jp.ne.dorratix.ronji.API;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

/** The sentinel of the task list: it is never run. */
final class TasksDummy extends Task {
	@Override
	public void exec() {
	}

	@Override
	public void draw(GL10 gl) {
	}

	@Override
	public void delete() {
	}

	@Override
	public void onSurfaceCreated(GL10 gl, Context context) {
	}
}
