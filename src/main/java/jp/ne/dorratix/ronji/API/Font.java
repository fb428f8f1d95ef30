package jp.ne.dorratix.ronji.API;

import javax.microedition.khronos.opengles.GL10;

/**
 * The bitmap font of R.drawable.font: a 256x128 sheet of 16x16 cells, 16 a row, the cell of a
 * character at its code (row = code / 16, column = code % 16). Text is drawn from (x, y) pixels,
 * its bottom left, 16 pixels a character times the scale and the multipliers.
 */
public final class Font {
	static final int CELL = 16;
	private static int texture;
	private static float mulX = 1, mulY = 1, scale = 1;

	public static void init() {
		mulX = mulY = scale = 1;
	}

	public static void textureload(int texid) {
		texture = texid;
	}

	public static void setMul(float x, float y) {
		mulX = x;
		mulY = y;
	}

	public static void setScale(float s) {
		scale = s;
	}

	public static void draw(GL10 gl, int x, int y, String s) {
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		text(gl, x, y, s, CELL * scale * mulX, CELL * scale * mulY, 0x10000, 0x10000, 0x10000, 0x10000);
	}

	public static void drawc(GL10 gl, int x, int y, char c) {
		draw(gl, x, y, String.valueOf(c));
	}

	/** The value in digits places, zeros in front. */
	public static void demical(GL10 gl, int x, int y, int value, int digits) {
		draw(gl, x, y, String.format("%0" + digits + "d", value));
	}

	/** Glyphs w x h pixels each, coloured (16.16 channels); null draws nothing. */
	static void text(GL10 gl, float x, float y, String s, float w, float h, int r, int g, int b, int a) {
		if (s == null) return;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == ' ' || c >= 128) continue;
			Drawer.quad(gl, texture, x + w * i + w / 2, y + h / 2, CELL, CELL, c % 16 * CELL, c / 16 * CELL,
					16 * CELL, 8 * CELL, w / CELL, h / CELL, 0, 0, r, g, b, a);
		}
	}
}
