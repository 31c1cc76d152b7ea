package com.beldavan.stage;

import com.beldavan.fisherman.BaseObject;
import com.beldavan.fisherman.Global;

import java.nio.FloatBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.microedition.khronos.opengles.GL10;

/**
 * Owns the stage's managers and the shared object table; update() advances one frame and draw()
 * renders the active objects in three texture passes.
 */
public class StageManager {
    public BackGroundManager mBg;
    public ButtonManager mButton;
    public TouchManager mTouch;
    public PlayerManager mPlayer;
    public FishManager mFish;

    public StageManager() {
        // Each stage gets a fresh Obj.MAX-slot table. TouchManager tests slots up to
        // BUTTON_SETTING, so the size must stay above that.
        Obj.mObjects = new BaseObject[Obj.MAX];
        mBg = new BackGroundManager();
        mButton = new ButtonManager();
        mTouch = new TouchManager();
        mPlayer = new PlayerManager();
        mFish = new FishManager(Global.mStage);
    }

    public void update() {
        mBg.update();
        mButton.update();
        mPlayer.update();
        mFish.update();
        // Cleared only after every manager has updated, so each of them sees a touch set by
        // TouchManager.touch() during this frame.
        TouchManager.touch = false;
        if (Global.mIsGameClear) {
            Global.mIsGameClear = false;
            Global.mScene = Global.RESULT;
            // RESULT_FAILURE means this clear is not ranked or stored.
            if (Global.mNewRecord != Global.RESULT_FAILURE) {
                int score = Global.mScore; //점수
                int todayHighScore = Global.mDatabaseAdapter.getTodayScore(); //오늘 하이 스코어
                int allTimeHighScore = Global.mDatabaseAdapter.getHighScore(); //역대 하이 스코어
                // The all-time check comes first, so a score beating both records ranks
                // NEW_RECORD. Equal scores rank NORMAL_RECORD.
                if (score > allTimeHighScore) {
                    Global.mNewRecord = Global.NEW_RECORD; //기존 ALL-TIME최고점수를 경신했어요!
                } else if (score > todayHighScore) {
                    Global.mNewRecord = Global.TODAY_RECORD; //오늘 기록 경신.
                } else {
                    Global.mNewRecord = Global.NORMAL_RECORD; //보잘 것 없는 점수
                }
                // A RESULT_FAILURE score forces the rank back to RESULT_FAILURE, though the row
                // below is still inserted.
                if (Global.mScore == Global.RESULT_FAILURE) {
                    Global.mNewRecord = Global.RESULT_FAILURE;
                }
                Date date = new Date();
                // In this fixed-width, most-significant-first format, text order equals time
                // order.
                SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentTime = sdformat.format(date);
                String playerName = Global.mDatabaseAdapter.getPlayerName(); //플레이어 이름
                String country = Global.mMainActivity.getResources().getConfiguration().locale.getCountry();//국가 소환.
                Global.mDatabaseAdapter.insertScore(playerName, score, 0, currentTime, country);
            }
            // The stage activity is closed on every clear, whether or not a score was stored.
            Global.mStageActivity.finish();
        }
    }

