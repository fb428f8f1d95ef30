package jp.ne.dorratix.ronji.API;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import org.xmlpull.v1.XmlPullParser;

/**
 * A tile map read from a TMX asset (one layer, CSV data) and drawn with a chip texture. Row 0 is
 * the top of the map; it scrolls by (vx, vy) 16.16 a frame and repeats.
 */
public final class BGMap {
	private TextureData chip;
	private int[] tiles = {};
	private int mx, my, tileW = 32, tileH = 32;
	private int windowW, windowH, offsetX, offsetY;
	private int posX, posY, vx, vy;
	private float scale = 1;

	public void texset(TextureData td) {
		chip = td;
	}

	/** Reads the map size, tile size and first layer of the TMX asset. */
	public void maploadxml(Context context, String name) {
		try (InputStream in = context.getAssets().open(name)) {
			XmlPullParser p = Xml.newPullParser();
			p.setInput(in, "UTF-8");
			for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
				if (e != XmlPullParser.START_TAG) continue;
				if (p.getName().equals("map")) {
					mx = Integer.parseInt(p.getAttributeValue(null, "width"));
					my = Integer.parseInt(p.getAttributeValue(null, "height"));
					tileW = Integer.parseInt(p.getAttributeValue(null, "tilewidth"));
					tileH = Integer.parseInt(p.getAttributeValue(null, "tileheight"));
				} else if (p.getName().equals("data")) {
					String[] cells = p.nextText().trim().split("\\s*,\\s*");
					tiles = new int[cells.length];
					for (int i = 0; i < cells.length; i++) tiles[i] = Integer.parseInt(cells[i]);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("map " + name, e);
		}
		posX = posY = 0;
	}

	public int getMX() {
		return mx;
	}

	/** How many tiles across and down are drawn. */
	public void setWindow(int w, int h) {
		windowW = w;
		windowH = h;
	}

	public void setScale(float s) {
		scale = s;
	}

	/** The canvas pixel of the top-left corner of the window. */
	public void screenoffset(int x, int y) {
		offsetX = x;
		offsetY = y;
	}

	public void setVXY(int vx, int vy) {
		this.vx = vx;
		this.vy = vy;
	}

	public void move() {
		posX += vx;
		posY += vy;
	}

	public void draw(GL10 gl) {
		if (chip == null || mx == 0 || my == 0) return;
		float w = tileW * scale, h = tileH * scale;
		int cols = Math.max(1, chip.width / tileW);
		// the scroll in whole tiles picks the first row and column, the rest shifts them
		float sxp = -posX / 65536f / w, syp = -posY / 65536f / h;
		int firstCol = (int) Math.floor(sxp), firstRow = (int) Math.floor(syp);
		float fx = (sxp - firstCol) * w, fy = (syp - firstRow) * h;
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		for (int r = 0; r <= windowH; r++) {
			for (int c = 0; c <= windowW; c++) {
				int t = tiles[Math.floorMod(firstRow + r, my) * mx + Math.floorMod(firstCol + c, mx)] - 1;
				if (t < 0) continue;
				Drawer.quad(gl, chip.texture_id, offsetX + c * w - fx + w / 2, offsetY - r * h + fy + h / 2,
						tileW, tileH, t % cols * tileW, t / cols * tileH, chip.width, chip.height, scale,
						scale, 0, 0, 0x10000, 0x10000, 0x10000, 0x10000);
			}
		}
	}

	public void end() {
		tiles = new int[0];
		mx = my = 0;
	}
}
