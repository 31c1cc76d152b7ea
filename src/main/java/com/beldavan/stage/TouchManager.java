package com.beldavan.stage;

import android.view.MotionEvent;

import com.beldavan.fisherman.BaseObject;
import com.beldavan.fisherman.Global;

import java.util.Hashtable;
import java.util.Map;

/**
 * Tracks which pointer holds which button and sets button modes. Only slots 109, 110, 111 and 113
 * are tested. Modes set here: 1 when pressed, 3 while held, 2 when released, 0 when a finger
 * slides off or the gesture is cancelled.
 */
public class TouchManager {
    public static final int NORMAL = 0;
    public static final int DOWN = 1;
    public static final int UP = 2;
    public static final int MOVE = 3;
    /**
     * Set on every event and cleared by StageManager.update() at the end of each frame.
     */
    public static boolean touch = false;
    public float mDisplayWidth;
    public float mDisplayHeight;
    /**
     * Maps each pointer id to one button. Several pointers may hold the same button, so a mode
     * changes only when the first pointer arrives or the last one leaves.
     */
    private Map<Integer, BaseObject> mEventIdMemory = new Hashtable<Integer, BaseObject>();

    public TouchManager() {

    }

    public TouchManager(float displayWidth, float displayHeight) {
        this.mDisplayWidth = displayWidth;
        this.mDisplayHeight = displayHeight;
    }

