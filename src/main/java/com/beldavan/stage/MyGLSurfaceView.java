/*
 * A GLSurfaceView that records the display size in Global when it is built. While the scene is
 * STAGE, it forwards touch events to the stage's touch handler on the shared game thread and
 * returns that handler's result.
 */
package com.beldavan.stage;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.beldavan.fisherman.Global;

public class MyGLSurfaceView extends GLSurfaceView
{
    private MyGameThread mGameThread;

    public MyGLSurfaceView(Context context, MyGameThread gameThread)
    {
        super(context);
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        
        Global.mDisplayWidth = disp.getWidth();
        Global.mDisplayHeight = disp.getHeight();

        mGameThread = gameThread;

        // キーを取る為にこの関数をtrueにする必要があるらしい
        setFocusable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
    	boolean rc = false;
    	
    	try
    	{
    		// Touches are routed only in STAGE. Every other scene reports the event unhandled.
    		switch (Global.mScene)
    		{
    			case Global.STAGE:
    				// mStage01 stays null until the game thread's first STAGE update. Any
    				// exception thrown here, including a null stage, is swallowed, so the event
    				// counts as unhandled (false).
    				rc = mGameThread.mStage01.mTouch.touch(event);
    				break;
    		}
    	}
    	catch (Exception e)
    	{
    		// 処理なし
    	}
    	
        // タッチ処理の結果を返す
        return rc;

    }
}
