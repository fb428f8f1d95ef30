/*
 * Checks that each public field of R.drawable and R.raw holds the id that Resources.getIdentifier
 * finds for that name and type in the app's package.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ids that aapt gives the resources are the ones the committed R.java holds. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
	@Test
	public void aaptGivesTheIdsOfR() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int n = 0;
		for (Class<?> type : new Class<?>[] {R.drawable.class, R.raw.class}) {
			for (Field f : type.getFields()) {
				assertEquals(f.getName(), f.getInt(null),
						res.getIdentifier(f.getName(), type.getSimpleName(), "jp.ne.dorratix.ronji.MagicalCannonGirls"));
				n++;
			}
		}
		// The count of 222 fields makes a resource added to or dropped from R fail here too.
		assertEquals(222, n);
	}
}
