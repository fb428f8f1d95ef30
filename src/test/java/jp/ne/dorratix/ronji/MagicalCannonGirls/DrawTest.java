/*
 * Checks drawing against a GL10 proxy that only records: glGenTextures hands out rising names, and
 * each glDrawArrays logs the cell named by the last glTexCoordPointer, while each glScalef logs a
 * quad from the last glTranslatef and its own size. Tests load drawables through TextureLoader and
 * draw actors with Drawer and text with Font and FontGL, then compare the recorded cells and
 * quads.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.GraphicsMode;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.FontGL;
import jp.ne.dorratix.ronji.API.TextureData;
import jp.ne.dorratix.ronji.API.TextureLoader;

@RunWith(RobolectricTestRunner.class)
public class DrawTest {
	/** For each quad drawn: the font cell its texture corner names, and its left, top, width and height. */
	final List<String> cells = new ArrayList<>();
	final List<List<Float>> quads = new ArrayList<>();
	int names;
	float u, v, x, y;
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, m, args) -> {
				switch (m.getName()) {
				// Names start at 1 and rise with each texture, so two loads must get different
				// names.
				case "glGenTextures": ((int[]) args[1])[0] = ++names; break;
				case "glTexCoordPointer":
					// the third corner is the top left of the cell
					u = ((FloatBuffer) args[3]).get(4);
					v = ((FloatBuffer) args[3]).get(5);
					break;
				case "glTranslatef": x = (Float) args[0]; y = (Float) args[1]; break;
				case "glScalef":
					float w = (Float) args[0], h = (Float) args[1];
					// The translate gives the centre and the scale the size, so the left is x - w
					// / 2 and the top y + h / 2.
					quads.add(List.of(x - w / 2, y + h / 2, w, h));
					break;
				// u times 16 and v times 8 give the column and row; u 0.25 is recorded as column
				// 4.
				case "glDrawArrays": cells.add(Math.round(u * 16) + "," + Math.round(v * 8)); break;
				}
				// Every call returns null, so only the recorded values matter.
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
	public void anActorThatSetsItsOwnGridIsDrawnInItAndTheOthersInTheirTexturesGrid() {
		TextureData td = new TextureData();
		td.width = 128;
		td.height = 32;
		td.chrXmax = 2;
		td.chrYmax = 1;
		Actor own = new Actor(), plain = new Actor();
		own.td = plain.td = td;
		// own overrides the texture's 2 columns with 4: cell 1 starts at a quarter of the 128
		// width, column 4, and is 32 wide, while plain starts halfway, column 8, and is 64 wide.
		own.chrXmax = 4;
		own.chrYmax = 1;
		own.chrno = plain.chrno = 1;
		Drawer.drawActor(gl, own);
		Drawer.drawActor(gl, plain);
		// cell 1 of four columns, then of two, as the x of its corner in sixteenths of the sheet
		assertEquals(List.of("4,0", "8,0"), cells);
		assertEquals(32f, quads.get(0).get(2), 0);
		assertEquals(64f, quads.get(1).get(2), 0);
	}

	@Test
	public void fontAsksForTheCellOfEachCharacter() {
		Font.init();
		// Character code c is column c % 16, row c / 16: 65 is column 1, row 4, and 122 column 10,
		// row 7.
		Font.draw(gl, 0, 0, "A z");
		Font.demical(gl, 0, 0, 42, 4);
		// 'A' 65, 'z' 122 (the space draws nothing), then "0042"
		assertEquals(List.of("1,4", "10,7", "0,3", "0,3", "4,3", "2,3"), cells);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void fontGLDrawsItsLinesInOneTextureFromTheTopLeftCornerAndResetStartsAgain() {
		FontGL text = new FontGL(gl);
		text.setPos(16, 170);
		text.setFontSize(32);
		text.setString("出会いと");
		// Two setString calls before draw stack as two lines in one texture and one quad: four
		// characters of size 32 make it at least 115 wide and 64 to 80 high.
		text.setString("b");
		text.draw(gl);
		// After reset only "c" is drawn, one line of height 32 to 48.
		text.reset();
		text.setString("c");
		text.draw(gl);
		assertEquals(2, quads.size());
		List<Float> two = quads.get(0), one = quads.get(1);
		assertEquals(List.of(16f, 170f), two.subList(0, 2));
		assertEquals(List.of(16f, 170f), one.subList(0, 2));
		assertTrue(two.get(2) >= 4 * 32 * 0.9f && two.get(3) >= 64 && two.get(3) < 80);
		assertTrue(one.get(2) < 32 && one.get(3) >= 32 && one.get(3) < 48);
	}
}
