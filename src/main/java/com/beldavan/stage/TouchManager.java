/*
 * Turns Android touch events into button states for the four on-screen controls stored in
 * Obj.mObjects. touch() maps each pointer from pixels into the drawing's coordinate space,
 * hit-tests it with isTouched, and records in mEventIdMemory which pointer id holds which button,
 * so several fingers can press, slide and lift independently. checkTouchedButton also applies the
 * first-press game effects: moving the stick, starting a fish battle and judging the timing meter.
 * The static touch flag is raised on every event, and StageManager.update clears it after each
 * frame.
 */
package com.beldavan.stage;

import android.view.MotionEvent;

import com.beldavan.fish.Fish;
import com.beldavan.fisherman.BaseObject;
import com.beldavan.fisherman.Global;

import java.util.Hashtable;
import java.util.Map;

/**
 * Tracks which pointer holds which button and sets button modes. Only the stick, its back, the
 * pull button and the setting button are tested. Modes set here: DOWN when pressed, MOVE while
 * held, UP when released, NORMAL when a finger slides off or the gesture is cancelled.
 */
public class TouchManager {
    public static final int NORMAL = 0;
    public static final int DOWN = 1;
    public static final int UP = 2;
    public static final int MOVE = 3;
    /**
     * Set at the start of every touch() call and cleared by StageManager.update, so it reads true
     * only if an event arrived since the last frame update.
     */
    public static boolean touch = false;
    /**
     * Filled only by the two-argument constructor. touch() converts coordinates with
     * Global.mDisplayWidth and Global.mDisplayHeight, not with these fields.
     */
    public float mDisplayWidth;
    public float mDisplayHeight;
    /**
     * Pointer id to the button it currently holds. Several ids can map to the same button, so
     * containsValue tells whether any finger still holds it. Hashtable takes no null keys or
     * values, and only non-null buttons are put.
     */
    private Map<Integer, BaseObject> mEventIdMemory = new Hashtable<Integer, BaseObject>();

    public TouchManager() {

    }

    public TouchManager(float displayWidth, float displayHeight) {
        this.mDisplayWidth = displayWidth;
        this.mDisplayHeight = displayHeight;
    }

