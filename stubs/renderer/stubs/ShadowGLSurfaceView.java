/*
 * Stand-in for the renderer, which is not rebuilt here: a Robolectric shadow of GLSurfaceView. It
 * keeps the renderer given to setRenderer, calls its onSurfaceCreated and onSurfaceChanged(gl,
 * 480, 800) when the view resumes, and its onDrawFrame once for the requestRender calls of a turn
 * of the main looper. Its GL object (GL10, GL11, GL11Ext) draws nothing and gives out texture
 * names from glGenTextures.
 */
package stubs;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends ShadowSurfaceView {
	private static int textureNames;
	private GLSurfaceView.Renderer renderer;
	private boolean framePending;
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] {GL10.class, GL11.class, GL11Ext.class}, (proxy, method, args) -> {
				if (method.getName().equals("glGenTextures")) {
					int[] names = (int[]) args[1];
					for (int i = 0; i < (int) args[0]; i++) names[(int) args[2] + i] = ++textureNames;
				}
				Class<?> type = method.getReturnType();
				if (type == boolean.class) return false;
				if (type == int.class) return 0;
				if (type == String.class) return "";
				return null;
			});

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}

	@Implementation
	protected void setRenderMode(int mode) {
	}

	@Implementation
	protected void onResume() {
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, 480, 800);
	}

	@Implementation
	protected void onPause() {
	}

	@Implementation
	protected void requestRender() {
		synchronized (this) {
			if (framePending) return;
			framePending = true;
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			synchronized (this) {
				framePending = false;
			}
			renderer.onDrawFrame(gl);
		});
	}
}
