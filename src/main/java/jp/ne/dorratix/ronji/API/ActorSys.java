package jp.ne.dorratix.ronji.API;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

/**
 * The actor lists. Each list is circular, and the seed node marks both start and end.
 */
public final class ActorSys {
	static final int canvasXFP = 480 << 16;
	static final int canvasYFP = 800 << 16;

	public static Actor seed_under, seed_enemy, seed_playerShot, seed_enemyShot, seed_player,
			seed_particle, seed_item;
	public static Actor player1;
	public static TextureData[] texdata;

	private static Actor[] seeds = {};
	private static Actor searchSeed, searchLast;

	public static void init() {
		seed_under = seed();
		seed_enemy = seed();
		seed_playerShot = seed();
		seed_enemyShot = seed();
		seed_player = seed();
		seed_particle = seed();
		seed_item = seed();
		// the order in which moveObjects walks them
		seeds = new Actor[] {seed_under, seed_enemy, seed_playerShot, seed_enemyShot, seed_player,
				seed_particle, seed_item};
	}

	private static Actor seed() {
		Actor s = new Actor();
		s.next = s.prev = s;
		return s;
	}

	/** Links the actor at the head of the list. */
	public static void link(Actor seed, Actor a) {
		a.prev = seed;
		a.next = seed.next;
		seed.next.prev = a;
		seed.next = a;
		a.active = true;
	}

	/** Links the actor at the end of the list. */
	public static void linklast(Actor seed, Actor a) {
		link(seed.prev, a);
	}

	/** Takes the actor out of its list, leaving its next as it was; a second call does nothing. */
	static void unlink(Actor a) {
		if (a.prev == null) return;
		a.prev.next = a.next;
		a.next.prev = a.prev;
		a.prev = null;
	}

	/** Ends every actor and empties every list. */
	public static void clearObjects() {
		for (Actor seed : seeds) {
			for (Actor a = seed.next; a != seed; a = a.next) {
				a.active = false;
				a.prev = null;
			}
			seed.next = seed.prev = seed;
		}
		searchLast = null;
	}

	/** Every live actor moves once; ended ones leave their lists. */
	public static void moveObjects() {
		for (Actor seed : seeds) {
			Actor a = seed.next, following;
			for (; a != seed; a = following) {
				following = a.next;
				if (a.active) a.move();
				if (!a.active) unlink(a);
			}
		}
	}

	public static void draws(GL10 gl, Actor seed) {
		for (Actor a = seed.next; a != seed; a = a.next) {
			if (a.active) a.draw(gl);
		}
	}

	public static int count(Actor seed) {
		int n = 0;
		for (Actor a = seed.next; a != seed; a = a.next) {
			if (a.active) n++;
		}
		return n;
	}

	/** The player's body touches the enemy. */
	public static void CollisionMyship(Actor enemy) {
		Actor p = player1;
		if (enemy.myshipCollision && p != null && p.active && enemy.checkCollision(p)) {
			p.decLife(enemy, 1);
		}
	}

	/** Each player shot whose box touches the enemy takes its life, as much as the shot has. */
	public static void CollisionMyshot(Actor enemy) {
		collideShots(enemy, false);
	}

	public static void CollisionMyshotR(Actor enemy) {
		collideShots(enemy, true);
	}

	private static void collideShots(Actor enemy, boolean byRadius) {
		if (!enemy.thisCollision) return;
		for (Actor s = seed_playerShot.next; s != seed_playerShot && enemy.active; s = s.next) {
			if (s.active && (byRadius ? s.checkCollisionR(enemy) : s.checkCollision(enemy))) {
				int power = s.life, left = enemy.life;
				enemy.decLife(s, power);
				s.decLife(enemy, left);
			}
		}
	}

	/** Each enemy shot that touches the player hits it. */
	public static void ColisionEnemyShot(Actor player) {
		for (Actor s = seed_enemyShot.next; s != seed_enemyShot; s = s.next) {
			if (s.active && s.myshipCollision && player.active && player.checkCollision(s)) {
				player.decLife(s, 1);
				s.decLife(player, 1);
			}
		}
	}

	/** The type of the item the player touched, which is taken; -1 for none. */
	public static int ColisionItem(Actor player) {
		for (Actor i = seed_item.next; i != seed_item; i = i.next) {
			if (i.active && player.checkCollision(i)) {
				i.end();
				return i.type;
			}
		}
		return -1;
	}

	/** The list that the homing shots search. */
	public static void SerchEnemySeed(Actor seed) {
		searchSeed = seed;
		searchLast = null;
	}

	/** The live enemy after the one given last, round the list; null when there is none. */
	public static Actor SerchEnemyNext2() {
		Actor seed = searchSeed;
		if (seed == null) return null;
		Actor start = searchLast != null && searchLast.prev != null ? searchLast : seed;
		for (Actor a = start.next; a != start; a = a.next) {
			if (a != seed && a.active && !a.isDeathState && a.thisCollision) {
				return searchLast = a;
			}
		}
		return searchLast != null && searchLast.active ? searchLast : null;
	}

	/** Splits the actor's texture into an x by y grid of cells. */
	public static void InitChrAni(Actor a, int x, int y) {
		a.td.chrXmax = a.chrXmax = x;
		a.td.chrYmax = a.chrYmax = y;
		a.td.chrmax = x * y;
		a.td.cwidth = a.width = a.td.width / x;
		a.height = a.td.height / y;
	}

	/** A TextureData for each drawable id, up to the -1 that ends the list. */
	public static void textureload(GL10 gl, Context context, int[] ids) {
		int n = 0;
		while (n < ids.length && ids[n] != -1) n++;
		// a new surface reloads into the same objects, which actors keep in static fields
		boolean reload = texdata != null && texdata.length == n;
		if (!reload) texdata = new TextureData[n];
		for (int i = 0; i < n; i++) {
			TextureData td = TextureLoader.loadTextureEx(gl, context, ids[i]);
			if (reload) texdata[i].texture_id = td.texture_id; else texdata[i] = td;
		}
	}
}