    /**
     * The point and the button share the same y-up space, with the button's box centred on
     * mPosition. The bounds are strict, so a point exactly on an edge misses. Example: a button at
     * (0,0) sized 0.4 by 0.2 has left -0.2 and top 0.1. The point (0.1, 0.05) hits, while (0.2, 0)
     * misses.
     */
    private boolean isTouched(float pointX, float pointY, BaseObject button) {
        float left = button.mPosition.mX - button.mWidth * 0.5f;
        float top = button.mPosition.mY + button.mHeight * 0.5f;
        if (left < pointX && pointX < (left + button.mWidth)) {
            if (top > pointY && pointY > (top - button.mHeight)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the button whenever the point is inside it, even if another pointer already holds
     * it, and null on a miss. The press effects run only when no pointer holds the button yet, so
     * a second finger on a held button does not fire them again.
     */
    private BaseObject checkTouchedButton(float pointX, float pointY, BaseObject button) {
        if (isTouched(pointX, pointY, button)) {
            if (!mEventIdMemory.containsValue(button)) {
                button.mMode = DOWN;
                // Pressing the stick's back moves the stick to the finger. It snaps back to the
                // back's position on release or slide-off.
                if (Obj.mObjects[Obj.BUTTON_STICK_BACK] == button) {
                    Obj.mObjects[Obj.BUTTON_STICK].mPosition.mX = pointX;
                    Obj.mObjects[Obj.BUTTON_STICK].mPosition.mY = pointY;
                }
                // Fires only while HIT is active, then deactivates HIT, so it acts once until HIT
                // is reactivated. Fish in WAIT go to BATTLE and hide the hook, the bait, the stick
                // and its back; all others go to REHUGE.
                if (Obj.mObjects[Obj.BUTTON_PULL] == button && Obj.mObjects[Obj.HIT].mIsActive == true) {
                    Obj.mObjects[Obj.HIT].mIsActive = false;
                    // The scan covers slots FISH through FISH_MAX inclusive and skips empty ones.
                    // When several fish are in WAIT, all of them go to BATTLE.
                    for (int fish = Obj.FISH; fish <= Obj.FISH_MAX; fish++) {
                        if (Obj.mObjects[fish] != null) {
                            if (Obj.mObjects[fish].mMode == Fish.WAIT) {
                                Obj.mObjects[fish].mMode = Fish.BATTLE;
                                Obj.mObjects[Obj.BAIT].mIsActive = false;
                                Obj.mObjects[Obj.HOOK].mIsActive = false;
                                Obj.mObjects[Obj.BUTTON_STICK].mIsActive = false;
                                Obj.mObjects[Obj.BUTTON_STICK_BACK].mIsActive = false;
                            } else {
                                Obj.mObjects[fish].mMode = Fish.REHUGE;
                            }
                        }
                    }
                }
                // While the timing cursor is active, any button press judges the pull: success if
                // the cursor's right edge lies within the red zone's span (inclusive), else
                // failure. For example, a zone at x 0.3 with width 0.2 spans 0.2 to 0.4: an edge
                // at 0.35 succeeds, an edge at 0.45 fails.
                if(Obj.mObjects[Obj.METER_TIMING].mIsActive){
                    float cursorRight=Obj.mObjects[Obj.METER_TIMING].mPosition.mX+(Obj.mObjects[Obj.METER_TIMING].mWidth*0.5f);
                    float zoneRight=Obj.mObjects[Obj.GAUGE_RED_TIMING].mPosition.mX+(Obj.mObjects[Obj.GAUGE_RED_TIMING].mWidth*0.5f);
                    float zoneLeft=Obj.mObjects[Obj.GAUGE_RED_TIMING].mPosition.mX-(Obj.mObjects[Obj.GAUGE_RED_TIMING].mWidth*0.5f);
                    if(cursorRight<=zoneRight&&cursorRight>=zoneLeft) {//당기기 성공
                        PlayerManager.mPullJudge=PlayerManager.PULL_SUCCESS;
                    }else{//당기기 실패.
                        PlayerManager.mPullJudge=PlayerManager.PULL_FAILURE;
                    }
                }
            }
            return button;
        }
        return null;
    }

    /**
     * Runs the action once for each active slot among the four button slots, so one event can be
     * handled up to four times. Returns false from the first such slot when the action type is not
     * handled. It returns true otherwise, including when no button slot is active.
     */
    public boolean touch(MotionEvent e) {
        touch = true;
        final int action = e.getAction();
        final int actionMasked = action & MotionEvent.ACTION_MASK;
        // For POINTER_DOWN and POINTER_UP, the index bits name the pointer that changed. The
        // pointer id read from it stays stable across events, so it is the map key.
        final int actionIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >>> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = e.getPointerId(actionIndex);
        for (int slot = 0; slot < Obj.mObjects.length; slot++) {
            if (Obj.mObjects[slot] != null) {
                if (Obj.mObjects[slot].mIsActive == true) {
                    if (slot == Obj.BUTTON_PULL || slot == Obj.BUTTON_STICK
                            || slot == Obj.BUTTON_SETTING || slot == Obj.BUTTON_STICK_BACK) {
                        switch (actionMasked) {
                            case MotionEvent.ACTION_DOWN:
                            case MotionEvent.ACTION_POINTER_DOWN: {
                                int i = actionIndex;
                                // x maps 0..width to -1..1, and y maps 0..height to -1.5..1.5
                                // before the flip makes up positive. Example: on a 720 by 1280
                                // display, a touch at (540, 320) gives x = 2/720*540 - 1 = 0.5 and
                                // y = 3/1280*320 - 1.5 = -0.75, flipped to 0.75.
                                float pointX = 2.0f / Global.mDisplayWidth * (e.getX(i)) - 1.0f;
                                float pointY = 3.0f / Global.mDisplayHeight * (e.getY(i)) - 1.5f;
                                pointY = -1.0f * pointY;
                                // Only the pointer that went down is tested. If the point lies
                                // inside two button slots, both are set to DOWN, but the map keeps
                                // the later slot's button because put replaces the earlier entry.
                                BaseObject button = checkTouchedButton(pointX, pointY, Obj.mObjects[slot]);
                                if (button != null) {
                                    mEventIdMemory.put(pointerId, button);
                                }
                                break;
                            }
                            case MotionEvent.ACTION_MOVE: {
                                final int pointerCount = e.getPointerCount();
                                // A MOVE event carries every active pointer, so all of them are
                                // rechecked. Because the outer loop repeats per button slot, a
                                // held pointer is processed once for each slot.
                                for (int i = 0; i < pointerCount; i++) {
                                    int id = e.getPointerId(i);
                                    float pointX = 2.0f / Global.mDisplayWidth * (e.getX(i)) - 1.0f;
                                    float pointY = 3.0f / Global.mDisplayHeight * (e.getY(i)) - 1.5f;
                                    pointY = -1.0f * pointY;
                                    BaseObject button = null;
                                    // A pointer that slides off its button drops it. The mode
                                    // becomes NORMAL only if no other pointer still holds the
                                    // button, else MOVE.
                                    if (mEventIdMemory.containsKey(id)) {
                                        button = mEventIdMemory.get(id);
                                        if (!isTouched(pointX, pointY, button)) {
                                            mEventIdMemory.remove(id);
                                            if (!mEventIdMemory.containsValue(button)) {
                                                button.mMode = NORMAL;
                                                if (button == Obj.mObjects[Obj.BUTTON_STICK_BACK]) {
                                                    Obj.mObjects[Obj.BUTTON_STICK].mPosition.mX = Obj.mObjects[Obj.BUTTON_STICK_BACK].mPosition.mX;
                                                    Obj.mObjects[Obj.BUTTON_STICK].mPosition.mY = Obj.mObjects[Obj.BUTTON_STICK_BACK].mPosition.mY;
                                                }
                                            } else {
                                                button.mMode = MOVE;
                                                if (Obj.mObjects[Obj.BUTTON_STICK_BACK] == button && Obj.mObjects[Obj.BUTTON_PULL] != button) {
                                                    Obj.mObjects[Obj.BUTTON_STICK].mPosition.mX = pointX;
                                                    Obj.mObjects[Obj.BUTTON_STICK].mPosition.mY = pointY;
                                                }
                                            }
                                        } else {
                                            button.mMode = MOVE;
                                            if (Obj.mObjects[Obj.BUTTON_STICK_BACK] == button && Obj.mObjects[Obj.BUTTON_PULL] != button) {
                                                Obj.mObjects[Obj.BUTTON_STICK].mPosition.mX = pointX;
                                                Obj.mObjects[Obj.BUTTON_STICK].mPosition.mY = pointY;
                                            }
                                        }
                                    }
                                    // This also covers a pointer that has just slid off a button.
                                    // A pointer holding nothing is tested against the current
                                    // slot, so sliding onto a button presses it with DOWN and all
                                    // first-press effects.
                                    if (!mEventIdMemory.containsKey(id)) {
                                        button = checkTouchedButton(pointX, pointY, Obj.mObjects[slot]);
                                        if (button != null) {
                                            mEventIdMemory.put(id, button);
                                            if (Obj.mObjects[Obj.BUTTON_STICK_BACK] == button && Obj.mObjects[Obj.BUTTON_PULL] != button) {
                                                Obj.mObjects[Obj.BUTTON_STICK].mPosition.mX = pointX;
                                                Obj.mObjects[Obj.BUTTON_STICK].mPosition.mY = pointY;
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_POINTER_UP: {
                                // The stick snaps back if the lifted pointer held its back. The
                                // mode becomes UP only once the last pointer on the button lifts.
                                if (mEventIdMemory.containsKey(pointerId)) {
                                    BaseObject eventButton = mEventIdMemory.get(pointerId);
                                    if (eventButton == Obj.mObjects[Obj.BUTTON_STICK_BACK]) {
                                        Obj.mObjects[Obj.BUTTON_STICK].mPosition.mX = Obj.mObjects[Obj.BUTTON_STICK_BACK].mPosition.mX;
                                        Obj.mObjects[Obj.BUTTON_STICK].mPosition.mY = Obj.mObjects[Obj.BUTTON_STICK_BACK].mPosition.mY;
                                    }
                                    // The slot search finds which button slot the held object sits
                                    // in. Only the four button slots are released and given UP.
                                    for (int heldSlot = 0; heldSlot < Obj.mObjects.length; heldSlot++) {
                                        if (eventButton == Obj.mObjects[heldSlot]) {
                                            if (heldSlot == Obj.BUTTON_PULL || heldSlot == Obj.BUTTON_STICK
                                                    || heldSlot == Obj.BUTTON_SETTING
                                                    || heldSlot == Obj.BUTTON_STICK_BACK) {
                                                mEventIdMemory.remove(pointerId);
                                                if (!mEventIdMemory.containsValue(Obj.mObjects[heldSlot])) {
                                                    Obj.mObjects[heldSlot].mMode = UP;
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
                                    held.mMode = NORMAL;
                                }
                                // Checked before the clear, while the map still shows whether any
                                // pointer held the stick's back.
                                if (mEventIdMemory.containsValue(Obj.mObjects[Obj.BUTTON_STICK_BACK])) {
                                    Obj.mObjects[Obj.BUTTON_STICK].mPosition.mX = Obj.mObjects[Obj.BUTTON_STICK_BACK].mPosition.mX;
                                    Obj.mObjects[Obj.BUTTON_STICK].mPosition.mY = Obj.mObjects[Obj.BUTTON_STICK_BACK].mPosition.mY;
                                }
                                mEventIdMemory.clear();
                                break;
                            }
                            // Any other action ends the whole call at the first active button
                            // slot, so no later slot sees it.
                            default: {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        // Reached after every qualifying slot has handled the event, or at once when no button
        // slot is active.
        return true;
    }
}
