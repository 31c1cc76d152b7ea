/*
 * The OpenGL renderer for the stage. onSurfaceChanged stores the viewport size, publishes gl and
 * the context in Global, and loads three textures, but only while Global.mMapingTexture1 is 0.
 * Each frame sets an orthographic view 2 units wide and 3 tall, clears to grey, and draws the
 * stage under the game thread's lock. While Global.mIsLoading is set, it counts frames per second
 * and clears the flag once one second holds more than LOADING_SPAN frames, which ends
 * StageActivity's loading wait.
 */
package com.beldavan.stage;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.beldavan.fisherman.Global;
import com.beldavan.fisherman.R;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MyRenderer implements GLSurfaceView.Renderer
{
    public static final int LOADING_SPAN = 30;
    /**
     * These counters are static, so they carry over between renderer instances, and the start time
     * is taken when the class loads.
     */
    private static long mLoadingCountStartTime = System.currentTimeMillis();
    private static int mFramesInSecond = 0;
    private static int mLoading = 0;
    
    private int mWidth;
    private int mHeight;
    private MyGameThread mGameThread;
    private Context mContext;

    public MyRenderer(Context context, MyGameThread gameThread)
    {
        mContext = context;
        mGameThread = gameThread;
    }
    
    private void loadTextures(GL10 gl)
    {
        // テクスチャをローダーを使用して読み込みます
        Resources r = mContext.getResources();
        Global.mMapingTexture1 = GraphicUtil.loadTexture(gl, r, R.drawable.maping1);
        Global.mMapingTexture2 = GraphicUtil.loadTexture(gl, r, R.drawable.maping2);
        Global.mMapingTexture3 = GraphicUtil.loadTexture(gl, r, R.drawable.maping3);
    }

    public void onSurfaceChanged(GL10 gl, int w, int h)
    {
    	// mWidth and mHeight are set only inside this guard, so a size change after the textures
    	// are loaded keeps the earlier viewport size.
    	if (Global.mMapingTexture1 == 0)
    	{
	    	this.mWidth = w;
	    	this.mHeight = h;
	
	        // テクスチャを読み込みます
	        Global.gl = gl;
	        Global.mContext = mContext;
	        loadTextures(gl);
    	}
    }
    
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
    }

    public void onDrawFrame(GL10 gl)
    {
        // ビューポートを設定
        gl.glViewport(0, 0, mWidth, mHeight);
        // 任意の行列モードの設定
        gl.glMatrixMode(GL10.GL_PROJECTION);
        // モー座標系全体における画面エリアを設定。(左端, 右端, 下端, 上端, near, far);
        gl.glLoadIdentity();
        // x runs from -1 to 1 and y from -1.5 to 1.5, the range the managers place sprites in.
        gl.glOrthof(-1.0f, 1.0f, -1.5f, 1.5f, 0.5f, -0.5f);
        // モデルビュー行列を設定。
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();

        // ビューをクリアします
        gl.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        // 描画
        renderMain(gl);

        // ロード
        if (Global.mIsLoading)
        {
        	long nowTime = System.currentTimeMillis();
        	// For example, 40 frames counted over a full second gives mLoading 40 > 30, so loading
        	// ends. A count of 30 or fewer waits another second.
        	if (nowTime - mLoadingCountStartTime >= 1000)
        	{
        		mLoading = mFramesInSecond;
        		mFramesInSecond = 0;
        		mLoadingCountStartTime = nowTime;
        		if (mLoading > LOADING_SPAN)
        		{
        			Global.mIsLoading = false;
        		}
        	}
        	mFramesInSecond++;
        }
    }
    
    public void renderMain(GL10 gl)
    {
    	// Takes the same monitor that MyGameThread.update holds, so drawing never sees a step that
    	// is half done.
    	synchronized (mGameThread)
    	{
    		switch (Global.mScene)
    		{
    			case Global.STAGE:
    				if (mGameThread.mStage01 != null)
    				{
    					mGameThread.mStage01.draw(gl);
    				}
    				break;
    		}
    	}
    }
}
