package com.beldavan.fisherman.host;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;

import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Host stand-in for the device's GL thread and GPU, which Robolectric lacks: setRenderer starts a
 * thread that, once the view is in a window, creates the surface, sizes it to the display and draws
 * a frame about every 16 ms until the view leaves the window or its activity is destroyed. The
 * GL10 it hands the renderer names textures, keeps the live ones and counts the vertices
 * glDrawArrays draws; it renders nothing.
 */
@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends ShadowSurfaceView {
	@RealObject
	private GLSurfaceView mView;

	private final Set<Integer> mTextures = new HashSet<Integer>();
	private int mNextTexture = 1;
	private volatile long mDrawnVertices;

	@Implementation
	protected void setRenderer(final GLSurfaceView.Renderer renderer) {
		final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> call(method.getName(), args, method.getReturnType()));
		Thread thread = new Thread(() -> {
			// The surface comes with the window, as on a device.
			while (!mView.isAttachedToWindow()) {
				if (!pause()) {
					return;
				}
			}
			DisplayMetrics metrics = mView.getResources().getDisplayMetrics();
			renderer.onSurfaceCreated(gl, null);
			renderer.onSurfaceChanged(gl, metrics.widthPixels, metrics.heightPixels);
			while (mView.isAttachedToWindow() && pause()) {
				renderer.onDrawFrame(gl);
			}
		}, "GLThread");
		thread.setDaemon(true);
		thread.start();
	}

	/** Waits a frame; false once the view's activity is gone. */
	private boolean pause() {
		try {
			Thread.sleep(16);
		} catch (InterruptedException e) {
			return false;
		}
		return !((Activity) mView.getContext()).isDestroyed();
	}

	private Object call(String name, Object[] args, Class<?> returnType) {
		synchronized (mTextures) {
			if (name.equals("glGenTextures")) {
				int[] names = (int[]) args[1];
				for (int i = 0; i < (Integer) args[0]; i++) {
					names[(Integer) args[2] + i] = mNextTexture;
					mTextures.add(mNextTexture++);
				}
			} else if (name.equals("glDeleteTextures")) {
				int[] names = (int[]) args[1];
				for (int i = 0; i < (Integer) args[0]; i++) {
					mTextures.remove(names[(Integer) args[2] + i]);
				}
			} else if (name.equals("glDrawArrays")) {
				mDrawnVertices += (Integer) args[2];
			}
		}
		return returnType == int.class ? 0 : null;
	}

	/** The textures made and not yet deleted. */
	public int getTextureCount() {
		synchronized (mTextures) {
			return mTextures.size();
		}
	}

	/** The vertices glDrawArrays has drawn so far. */
	public long getDrawnVertices() {
		return mDrawnVertices;
	}
}
