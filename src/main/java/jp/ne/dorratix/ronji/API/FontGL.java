package jp.ne.dorratix.ronji.API;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLUtils;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Lines of text, each below the one before, in the size and colour set when the line was added,
 * drawn by Android's text drawing into a texture of their own when they change. The texture is
 * drawn with its top-left corner at the point set by setPos.
 */
public final class FontGL {
	private static final class Line {
		String text;
		int size, color;
	}

	private final List<Line> lines = new ArrayList<>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int[] texture = new int[1];
	private boolean changed;
	private int x, y, width, height, textureWidth, textureHeight;
	private int size = Font.CELL;
	private int color = 0xFFFFFFFF;

	public FontGL(GL10 gl) {
		gl.glGenTextures(1, texture, 0);
	}

	/** Drops every line; the next starts again at the top. */
	public void reset() {
		lines.clear();
		changed = true;
	}

	public void setPos(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/** Lines size pixels high. */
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
		lines.add(line);
		changed = true;
	}

	public void draw(GL10 gl) {
		if (changed) upload(gl);
		if (lines.isEmpty()) return;
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		Drawer.quad(gl, texture[0], x + width / 2f, y - height / 2f, width, height, 0, 0, textureWidth,
				textureHeight, 1, 1, 0, 0, 0x10000, 0x10000, 0x10000, 0x10000);
	}

	private void upload(GL10 gl) {
		changed = false;
		width = 1;
		height = 0;
		for (Line l : lines) {
			paint.setTextSize(l.size);
			width = Math.max(width, (int) Math.ceil(paint.measureText(l.text)));
			height += l.size;
		}
		if (lines.isEmpty()) return;
		height += (int) Math.ceil(paint.descent());
		textureWidth = Integer.highestOneBit(width * 2 - 1);
		textureHeight = Integer.highestOneBit(height * 2 - 1);
		Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		float top = 0;
		for (Line l : lines) {
			paint.setTextSize(l.size);
			paint.setColor(l.color);
			top += l.size;
			canvas.drawText(l.text, 0, top, paint);
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
	}
}
