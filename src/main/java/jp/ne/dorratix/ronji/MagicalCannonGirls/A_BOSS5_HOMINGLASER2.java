/*
 * A homing enemy laser drawn as a 14-point line strip whose points are the head's positions over
 * the last 14 moves. It first flies out and slows down. After 16 moves it aims once at the player
 * and speeds up toward them. Each move shifts the trail by one slot and tests the player against
 * the front part of the trail. Once it is far enough off screen it drifts for 9 more moves and
 * then ends.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS5_HOMINGLASER2 extends Actor {
	int g;
	/**
	 * Each trail point is an x,y pair in vertices, and each point has its own RGBA entry in
	 * colors.
	 */
	static final int VERTICES = 14;
	static final int COLORS = 14;
	int colorStep;
	int radius;

	public A_BOSS5_HOMINGLASER2(Actor parent, int _x, int _y, int _dir,
			int _speed) {
		super(parent, _x, _y, ActorList.a_null);
		thisCollision = false;
		life = 1;
		count = 30;
		collisionX = 224<<10;
		collisionY = 224<<10;
		time = 16;
		dir = _dir;
		speed = _speed;
		vx = MathFP.sin(dir) * speed;
		vy = MathFP.cos(dir) * speed;
		// The acceleration opposes the launch velocity, so the shot slows down; for example vx =
		// 4200 gives ax = -100 per move.
		ax = -vx / 42;
		ay = -vy / 42;
		sx=96<<10;
		sy=96<<10;
		radius = 8192 << 10;
		// Right and bottom limits, each the canvas size plus radius; the left and top limits in
		// move are -radius.
		rx = GameBase.canvasXFP + radius;
		ry = GameBase.canvasYFP + radius;

		alloc();
		SoundEffectManager.playSE(R.raw.se_dist_bassdrum03);

		ActorSys.link(ActorSys.seed_enemyShot, this);
	}

	/**
	 * GL reads from direct buffers in native byte order, so they get 28 and 56 ints to match the
	 * arrays; vtxinit then stacks every point on the spawn position.
	 */
	void alloc() {
		try {
			vertices = new int[VERTICES * 2];
			ByteBuffer vbb = ByteBuffer.allocateDirect(4 * vertices.length);
			vbb.order(ByteOrder.nativeOrder());
			vertexBuffer = vbb.asIntBuffer();

			colors = new int[COLORS * 4];
			ByteBuffer cbb = ByteBuffer.allocateDirect(4 * colors.length);
			cbb.order(ByteOrder.nativeOrder());
			colorBuffer = cbb.asIntBuffer();
		} catch (Exception e) {
		}
		vtxinit();
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		// The current trail is copied into the buffer each frame and rewound, so GL reads from
		// index 0.
		vertexBuffer.put(vertices);
		vertexBuffer.position(0);

		colorBuffer.put(colors);
		colorBuffer.position(0);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);

		gl.glLineWidth(5.0f);
		gl.glVertexPointer(2, GL10.GL_FIXED, 0, vertexBuffer);
		gl.glColorPointer(4, GL10.GL_FIXED, 0, colorBuffer);
		gl.glDrawArrays(GL10.GL_LINE_STRIP, 0, VERTICES);
		gl.glPopMatrix();
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}

	public boolean decLife(Actor needless, int power) {
		end();
		return false;
	}

	public void end() {
		active = false;
		vertices = null;
		colors = null;
	}

	public void setAXY(int _ax, int _ay) {
		ax = _ax;
		ay = _ay;
	}

	public void callback() {

	}

	void vtxinit() {
		int i;

		for (i = 0; i < VERTICES; i++) {
			vertices[i * 2] = x;
			vertices[i * 2 + 1] = y;
		}

		// colorStep = 255/7 = 36. The first 7 points are full red in 16.16 (0x10000 = 1.0). The
		// last 7 fade from 255/255 down to (255-36*6)/255, i.e. 39/255 at the tail.
		colorStep = 255 / (COLORS / 2);
		for (i = 0; i < COLORS / 2; i++) {
			colors[i * 4] = 0x00010000;
			colors[i * 4 + 1] = 0;
			colors[i * 4 + 2] = 0;
			colors[i * 4 + 3] = 0x00010000;
		}
		for (i = 0; i < COLORS / 2; i++) {
			colors[(i + COLORS / 2) * 4] = (255 - colorStep * i) * 0x00010000
					/ 255;
			colors[(i + COLORS / 2) * 4 + 1] = 0;
			colors[(i + COLORS / 2) * 4 + 2] = 0;
			colors[(i + COLORS / 2) * 4 + 3] = 0x00010000;
		}
	}

	/**
	 * Points shift from the tail forward so no pair is overwritten before it is copied; the head
	 * slot then takes the new position.
	 */
	void vtxcopy() {
		int i;
		for (i = VERTICES - 1; i > 0; i--) {
			vertices[i * 2 + 1] = vertices[i * 2 - 1];
			vertices[i * 2] = vertices[i * 2 - 2];
		}
		vertices[0] = x;
		vertices[1] = y;
	}

	private void hitcheck() {
		A_Myship m = (A_Myship) ActorSys.player1;
		if (m != null)
			if (ActorLib.SegmentHitCircle(x >> 16, y >> 16, vertices[10] >> 16,
					vertices[11] >> 16,
					MCG.myX >> 16, MCG.myY >> 16,
					9)) {
				m.decLife(null, 1);
				life--;
			}

	}

	public void move() {
		switch (phase) {
		case 0:
			phase++;
		case 1:
			time--;
			if (time == 0) {
				// This runs only on the move where time reaches 0. At difficulty 0 the
				// acceleration is vx/13; each difficulty step divides by 2 less.
				dir = MathFP.atan(MCG.myX-x, MCG.myY-y);
				vx = MathFP.sin(dir) * speed;
				vy = MathFP.cos(dir) * speed;
				ax = vx / (13 - MCG.difficulty*2);
				ay = vy / (13 - MCG.difficulty*2);
			}
			x += vx;
			vx += ax;
			y += vy;
			vy += ay;
			// Time starts at 16, so the off-screen exit is checked only from the 97th move on.
			if (time < -80)
				if (x < -radius | x > rx | y < -radius | y > ry) {
					phase++;
				}
			break;
		case 2:
			count = 9;
			phase++;
			break;
		case 3:
			// Dividing by 256 makes the head nearly stop, so the trail collapses onto it over the
			// last 9 moves.
			x += vx /256;
			vx += ax;
			y += vy /256;
			vy += ay;
			count--;
			if (count <= 0)
				active = false;
			break;
		}
		vtxcopy();
		hitcheck();		
		if (!active) {
			end();
		}
	}

}
