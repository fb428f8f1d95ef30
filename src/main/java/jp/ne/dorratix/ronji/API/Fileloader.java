package jp.ne.dorratix.ronji.API;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Small private text files of the app, and text assets. */
public final class Fileloader {
	private static Context context;

	public static void setContext(Context c) {
		context = c;
	}

	/** The text of the private file, or null when there is none. */
	public static String loadText(String name) {
		try (InputStream in = context.openFileInput(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (FileNotFoundException e) {
			return null;
		} catch (IOException e) {
			throw new IllegalStateException(name, e);
		}
	}

	public static void saveText(String name, String text) {
		try (OutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(name, e);
		}
	}

	/** The text of an asset. */
	public static String strload(Context c, String name) {
		try (InputStream in = c.getAssets().open(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException(name, e);
		}
	}
}
