package jp.ne.dorratix.ronji.API;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws textured quads with GL ES 1.0 on the canvas, (0,0) bottom left. Unless a name says
 * pixels, positions are 16.16; scale and alpha are 16.16 (65536 is 1.0), angles 16.16 degrees
 * counterclockwise. reverse 1 mirrors left to right, 2 upside down.
 */
public final class Drawer {
	private static FloatBuffer vertex;
	private static FloatBuffer texcoord;

	public static void init() {
		vertex = buffer();
		texcoord = buffer();
	}

	private static FloatBuffer buffer() {
		return ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	/**
	 * One quad: the w x h pixels at (u, v) of a tw x th texture, centred on (x, y) pixels,
	 * scaled, turned and coloured (colours 16.16).
	 */
	static void quad(GL10 gl, int texid, float x, float y, float w, float h, float u, float v,
			float tw, float th, float scaleX, float scaleY, float angle, int reverse, int r, int g, int b,
			int a) {
		float u0 = u / tw, u1 = (u + w) / tw, v0 = v / th, v1 = (v + h) / th;
		if ((reverse & 1) != 0) { float t = u0; u0 = u1; u1 = t; }
		if ((reverse & 2) != 0) { float t = v0; v0 = v1; v1 = t; }
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texid);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, put(texcoord, u0, v1, u1, v1, u0, v0, u1, v0));
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glColor4x(r, g, b, a);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(angle, 0, 0, 1);
		gl.glScalef(w * scaleX, h * scaleY, 1);
		fill(gl, put(vertex, -.5f, -.5f, .5f, -.5f, -.5f, .5f, .5f, .5f));
	}

	private static FloatBuffer put(FloatBuffer fb, float... values) {
		fb.clear();
		fb.put(values).position(0);
		return fb;
	}

	private static void fill(GL10 gl, FloatBuffer strip) {
		gl.glEnable(GL10.GL_BLEND);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, strip);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	/** The actor's cell chrno of its texture, at its position, scale, angle and colour. */
	public static void drawActor(GL10 gl, Actor a) {
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		cell(gl, a, a.angle / 65536f);
	}

	/** As drawActor, blended by adding light. */
	public static void drawActor2(GL10 gl, Actor a) {
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		cell(gl, a, a.angle / 65536f);
	}

	/** As drawActor without turning; drawtype 1 filters the texture smoothly. */
	public static void drawActorFast(GL10 gl, Actor a) {
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, a.td.texture_id);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				a.drawtype == 1 ? GL10.GL_LINEAR : GL10.GL_NEAREST);
		cell(gl, a, 0);
	}

	private static void cell(GL10 gl, Actor a, float angle) {
		TextureData td = a.td;
		int cols = Math.max(1, a.chrXmax > 0 ? a.chrXmax : td.chrXmax);
		int rows = Math.max(1, a.chrYmax > 0 ? a.chrYmax : td.chrYmax);
		int cw = td.width / cols, ch = td.height / rows, n = Math.floorMod(a.chrno, cols * rows);
		quad(gl, td.texture_id, (a.x + Actor.ex) / 65536f, (a.y + Actor.ey) / 65536f, cw, ch, n % cols * cw, n / cols * ch,
				td.width, td.height, a.sx / 65536f, a.sy / 65536f, angle, a.reverse, a.cR, a.cG, a.cB, a.cA);
	}

	/** The whole texture td at (x, y) pixels. */
	public static void drawTextureFastTD(GL10 gl, TextureData td, int x, int y, int scale, int alpha,
			int reverse) {
		drawTextureFast(gl, td.texture_id, x, y, 0, 0, td.width, td.height, scale, alpha, reverse);
	}

	/** The w x h pixels at (u, v) of the texture, at (x, y) pixels. */
	public static void drawTextureFast(GL10 gl, int texid, int x, int y, int u, int v, int w, int h,
			int scale, int alpha, int reverse) {
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		quad(gl, texid, x, y, w, h, u, v, w, h, scale / 65536f, scale / 65536f, 0, reverse, 0x10000,
				0x10000, 0x10000, alpha);
	}

	/** The whole texture td at (x, y), scaled, turned and faded. */
	public static void drawTextureTD(GL10 gl, TextureData td, int x, int y, int scale, int angle, int alpha) {
		drawTexture(gl, td.texture_id, x, y, td.width, td.height, scale, angle, 0, alpha);
	}

	/** A whole w x h pixel texture at (x, y), scaled, turned and faded. */
	public static void drawTexture(GL10 gl, int texid, int x, int y, int w, int h, int scale, int angle,
			int reverse, int alpha) {
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		quad(gl, texid, x / 65536f, y / 65536f, w, h, 0, 0, w, h, scale / 65536f, scale / 65536f,
				angle / 65536f, reverse, 0x10000, 0x10000, 0x10000, alpha);
	}

	/** As drawTexture, blended by adding light. */
	public static void drawTextureRotate(GL10 gl, int texid, int x, int y, int w, int h, int scale,
			int angle, int reverse, int alpha) {
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		quad(gl, texid, x / 65536f, y / 65536f, w, h, 0, 0, w, h, scale / 65536f, scale / 65536f,
				angle / 65536f, reverse, 0x10000, 0x10000, 0x10000, alpha);
	}

	/** A filled w x h pixel rectangle from (x, y) pixels up and right; colours 0 to 255. */
	public static void drawBoardL(GL10 gl, int x, int y, int w, int h, int r, int g, int b, int a) {
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glColor4f(r / 255f, g / 255f, b / 255f, a / 255f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		fill(gl, put(vertex, x, y, x + w, y, x, y + h, x + w, y + h));
	}

	/** The texture stretched as a beam from (x1, y1) to (x2, y2), halfWidth pixels each side. */
	public static void drawP1P2(GL10 gl, int texid, int x1, int y1, int x2, int y2, int halfWidth,
			int reverse, int alpha) {
		float ax = x1 / 65536f, ay = y1 / 65536f, bx = x2 / 65536f, by = y2 / 65536f;
		float len = (float) Math.hypot(bx - ax, by - ay);
		float nx = len == 0 ? halfWidth : (ay - by) / len * halfWidth;
		float ny = len == 0 ? 0 : (bx - ax) / len * halfWidth;
		float u0 = (reverse & 1) != 0 ? 1 : 0;
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texid);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, put(texcoord, u0, 1, 1 - u0, 1, u0, 0, 1 - u0, 0));
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		gl.glColor4x(0x10000, 0x10000, 0x10000, alpha);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		fill(gl, put(vertex, ax + nx, ay + ny, ax - nx, ay - ny, bx + nx, by + ny, bx - nx, by - ny));
	}
}
