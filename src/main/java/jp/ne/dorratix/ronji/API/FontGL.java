package jp.ne.dorratix.ronji.API;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Lines of text drawn with the font of Font, each below the one before, from the top-left corner
 * set by setPos, in the size and colour set when the line was added.
 */
public final class FontGL {
	private static final class Line {
		String text;
		int y, size, color;
	}

	private final List<Line> lines = new ArrayList<>();
	private int x, top, bottom;
	private int size = Font.CELL;
	private int color = 0xFFFFFFFF;

	public FontGL(GL10 gl) {
	}

	/** Drops every line; the next starts again at the top. */
	public void reset() {
		lines.clear();
		bottom = top;
	}

	public void setPos(int x, int y) {
		this.x = x;
		top = bottom = y;
	}

	/** Square glyphs of size pixels. */
	public void setFontSize(int size) {
		this.size = size;
	}

	/** 0xAARRGGBB */
	public void setColor(int argb) {
		color = argb;
	}

	/** One more line below the last; null adds none. */
	public void setString(String s) {
		if (s == null) return;
		Line line = new Line();
		line.text = s;
		line.size = size;
		line.color = color;
		bottom -= size;
		line.y = bottom;
		lines.add(line);
	}

	public void draw(GL10 gl) {
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		for (Line l : lines) {
			int c = l.color;
			Font.text(gl, x, l.y, l.text, l.size, l.size, channel(c >> 16), channel(c >> 8), channel(c),
					channel(c >>> 24));
		}
	}

	private static int channel(int v) {
		return (v & 0xFF) * 0x10000 / 255;
	}
}
