package jp.ne.dorratix.ronji.API;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * The base of every actor. Positions, velocities and accelerations are 16.16 on the canvas with
 * (0,0) bottom left; sx and sy scale (65536 is 1.0), angle is in 16.16 degrees, cR cG cB cA colour
 * it (16.16, 65536 full). chrXmax x chrYmax is the actor's own grid of cells, 0 for its
 * texture's. An actor lives in one circular list of ActorSys from link to end() or delete().
 */
public class Actor {
	public Actor next;
	Actor prev;

	public Actor perent;
	public TextureData td;
	public int texid;
	public boolean active;
	public boolean draw = true;
	public boolean isDeathState;
	public boolean thisCollision = true;
	public boolean myshipCollision = true;

	/** the shake of every actor on screen, 16.16 */
	public static int ex, ey;
	public int x, y, x2, y2, ox, oy, px, py;
	public int vx, vy, ax, ay, dx, dy;
	public int rx, ry, rz;
	public int sx = 0x10000, sy = 0x10000, scale = 0x10000;
	public int angle, dir, radian, gradian, omega, delta, handle;
	public int speed, speedtop, speedlow, accel, brake;
	public int cR = 0x10000, cG = 0x10000, cB = 0x10000, cA = 0x10000, alpha = 0x10000;
	public int width, height, chrno, chroff, chrani, chrXmax, chrYmax;
	public int collisionX, collisionY, r;
	public int life, point, expmulti = 0x20000, hitcount;
	public int actorNo, type, param, phase, count, time, loop, reverse, drawtype;

	// script state of AS
	public int[] asq;
	public int asqp, asqc, asqcom, asqmx, asqmy;
	public int[] work;

	// vertex arrays of the actors that draw their own strips
	public int[] vertices;
	public int[] colors;
	public IntBuffer vertexBuffer;
	public IntBuffer colorBuffer;

	public Actor() {
	}

	/** An actor at (x, y) drawn with texture ActorSys.texdata[texture], its actorNo. */
	public Actor(Actor parent, int x, int y, int texture) {
		perent = parent;
		this.x = x;
		this.y = y;
		actorNo = texture;
		td = ActorSys.texdata[texture];
		texid = td.texture_id;
		width = td.width;
		height = td.height;
		collisionX = width << 15;
		collisionY = height << 15;
		r = Math.max(width, height) << 15;
	}

	public void move() {
	}

	public void callback() {
	}

	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
	}

	public boolean decLife(Actor other, int power) {
		return isDeathState;
	}

	public void addV(int vx, int vy) {
		this.vx += vx;
		this.vy += vy;
	}

	/** Stops the actor; ActorSys takes it out of its list on its next walk. */
	public void end() {
		active = false;
	}

	/** Takes the actor out of its list at once; its next stays readable for a walk. */
	public void delete() {
		active = false;
		ActorSys.unlink(this);
	}

	/** Boxes of half sizes collisionX and collisionY around the two positions overlap. */
	public boolean checkCollision(Actor t) {
		return Math.abs(x - t.x) <= collisionX + t.collisionX && Math.abs(y - t.y) <= collisionY + t.collisionY;
	}

	/** The two positions are nearer than the sum of the radii r. */
	public boolean checkCollisionR(Actor t) {
		long dx = x - t.x, dy = y - t.y, rr = (long) r + t.r;
		return dx * dx + dy * dy < rr * rr;
	}

	/** More than 3*r past any canvas edge. */
	public boolean screenout() {
		long m = 3L * r;
		return x < -m || x > ActorSys.canvasXFP + m || y < -m || y > ActorSys.canvasYFP + m;
	}
}
