/*
 * Keeps tasks in a circular doubly linked list around a sentinel and drives them each frame. execs
 * runs every active task and removes any that end up inactive. draws renders the active tasks, and
 * onSurfaceCreated passes GL setup on to all of them. List order is the order of execution and
 * drawing. init must run before any other call, since every method starts from seed_task.
 */
package jp.ne.dorratix.ronji.API;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public final class Tasksys {
	// sentinel of the circular doubly linked task list
	public static Task seed_task;
	public static String tasklist;

	public static void init() {
		seed_task = new TasksDummy();
		seed_task.next = seed_task;
		seed_task.prev = seed_task;
		seed_task.pid = -1;
		seed_task.pri = 0;
		seed_task.active = false;

	}
	public static void destroy() {
		seed_task = null;
	}
	static public void tasklist() {
		Task task = seed_task;
		Task curtask = seed_task;

		tasklist = "";
		int count = 1;
		// Each line reads count:pid\pri, so the first task with pid 5 and pri 2 gives "1:5\2".
		for(task=task.next; task != curtask; task = task.next) {
			tasklist += count + ":" + task.pid + "\\" +  task.pri + "\n";
			count++;
		}
	}
	static public void tasklist2() {
		Task task = seed_task;
		Task curtask = seed_task;

		tasklist = "";
		for(task=task.next; task != curtask; task = task.next) {
			tasklist += task.pid + "\\" +  task.pri + "\n";
		}
	}

	static public void killall() {
		Task task = seed_task;
		Task curtask = seed_task;
		for(task=task.next; task != curtask; task = task.next) {
			Tasksys.unlink(task);
		}
	}
	/**
	 * This only clears active; execs calls delete and unlinks the task on its next pass.
	 */
	static public void kill(int pid){
		Task task = seed_task;
		Task curtask = seed_task;

		for(task=task.next; task != curtask; task = task.next) {
			if(task.pid == pid) {
				task.active = false;
			}
		}
	}
	static public void kill(Task target){
		Task task = seed_task;
		Task curtask = seed_task;

		for(task=task.next; task != curtask; task = task.next) {
			if(task == target) {
				task.active = false;
			}
		}
	}

	/**
	 * This is a single bubble pass toward ascending pri, so reaching full order may take several
	 * calls.
	 */
	static public void sort() {
		Task task = seed_task;
		Task curtask = seed_task;

		for(task=task.next; task != curtask; task = task.next) {
			// Stops the pass before the last task is compared with the sentinel.
			if(task.next == curtask) break;
			if(task.pri > task.next.pri) {
				Task task1 = task.prev;
				Task task2 = task;
				Task task3 = task.next;
				Task task4 = task.next.next;

				task1.next = task3;
				task2.next = task4;
				task3.next = task2;
				task4.prev = task2;
				task2.prev = task3;
				task3.prev = task1;
			}
		}
	}

	static public void execs() {

		Task task = seed_task;
		Task curtask = seed_task;
		Task tt;

		for(task=task.next; task != curtask; task = tt) {
			// The next task is saved first because exec, or the unlink below, may rewire this
			// task's links.
			tt = task.next;
			if(task.active) {
				task.exec();
			}
			// A task that clears active during its own exec is deleted in the same pass.
			if(task.active == false) {
				task.delete();
				unlink(task);
			}
		}

	}
	public static void draws(GL10 gl) {

		Task task = seed_task;
		Task curtask = seed_task;
		Task tt;

		for(task=task.next; task != curtask; task = tt) {
			tt = task.next;
			if(task.active) {
				task.draw(gl);
			}
		}

	}
	static public void onSurfaceCreated(GL10 gl, Context mainactivity) {
		Task task = seed_task;
		Task curtask = seed_task;
		for(task=task.next; task != curtask; task = task.next) {
			task.onSurfaceCreated(gl, mainactivity);
		}
	}

	/**
	 * Inserts right after the sentinel, so the task runs first on the next pass.
	 */
	public static void link(Task task) {
		Task prev = seed_task;
		task.next = prev.next;
		task.prev = prev;
		prev.next.prev = task;
		prev.next = task;
		task.active  = true;
	}

	/**
	 * Inserts just before the sentinel, which places the task last in run order.
	 */
	public static void linklast(Task task) {
		Task prev = seed_task;
		task.next = prev;
		task.prev = prev.prev;
		prev.prev.next = task;
		prev.prev = task;
		task.active  = true;
	}

	/**
	 * Detaches task and reinserts it directly in front of task2.
	 */
	public static void ahead(Task task,Task task2) {
		task.next.prev = task.prev;
		task.prev.next = task.next;
		task.next = task2;
		task.prev = task2.prev;
		task2.prev.next = task;
		task2.prev = task;
	}

	/**
	 * The removed task keeps its own next pointer, which lets the loops in killall and execs carry
	 * on past it.
	 */
	private static void unlink(Task task) {
		task.active  = false;
		task.prev.next = task.next;
		task.next.prev = task.prev;
	}

	/**
	 * Swaps task with its predecessor by rewiring all six links.
	 */
	public static void linkup(Task task) {
		Task up = task.prev.prev;
		Task pp = task.prev;
		Task tp = task;
		Task tn = task.next;

		up.next = tp;
		pp.next = tn;
		tp.next = pp;
		pp.prev = tp;
		tp.prev = up;
		tn.prev = pp;
	}

	/**
	 * Swaps task with its successor by rewiring all six links.
	 */
	public static void linkdown(Task task) {
		Task pp = task.prev;
		Task tp = task;
		Task dp = task.next;
		Task dn = task.next.next;

		pp.next = dp;
		tp.next = dn;
		dp.next = tp;
		tp.prev = dp;
		dp.prev = pp;
		dn.prev = tp;
	}





}
