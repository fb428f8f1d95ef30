package jp.ne.dorratix.ronji.API;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

/** Uploads drawables as GL textures, at the size of the image. */
public final class TextureLoader {
	/** The GL name of the uploaded texture. */
	public static int loadTexture(GL10 gl, Context context, int resId) {
		return loadTextureEx(gl, context, resId).texture_id;
	}

	/** The uploaded texture as one cell of its full size. */
	public static TextureData loadTextureEx(GL10 gl, Context context, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
		int[] name = new int[1];
		gl.glGenTextures(1, name, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, name[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		TextureData td = new TextureData();
		td.texture_id = name[0];
		td.resource_id = resId;
		td.width = bitmap.getWidth();
		td.height = bitmap.getHeight();
		td.chrXmax = td.chrYmax = td.chrmax = 1;
		td.cwidth = td.width;
		bitmap.recycle();
		return td;
	}
}