    /**
     * Draws one batch per texture. A pass only includes active objects whose mTexture matches that
     * texture.
     */
    public void draw(GL10 gl) {
        int i = 0;
        // Pass order sets stacking: objects on mMapingTexture1 are drawn last and end up on top.
        int[] drawLayer = new int[3];
        drawLayer[0] = Global.mMapingTexture3;
        drawLayer[1] = Global.mMapingTexture2;
        drawLayer[2] = Global.mMapingTexture1;
        for (int d = 0; d < drawLayer.length; d++) {
            // Re-enabled each pass because the end of every pass disables it.
            gl.glEnable(GL10.GL_BLEND);//블랜드 켬(중요)
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);//알파 블랜드 함수 사용(중요)

            // A first counting scan sizes the arrays exactly to this pass's objects.
            int drawObjectCount = 0;
            for (i = 0; i < Obj.mObjects.length; i++) {
                if (Obj.mObjects[i] != null) {
                    if (Obj.mObjects[i].mIsActive == true) {
                        if (drawLayer[d] == Obj.mObjects[i].mTexture) {
                            drawObjectCount = drawObjectCount + 1;
                        }
                    }
                }
            }
            // Each object is two triangles, or 6 vertices: 12 position floats, 24 RGBA floats and
            // 12 texture floats. For example, 5 objects need 60, 120 and 60 floats.
            float[] vtBuffer = new float[drawObjectCount * 12]; //vertex time buffer
            float[] clBuffer = new float[drawObjectCount * 24]; //6vertext/obj times RGBA
            float[] txBuffer = new float[drawObjectCount * 12];
            int s = 0;
            int h = 0;
            int q = 0;
            int p = 0;
            for (i = 0; i < Obj.mObjects.length; i++) {
                // Stops scanning once every counted object has been written.
                if (p < drawObjectCount) {
                    if (Obj.mObjects[i] != null) {
                        if (Obj.mObjects[i].mIsActive == true) {
                            if (drawLayer[d] == Obj.mObjects[i].mTexture) {
                                // The line uses its four free corner points instead of a box, so it
                                // can be rotated or skewed. Its corners must be in box order
                                // (top-left, top-right, bottom-left, bottom-right), because the
                                // triangles are corners 0,1,2 and 1,2,3.
                                if (i == Obj.LINE) {
                                    vtBuffer[s++] = Obj.mObjects[i].mFreeVector2D[0].mX;
                                    vtBuffer[s++] = Obj.mObjects[i].mFreeVector2D[0].mY;
                                    vtBuffer[s++] = Obj.mObjects[i].mFreeVector2D[1].mX;
                                    vtBuffer[s++] = Obj.mObjects[i].mFreeVector2D[1].mY;
                                    vtBuffer[s++] = Obj.mObjects[i].mFreeVector2D[2].mX;
                                    vtBuffer[s++] = Obj.mObjects[i].mFreeVector2D[2].mY;
                                    vtBuffer[s++] = Obj.mObjects[i].mFreeVector2D[1].mX;
                                    vtBuffer[s++] = Obj.mObjects[i].mFreeVector2D[1].mY;
                                    vtBuffer[s++] = Obj.mObjects[i].mFreeVector2D[2].mX;
                                    vtBuffer[s++] = Obj.mObjects[i].mFreeVector2D[2].mY;
                                    vtBuffer[s++] = Obj.mObjects[i].mFreeVector2D[3].mX;
                                    vtBuffer[s++] = Obj.mObjects[i].mFreeVector2D[3].mY;
                                } else {
                                    // For example, position (0.2, -0.1) with width 0.4 and height
                                    // 0.2 gives x 0.0 to 0.4 and y -0.2 to 0.0.
                                    float tempX = Obj.mObjects[i].mPosition.mX;
                                    float tempY = Obj.mObjects[i].mPosition.mY;
                                    float tempWidth = Obj.mObjects[i].mWidth;
                                    float tempHeight = Obj.mObjects[i].mHeight;
                                    float minX = tempX - 0.5f * tempWidth; //minimum Vertex x value
                                    float maxX = tempX + 0.5f * tempWidth; //Max Vertex x value
                                    float maxY = tempY + 0.5f * tempHeight; //Max Vertex y value
                                    float minY = tempY - 0.5f * tempHeight; //minimum Vertex y value
                                    vtBuffer[s++] = minX; //xyz있는건 두삼각형 점 어디올건지.
                                    vtBuffer[s++] = maxY;
                                    vtBuffer[s++] = maxX;
                                    vtBuffer[s++] = maxY;
                                    vtBuffer[s++] = minX;
                                    vtBuffer[s++] = minY;
                                    vtBuffer[s++] = maxX;
                                    vtBuffer[s++] = maxY;
                                    vtBuffer[s++] = minX;
                                    vtBuffer[s++] = minY;
                                    vtBuffer[s++] = maxX;
                                    vtBuffer[s++] = minY;
                                } //if
                                // One color is repeated on all six vertices, so each object is
                                // tinted uniformly.
                                for (int vertex = 0; vertex < 6; vertex++) {
                                    clBuffer[h++] = Obj.mObjects[i].mColors[0];
                                    clBuffer[h++] = Obj.mObjects[i].mColors[1];
                                    clBuffer[h++] = Obj.mObjects[i].mColors[2];
                                    clBuffer[h++] = Obj.mObjects[i].mColors[3];
                                }
                                // These follow the vertex corner order. The top screen corners
                                // take mTextureY and the bottom ones mTextureY + height, so
                                // texture Y runs opposite to vertex Y.
                                txBuffer[q++] = Obj.mObjects[i].mTextureX;
                                txBuffer[q++] = Obj.mObjects[i].mTextureY;
                                txBuffer[q++] = Obj.mObjects[i].mTextureX + Obj.mObjects[i].mTextureWidth;
                                txBuffer[q++] = Obj.mObjects[i].mTextureY;
                                txBuffer[q++] = Obj.mObjects[i].mTextureX;
                                txBuffer[q++] = Obj.mObjects[i].mTextureY + Obj.mObjects[i].mTextureHeight;
                                txBuffer[q++] = Obj.mObjects[i].mTextureX + Obj.mObjects[i].mTextureWidth;
                                txBuffer[q++] = Obj.mObjects[i].mTextureY;
                                txBuffer[q++] = Obj.mObjects[i].mTextureX;
                                txBuffer[q++] = Obj.mObjects[i].mTextureY + Obj.mObjects[i].mTextureHeight;
                                txBuffer[q++] = Obj.mObjects[i].mTextureX + Obj.mObjects[i].mTextureWidth;
                                txBuffer[q++] = Obj.mObjects[i].mTextureY + Obj.mObjects[i].mTextureHeight;
                                p = p + 1;
                            } //if
                        } //if
                    } //if
                } else {
                    break;
                } //if
            }//for i.obj개수 만큼 1,2,3...쭉 가야겠지.
            FloatBuffer vertexBuffer = GraphicUtil.makeFloatBuffer(vtBuffer); //삼각점 실 저장 제조함.
            FloatBuffer colorBuffer = GraphicUtil.makeFloatBuffer(clBuffer);
            FloatBuffer textureBuffer = GraphicUtil.makeFloatBuffer(txBuffer);
            // Only the texture-coordinate array is disabled after the pass. The vertex and color
            // arrays stay enabled.
            gl.glEnable(GL10.GL_TEXTURE_2D); //텍스쳐 서페이스 가능하게 해 줌.
            gl.glBindTexture(GL10.GL_TEXTURE_2D, drawLayer[d]);
            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glColorPointer(4, GL10.GL_FLOAT, 0, colorBuffer);
            gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            // p equals drawObjectCount here. When it is 0, nothing is drawn, but the state changes
            // still run.
            gl.glDrawArrays(GL10.GL_TRIANGLES, 0, p * 6);
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glDisable(GL10.GL_TEXTURE_2D);//2d 텍스쳐 서페이스 끔
            gl.glDisable(GL10.GL_BLEND); //블랜드 끔.
        }//for d
    }//draw()
}