    /**
     * Hit test against a box centered on mPosition, with y pointing up. Edges count as outside.
     */
    private boolean isTouched(float pointX, float pointY, BaseObject Button) {
        float left = Button.mPosition.mX - Button.mWidth * 0.5f;
        float top = Button.mPosition.mY + Button.mHeight * 0.5f;
        if (left < pointX && pointX < (left + Button.mWidth)) {
            if (top > pointY && pointY > (top - Button.mHeight)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the button if the point is inside it, otherwise null. Side effects run only when no
     * pointer already holds the button.
     */
    private BaseObject checkTouchedButton(float pointX, float pointY, BaseObject Button) {
        if (isTouched(pointX, pointY, Button)) {
            if (!mEventIdMemory.containsValue(Button)) {
                Button.mMode = 1;
                // Pressing slot 110 moves slot 109 to the finger. It snaps back to 110's position
                // on release or slide-off.
                if (Obj.mObjects[110] == Button) {
                    Obj.mObjects[109].mPosition.mX = pointX;
                    Obj.mObjects[109].mPosition.mY = pointY;
                }
                // Fires only while slot 7 is active, then deactivates slot 7, so it acts once
                // until slot 7 is reactivated. Objects in 15..74 in mode 0 go to mode 1 and hide
                // slots 5, 6, 109 and 110; all others go to mode 5.
                if (Obj.mObjects[111] == Button && Obj.mObjects[7].mIsActive == true) {
                    Obj.mObjects[7].mIsActive = false;
                    for (int biBtCount = 15; biBtCount <= 74; biBtCount++) {
                        if (Obj.mObjects[biBtCount] != null) {
                            if (Obj.mObjects[biBtCount].mMode == 0) {
                                Obj.mObjects[biBtCount].mMode = 1;
                                Obj.mObjects[6].mIsActive = false;
                                Obj.mObjects[5].mIsActive = false;
                                Obj.mObjects[109].mIsActive = false;
                                Obj.mObjects[110].mIsActive = false;
                            } else {
                                Obj.mObjects[biBtCount].mMode = 5;
                            }
                        }
                    }
                }
                // While slot 12 is active, any button press judges the pull: 1 if slot 12's right
                // edge lies within slot 13's span (inclusive), else 2. For example, slot 13 at x
                // 0.3 with width 0.2 spans 0.2 to 0.4: an edge at 0.35 gives 1, an edge at 0.45
                // gives 2.
                if(Obj.mObjects[12].mIsActive){
                    float pullButtonPositionMinimumRight=Obj.mObjects[12].mPosition.mX+(Obj.mObjects[12].mWidth*0.5f);
                    float pullTangTangMinimumRight=Obj.mObjects[13].mPosition.mX+(Obj.mObjects[13].mWidth*0.5f);
                    float pullTangTangMinimumLeft=Obj.mObjects[13].mPosition.mX-(Obj.mObjects[13].mWidth*0.5f);
                    if(pullButtonPositionMinimumRight<=pullTangTangMinimumRight&&pullButtonPositionMinimumRight>=pullTangTangMinimumLeft) {//당기기 성공
                        PlayerManager.mPullJudge=1;
                    }else{//당기기 실패.
                        PlayerManager.mPullJudge=2;
                    }
                }
            }
            return Button;
        }
        return null;
    }

    /**
     * Returns false for unhandled actions only if some candidate slot is active; otherwise it
     * returns true.
     */
    public boolean touch(MotionEvent e) {
        touch = true;
        final int action = e.getAction();
        final int actionMasked = action & MotionEvent.ACTION_MASK;
        // For ACTION_MOVE this index is 0, which is why the move case loops over every pointer.
        final int actionIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >>> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = e.getPointerId(actionIndex);
        // The event is replayed once per active candidate slot. A pointer over overlapping buttons
        // keeps only the last one hit in the map.
        for (int ti = 0; ti < Obj.mObjects.length; ti++) {
            if (Obj.mObjects[ti] != null) {
                if (Obj.mObjects[ti].mIsActive == true) {
                    if (ti == 111 || ti == 109 || ti == 113 || ti == 110) {
                        switch (actionMasked) {
                            case MotionEvent.ACTION_DOWN:
                            case MotionEvent.ACTION_POINTER_DOWN: {
                                int i = actionIndex;
                                // Maps x from 0..width to -1..1, and y from 0..height to 1.5..-1.5
                                // after the flip. For example, with height 800, y 200 gives -0.75,
                                // which flips to 0.75.
                                float pointX = 2.0f / Global.mDisplayWidth * (e.getX(i)) - 1.0f;
                                float pointY = 3.0f / Global.mDisplayHeight * (e.getY(i)) - 1.5f;
                                pointY = -1.0f * pointY;
                                BaseObject Button = checkTouchedButton(pointX, pointY, Obj.mObjects[ti]);
                                if (Button != null) {
                                    mEventIdMemory.put(pointerId, Button);
                                }
                                break;
                            }
                            case MotionEvent.ACTION_MOVE: {
                                final int pointerCount = e.getPointerCount();
                                for (int i = 0; i < pointerCount; i++) {
                                    int id = e.getPointerId(i);
                                    float pointX = 2.0f / Global.mDisplayWidth * (e.getX(i)) - 1.0f;
                                    float pointY = 3.0f / Global.mDisplayHeight * (e.getY(i)) - 1.5f;
                                    pointY = -1.0f * pointY;
                                    BaseObject Button = null;
                                    // A pointer that slides off its button drops it. The mode
                                    // becomes 0 only if no other pointer still holds the button,
                                    // else 3.
                                    if (mEventIdMemory.containsKey(id)) {
                                        Button = mEventIdMemory.get(id);
                                        if (!isTouched(pointX, pointY, Button)) {
                                            mEventIdMemory.remove(id);
                                            if (!mEventIdMemory.containsValue(Button)) {
                                                Button.mMode = 0;
                                                if (Button == Obj.mObjects[110]) {
                                                    Obj.mObjects[109].mPosition.mX = Obj.mObjects[110].mPosition.mX;
                                                    Obj.mObjects[109].mPosition.mY = Obj.mObjects[110].mPosition.mY;
                                                }
                                            } else {
                                                Button.mMode = 3;
                                                if (Obj.mObjects[110] == Button && Obj.mObjects[111] != Button) {
                                                    Obj.mObjects[109].mPosition.mX = pointX;
                                                    Obj.mObjects[109].mPosition.mY = pointY;
                                                }
                                            }
                                        } else {
                                            Button.mMode = 3;
                                            if (Obj.mObjects[110] == Button && Obj.mObjects[111] != Button) {
                                                Obj.mObjects[109].mPosition.mX = pointX;
                                                Obj.mObjects[109].mPosition.mY = pointY;
                                            }
                                        }
                                    }
                                    // A pointer holding nothing, including one that just slid off,
                                    // can pick up this slot's button by sliding onto it.
                                    if (!mEventIdMemory.containsKey(id)) {
                                        Button = checkTouchedButton(pointX, pointY, Obj.mObjects[ti]);
                                        if (Button != null) {
                                            mEventIdMemory.put(id, Button);
                                            if (Obj.mObjects[110] == Button && Obj.mObjects[111] != Button) {
                                                Obj.mObjects[109].mPosition.mX = pointX;
                                                Obj.mObjects[109].mPosition.mY = pointY;
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_POINTER_UP: {
                                // Slot 109 snaps back if the lifted pointer held slot 110. The
                                // mode becomes 2 only once the last pointer on the button lifts.
                                if (mEventIdMemory.containsKey(pointerId)) {
                                    BaseObject eventButton = mEventIdMemory.get(pointerId);
                                    if (eventButton == Obj.mObjects[110]) {
                                        Obj.mObjects[109].mPosition.mX = Obj.mObjects[110].mPosition.mX;
                                        Obj.mObjects[109].mPosition.mY = Obj.mObjects[110].mPosition.mY;
                                    }
                                    // Finds the slot of the held button so that only the four
                                    // candidate slots are released here.
                                    for (int tii = 0; tii < Obj.mObjects.length; tii++) {
                                        if (eventButton == Obj.mObjects[tii]) {
                                            if (tii == 111 || tii == 109 || tii == 113 || tii == 110) {
                                                mEventIdMemory.remove(pointerId);
                                                if (!mEventIdMemory.containsValue(Obj.mObjects[tii])) {
                                                    Obj.mObjects[tii].mMode = 2;
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                            case MotionEvent.ACTION_CANCEL: {
                                // The system took the gesture: every held button lets go as on a
                                // slide-off, without a release.
                                for (BaseObject held : mEventIdMemory.values()) {
                                    held.mMode = 0;
                                }
                                if (mEventIdMemory.containsValue(Obj.mObjects[110])) {
                                    Obj.mObjects[109].mPosition.mX = Obj.mObjects[110].mPosition.mX;
                                    Obj.mObjects[109].mPosition.mY = Obj.mObjects[110].mPosition.mY;
                                }
                                mEventIdMemory.clear();
                                break;
                            }
                            default: {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
}
