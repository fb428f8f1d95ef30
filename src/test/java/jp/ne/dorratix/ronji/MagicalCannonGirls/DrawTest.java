package jp.ne.dorratix.ronji.MagicalCannonGirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.FontGL;
import jp.ne.dorratix.ronji.API.TextureData;
import jp.ne.dorratix.ronji.API.TextureLoader;

@RunWith(RobolectricTestRunner.class)
public class DrawTest {
	/** For each quad drawn: the font cell its texture corner names, and the y it is moved to. */
	final List<String> cells = new ArrayList<>();
	final List<Float> ys = new ArrayList<>();
	int names;
	float u, v, y;
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, m, args) -> {
				switch (m.getName()) {
				case "glGenTextures": ((int[]) args[1])[0] = ++names; break;
				case "glTexCoordPointer":
					// the third corner is the top left of the cell
					u = ((FloatBuffer) args[3]).get(4);
					v = ((FloatBuffer) args[3]).get(5);
					break;
				case "glTranslatef": y = (Float) args[1]; break;
				case "glDrawArrays":
					cells.add(Math.round(u * 16) + "," + Math.round(v * 8));
					ys.add(y);
					break;
				}
				return null;
			});

	@Before
	public void setUp() {
		Drawer.init();
	}

	@Test
	public void aTextureLoadsWithTheSizeOfItsDrawable() {
		TextureData bg = TextureLoader.loadTextureEx(gl, RuntimeEnvironment.getApplication(), R.drawable.bg_moon);
		TextureData button = TextureLoader.loadTextureEx(gl, RuntimeEnvironment.getApplication(), R.drawable.ico_gamestart);
		assertEquals(512, bg.width);
		assertEquals(1024, bg.height);
		assertEquals(128, button.width);
		assertEquals(32, button.height);
		assertEquals(R.drawable.ico_gamestart, button.resource_id);
		assertNotEquals(bg.texture_id, button.texture_id);
	}

	@Test
	public void fontAsksForTheCellOfEachCharacter() {
		Font.init();
		Font.draw(gl, 0, 0, "A z");
		Font.demical(gl, 0, 0, 42, 4);
		// 'A' 65, 'z' 122 (the space draws nothing), then "0042"
		assertEquals(List.of("1,4", "10,7", "0,3", "0,3", "4,3", "2,3"), cells);
	}

	@Test
	public void fontGLLinesGoDownTheWindowAndResetStartsAgainAtTheTop() {
		FontGL text = new FontGL(gl);
		text.setPos(16, 170);
		text.setFontSize(32);
		text.setString("a");
		text.setString("b");
		text.draw(gl);
		text.reset();
		text.setString("c");
		text.draw(gl);
		assertEquals(List.of(154f, 122f, 154f), ys);
	}
}
