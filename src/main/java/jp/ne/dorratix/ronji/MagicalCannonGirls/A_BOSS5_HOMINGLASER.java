/*
 * Fires a homing laser drawn as a 14-point line strip that trails the head's recent positions. It
 * first coasts to a stop over 30 frames, then aims at the player and keeps steering toward them
 * while speeding up. It leaves once it has flown more than 80 frames and is off screen, after
 * which it keeps moving 9 more frames before ending. It damages the player through a segment
 * behind the head.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS5_HOMINGLASER extends Actor {
	final static int COLORS = 14;
	final static int VERTICES = 14;
	
	int colorStep;
	int green;
	int radius;
	
	public A_BOSS5_HOMINGLASER(Actor p, int ix, int iy, int dir, int speed) {
		super(p, p.x + ix, p.y + iy, ActorList.a_null);
		life = 1;
		count = 30;
		collisionX = 0x38000;
		collisionY = 0x38000;
		// The stored dir is shifted, but the start velocity uses the unshifted argument.
		this.dir = (dir << 16);
		this.speed = speed;
		vx = MathFP.sin(dir) * speed;
		vy = MathFP.cos(dir) * speed;
		// Decelerates to zero in 30 frames, the same as count, so it stops just as it turns to
		// aim.
		ax = -vx / 30;
		ay = -vy / 30;
		width = 6;

		sx = 0x18000;
		sy = 0x18000;
		// Margin of 128 px in 16.16 fixed point outside the canvas before the laser counts as
		// gone.
		radius = 0x800000;
		rx = GameBase.canvasXFP + radius;
		ry = GameBase.canvasYFP + radius;
		
		alloc();
		
		SoundEffectManager.playSE(R.raw.se_dist_bassdrum03);
		ActorSys.link(ActorSys.seed_under, this);
	}
	void alloc() {
		try {
			vertices = new int[VERTICES * 2];		// x, y
			// GL reads vertex and color data from direct buffers in native byte order.
			ByteBuffer bb = ByteBuffer.allocateDirect(vertices.length * 4);
			bb.order(ByteOrder.nativeOrder());
			vertexBuffer = bb.asIntBuffer();
			colors = new int[VERTICES * 4];			// r, g, b, a
			bb = ByteBuffer.allocateDirect(colors.length * 4);
			bb.order(ByteOrder.nativeOrder());
			colorBuffer = bb.asIntBuffer();
		} catch (Exception e) {}
		// Starts every vertex at the spawn point, so the strip grows out from one spot.
		vtxinit();
	}
	
	public void draw(GL10 gl) {
		vertexBuffer.put(vertices);
		// put moves the position to the end, so it is rewound for GL to read from the start, and
		// the next frame's put does not overflow.
		vertexBuffer.position(0);
		colorBuffer.put(colors);
		colorBuffer.position(0);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glLineWidth(5);
		gl.glVertexPointer(2, GL10.GL_FIXED, 0, vertexBuffer);
		gl.glColorPointer(4, GL10.GL_FIXED, 0, colorBuffer);
		gl.glDrawArrays(GL10.GL_LINE_STRIP,
				0, VERTICES);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}
	public boolean decLife(Actor from, int l) {
		end();
		return false;
	}
	public void end() {
		active = false;
		vertices = null;
		colors = null;
	}
	public void setAXY(int xx, int yy) {
		ax = xx;
		ay = yy;
	}
	public void callback() {
	}
	
	void vtxinit() {
		int i, p;
		for (p = 0, i = 0; i < VERTICES; i++) {
			vertices[p++] = x;
			vertices[p++] = y;
		}

		// Colors are 16.16 fixed, 0x10000 being full. The head half runs from yellow to white as
		// blue rises, and the tail half from white to cyan as red falls; for example i = 6 gives
		// 216 * 0x10000 / 255, about 0.85.
		colorStep = 256 / (COLORS / 2);	// 36
		for (p = 0, i = 0; i < COLORS / 2; i++) {
			colors[p++] = 0x10000;	// red
			colors[p++] = 0x10000;	// green
			colors[p++] = colorStep * i * 0x10000 / 255; // blue
			colors[p++] = 0x10000;
		}
		for (i = 0; i < COLORS / 2; i++) {
			colors[p++] = (255 - colorStep * i) * 0x10000 / 255;
			colors[p++] = 0x10000;
			colors[p++] = 0x10000;
			colors[p++] = 0x10000;
		}
	}
	
	void vtxcopy() {
		int i, p;
		// Shifts each point back one slot, oldest dropped, then writes the head into slot 0.
		p = VERTICES * 2 - 1;
		for (i = 0; i < VERTICES * 2 - 2; i++) {
			vertices[p] = vertices[p - 2];
			p--;
		}
		vertices[0] = x;
		vertices[1] = y;
	}
	private void hitcheck() {
		A_Myship p = (A_Myship)ActorSys.player1;
		if (p != null) {
			// Tests the segment from the head to vertex 5, the head's position five frames back,
			// with a 9 px radius.
			if (ActorLib.SegmentHitCircle(x >> 16, y >> 16,
								vertices[10] >> 16, vertices[11] >> 16,
								MCG.myX >> 16, MCG.myY >> 16,
								9)) {
				p.decLife(null, 1);
				life--;
			}
		}
	}
	public void move() {
		switch (phase) {
		case 0:
			phase++;
			gradian = 0x18000 + 0x2000 * MCG.difficulty;
		case 1:
			if (--count == 0) {
				dir = MathFP.atan(MCG.myX - x, MCG.myY - y);
				vx = MathFP.sin(dir) * speed;
				vy = MathFP.cos(dir) * speed;
				// Divisor shrinks with difficulty, so acceleration rises: 24 frames at difficulty
				// 0, 16 at 2.
				ax = vx / (24 - MCG.difficulty * 4);
				ay = vy / (24 - MCG.difficulty * 4);
				phase++;
			}
			x += vx;
			vx += ax;
			y += vy;
			vy += ay;
			break;
		case 2:
			speed = 0xe00;
			phase++;
			time = 0;
		case 3:
			radian = MathFP.atan(MCG.myX - x, MCG.myY - y);
			rz = MathFP.sin(radian - dir);
			if (rz > 0) {
				// handle ramps by 0x3000 per frame up to ±gradian, and only its whole part turns
				// dir, so turns ease in.
				if (handle < gradian) handle += 0x3000;
			}
			else if (rz < 0) {
				if (handle >= -gradian) handle -= 0x3000;
			}
			else {
				handle = 0;
			}
			dir += (handle >> 16);
			vx = MathFP.sin(dir) * speed;
			vy = MathFP.cos(dir) * speed;
			
			// Speed grows every frame, and moves are divided by 256, so the turn radius widens and
			// the laser can be dodged.
			speed += (150 + MCG.difficulty * 20);
			x += (vx / 256);
			vx += ax;
			y += (vy / 256);
			vy += ay;
			time++;
			if (time > 80) {
				// Checked only after 80 frames, so a laser starting off screen is not dropped.
				if ( (x < -radius) | (x > rx)
				   | (y < -radius) | (y > ry)) {
					phase++;
				}
			}
			break;
		case 4:
			// The extra 9 frames let the trail follow the head on before the laser ends.
			count = 9;
			phase++;
			break;
		case 5:
			x += (vx / 256);
			vx += ax;
			y += (vy / 256);
			vy += ay;
			if (--count <= 0) {
				active = false;
			}
			break;
		}
		vtxcopy();
		hitcheck();
		if (!active) end();
	}
}
