/*
 * Runs the game screen: a base Face layer plus overlay layers, all driven by this view, which is
 * passed to each layer's update and render calls and stored in Data.instance. The constructor sets
 * up the buffer and statics, creates the layers, prepares music and sound, and starts the loop
 * thread last. Each frame may trigger garbage collection, updates every layer while
 * GameData.gameRefresh is set, updates the story overlay, draws all layers into the buffer, and
 * copies the buffer to the surface. Touches are scaled, then sent to the first shown overlay in a
 * fixed order, or to Face when none is shown.
 */
package com.hl.mszjzdb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosBox;
import com.hl.Tooltip.FaceTwosBuild;
import com.hl.Tooltip.FaceTwosEffect;
import com.hl.Tooltip.FaceTwosLuck;
import com.hl.Tooltip.FaceTwosLvInfo;
import com.hl.Tooltip.FaceTwosModel;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.Tooltip.FaceTwosTips;
import com.hl.Tooltip.FaceTwosVip;
import com.hl.Tooltip.FaceTwosWarn;
import com.hl.Tooltip.FaceTwosWindow;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;

/**
 * Surface view with its own render thread, which ends when the view leaves its window. Everything
 * is drawn into a fixed 1280x720 bitmap, then scaled onto the Global.SJ_SW x SJ_SH surface, so game
 * and touch coordinates are always logical 1280x720.
 */
public class MC extends SurfaceView implements Runnable
{
    /**
     * Face is the base screen. Each twos* field is an overlay whose show flag decides, in
     * onTouchEvent, whether it takes touches ahead of the layers after it.
     */
    public FaceManager Face;
    public FaceTwosBuild twosBuild;
    public FaceTwosBox twosBox;
    public FaceTwosTips twosTips;
    public FaceTwosEffect twosEffect;
    public FaceTwosVip twosCard;
    public FaceTwosLuck twosLuck;
    public FaceTwosWindow twosWindow;
    public FaceTwosLvInfo twosLv;
    public FaceTwosModel twosModel;
    public FaceTwosWarn twosWarn;

    /**
     * Offscreen frame the layers draw into through buf_g; it stays 1280x720 whatever the screen
     * size.
     */
    private Bitmap buf;
    private Canvas buf_g;
    /**
     * Frames left until the next System.gc call. Counting down from 40, it goes below zero on the
     * 41st frame, so collection runs once every 41 frames.
     */
    private byte Gc_Time = 40;
    private SurfaceHolder holder;
    /**
     * Surface canvas for the current frame, locked and posted within a single loop pass.
     */
    private Canvas canvas;
    public static MID mid;
    /**
     * Cleared when the view is detached, as its activity is destroyed, so run returns.
     */
    private volatile boolean running = true;

    /**
     * Touch points already scaled to 1280x720. Point 1 is the acting pointer; point 2 is set only
     * while two or more pointers are down.
     */
    private float pointX1;
    private float pointY1;
    private float pointX2;
    private float pointY2;

    public MC(Context _context)
    {
        super(_context);

        initAndroid(_context);

        InitClass(); //初始化类

        InitDatas();  //初始化数据

        InitImage(); //初始化图片

        // Music and sound are set up after the layers exist and before the thread starts, so the
        // first frame can already use them.
        MediaUtil.getDis().initMedia(); //初始化音源

        SoundUtil.getDis().initSound(); //初始化声音

        //重要
        Thread thread = new Thread(this); //切入独立线程
        // Started only after every field is assigned, so run never reads a layer or the buffer
        // before it exists.
        thread.start();
    }

    //-----------------------------
    public void InitClass()
    {
        // Every overlay is created before Face.InitClass receives this view, so any overlay Face
        // reaches through the view is already non-null.
        Face = new FaceManager();
        twosEffect = new FaceTwosEffect();
        twosWindow = new FaceTwosWindow();
        twosCard = new FaceTwosVip();
        twosBuild = new FaceTwosBuild();
        twosTips = new FaceTwosTips();
        twosBox = new FaceTwosBox();
        twosLuck = new FaceTwosLuck();
        twosLv = new FaceTwosLvInfo();
        twosModel = new FaceTwosModel();
        twosWarn = new FaceTwosWarn();

        //--------------
        Face.InitClass(this);
    }

    //-----------------------------
    public void InitDatas()
    {
        timeIndex = 20;
    }

    //-----------------------------
    public void InitImage() {}


    private void initAndroid(Context _context)
    {
        // Publishes this view and its context statically. A later MC instance would overwrite
        // both.
        Data.instance = this;
        Data.context = _context;
        holder = this.getHolder();
        this.setFocusable(true);
        this.setKeepScreenOn(true);
        // The fixed logical size lets every layer use 1280x720 coordinates; run scales the whole
        // bitmap to the real surface.
        buf = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        buf_g = new Canvas(buf);
    }


    public void paint(Canvas g)
    {
        // One Paint is shared by all layers in this frame and reset at the end, so settings one
        // layer leaves on it carry over to the layers drawn after it.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        // Draw order is bottom to top: Face first, twosEffect last on top of everything. This
        // order differs from the touch order, where the story overlay is checked before
        // twosEffect.
        Face.render(g, paint, this);
        twosLv.render(g, paint, this);
        twosCard.render(g, paint, this);
        twosBuild.render(g, paint, this);
        twosBox.render(g, paint, this);
        twosLuck.render(g, paint, this);
        twosModel.render(g, paint, this);
        twosWindow.render(g, paint, this);
        twosTips.render(g, paint, this);
        FaceTwosStory.getDis().render(g, paint);
        twosWarn.render(g, paint);

        twosEffect.render(g, paint, this);

        paint.reset();
    }

    @Override
    public void run()
    {
        while (running)
        {
            if (holder != null)
            {
                // Frame start time, used to sleep off the rest of Global.WAITING_TIME.
                long st = System.currentTimeMillis();
                // Runs every frame, even while gameRefresh is off.
                clearing();
                // While gameRefresh is false, the layers and the hand animation freeze, but the
                // story overlay still updates and frames are still drawn.
                if (GameData.gameRefresh)
                {
                    Face.upData(this);
                    twosCard.upData(this);
                    twosBuild.upData(this);
                    twosBox.upData(this);
                    twosLuck.upData(this);
                    twosLv.upData(this);
                    twosModel.upData(this);
                    twosWindow.upData(this);
                    twosTips.upData(this);
                    twosEffect.upData(this);
                    twosWarn.upData();

                    updateHand();
                }
                FaceTwosStory.getDis().update();

                try
                {
                    // The frame is drawn into the buffer even when lockCanvas then returns null
                    // because the surface isn't ready; that frame is then just not shown.
                    paint(buf_g);
                    canvas = holder.lockCanvas();

                    if (canvas != null)
                    {
                        // A null source rect scales the whole buffer to fill the surface; on a
                        // 1920x1080 surface, every logical pixel becomes 1.5 screen pixels.
                        canvas.drawBitmap(buf, null, new Rect(0, 0,
                                                              Global.SJ_SW, Global.SJ_SH), new Paint());
                        holder.unlockCanvasAndPost(canvas);
                    }

                    long et = System.currentTimeMillis();
                    // Sleeps the rest of the frame budget. If WAITING_TIME were 50 and the frame
                    // took 12 ms, it sleeps 38. After an overrun frame, the next starts at once.
                    if (et - st < Global.WAITING_TIME)
                    {
                        Thread.sleep(Global.WAITING_TIME - et + st);
                    }
                }
                catch (Exception e)
                {
                    // Any exception, including an InterruptedException from the sleep, is printed
                    // and the loop carries on with the next frame; only running stops it.
                    System.out.println("Mc happened error" + e.getMessage());
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // run notices this only at the top of its next pass, so the frame in progress still
        // completes; the thread is not joined.
        running = false;
        super.onDetachedFromWindow();
    }

    //-----------------------------
    @Override
    public boolean onTouchEvent(MotionEvent e)
    {
        // Touches are handled only when the device type is 0. Otherwise the event is still
        // consumed, since the method returns true, but nothing reacts to it.
        if (Global.getDeviceType() == 0)
        {
            // Scaled before the switch, so every branch sees logical 1280x720 coordinates.
            updatePoint(e);

            // The mask strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match
            // whichever pointer caused them.
            switch (e.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:
                    // The first shown layer in this order gets the event, even if layers after it
                    // are also shown; Face gets it only when no overlay shows. twosWarn is never
                    // checked here and never receives touches.
                    if (FaceTwosStory.getDis().show == true)
                    {
                        FaceTwosStory.getDis().onTouchDown(pointX1, pointY1);
                    }
                    else if (twosEffect.show == true)
                    {
                        twosEffect.onTouchDown(pointX1, pointY1);
                    }
                    else if (twosTips.show == true)
                    {
                        twosTips.onTouchDown(pointX1, pointY1);
                    }
                    else if (twosWindow.show == true)
                    { //解决固定窗口与当前正常模块互斥
                        twosWindow.onTouchDown(pointX1, pointY1);
                    }
                    else if (twosCard.show == true)
                    {
                        twosCard.onTouchDown(pointX1, pointY1);
                    }
                    else if (twosBuild.show == true)
                    {
                        twosBuild.onTouchDown(pointX1, pointY1);
                    }
                    else if (twosBox.show == true)
                    {
                        twosBox.onTouchDown(pointX1, pointY1);
                    }
                    else if (twosLuck.show == true)
                    {
                        twosLuck.onTouchDown(pointX1, pointY1);
                    }
                    else if (twosLv.show == true)
                    {
                        twosLv.onTouchDown(pointX1, pointY1);
                    }
                    else if (twosModel.show == true)
                    {
                        twosModel.onTouchDown(pointX1, pointY1);
                    }
                    else
                    {
                        Face.onTouchDown(pointX1, pointY1);
                    }
                    break;
                // While the story overlay shows, it swallows the release without being called; it
                // only ever receives downs.
                case MotionEvent.ACTION_UP:

                    if (FaceTwosStory.getDis().show == true)
                    {
                    }
                    else if (twosEffect.show == true)
                    {
                        twosEffect.onTouchUp(pointX1, pointY1);
                    }
                    else if (twosTips.show == true)
                    {
                        twosTips.onTouchUp(pointX1, pointY1);
                    }
                    else if (twosWindow.show == true)
                    {
                        twosWindow.onTouchUp(pointX1, pointY1);
                    }
                    else if (twosCard.show == true)
                    {
                        twosCard.onTouchUp(pointX1, pointY1);
                    }
                    else if (twosBuild.show == true)
                    {
                        twosBuild.onTouchUp(pointX1, pointY1);
                    }
                    else if (twosBox.show == true)
                    {
                        twosBox.onTouchUp(pointX1, pointY1);
                    }
                    else if (twosLuck.show == true)
                    {
                        twosLuck.onTouchUp(pointX1, pointY1);
                    }
                    else if (twosLv.show == true)
                    {
                        twosLv.onTouchUp(pointX1, pointY1);
                    }
                    else if (twosModel.show == true)
                    {
                        twosModel.onTouchUp(pointX1, pointY1);
                    }
                    else
                    {
                        Face.onTouchUp(pointX1, pointY1);
                    }
                    break;
                // Only twosCard, twosModel and Face react to moves, yet any other shown overlay
                // still stops moves from reaching Face.
                case MotionEvent.ACTION_MOVE:
                    if (FaceTwosStory.getDis().show == true)
                    {
                    }
                    else if (twosEffect.show == true)
                    {
                    }
                    else if (twosTips.show == true)
                    {
                    }
                    else if (twosWindow.show == true)
                    {
                    }
                    else if (twosCard.show == true)
                    {
                        twosCard.onTouchMove(pointX1, pointY1);
                    }
                    else if (twosBuild.show == true)
                    {
                    }
                    else if (twosBox.show == true)
                    {
                    }
                    else if (twosLuck.show == true)
                    {
                    }
                    else if (twosLv.show == true)
                    {
                    }
                    else if (twosModel.show == true)
                    {
                        twosModel.onTouchMove(pointX1, pointY1);
                    }
                    else
                    {
                        Face.onTouchMove(pointX1, pointY1);
                    }
                    break;
                // A second finger reaches Face only, as an extra down, and only when no overlay
                // shows. Because updatePoint reads both points from one index, point 2 here equals
                // point 1.
                case MotionEvent.ACTION_POINTER_DOWN:

                    if (FaceTwosStory.getDis().show == true)
                    {
                    }
                    else if (twosEffect.show == true)
                    {
                    }
                    else if (twosTips.show == true)
                    {
                    }
                    else if (twosWindow.show == true)
                    {
                    }
                    else if (twosCard.show == true)
                    {

                    }
                    else if (twosBuild.show == true)
                    {

                    }
                    else if (twosBox.show == true)
                    {

                    }
                    else if (twosLuck.show == true)
                    {

                    }
                    else if (twosLv.show == true)
                    {

                    }
                    else if (twosModel.show == true)
                    {

                    }
                    else
                    {
                        Face.onTouchDown(pointX2, pointY2);
                    }

                    break;
                // Here twosCard is checked before twosWindow, unlike the other cases; since every
                // overlay branch is empty, only whether any overlay shows matters.
                case MotionEvent.ACTION_POINTER_UP:

                    if (FaceTwosStory.getDis().show == true)
                    {
                    }
                    else if (twosEffect.show == true)
                    {
                    }
                    else if (twosTips.show == true)
                    {
                    }
                    else if (twosCard.show == true)
                    {

                    }
                    else if (twosBuild.show == true)
                    {

                    }
                    else if (twosWindow.show == true)
                    {
                    }
                    else if (twosBox.show == true)
                    {

                    }
                    else if (twosLuck.show == true)
                    {

                    }
                    else if (twosLv.show == true)
                    {

                    }
                    else if (twosModel.show == true)
                    {

                    }
                    else
                    {
                        Face.onTouchUp(pointX2, pointY2);
                    }

                    break;
                default:
                    break;
            }
        }
        // Returning true for every event, including ACTION_DOWN, keeps the rest of each gesture
        // coming to this view.
        return true;
    }

    // Maps screen coordinates onto the 1280x720 logical canvas
    private void updatePoint(MotionEvent e)
    {
        // For ACTION_MOVE this index is 0, so during moves point 1 follows the first pointer.
        int index = e.getActionIndex();

        // With two or more pointers, both points come from the same index, so point 1 equals
        // point 2.
        if (e.getPointerCount() >= 2)
        {
            pointX2 = e.getX(index);
            pointY2 = e.getY(index);

            pointX2 = pointX2 * 1280.0F / Global.SJ_SW;
            pointY2 = pointY2 * 720.0F / Global.SJ_SH;
        }

        // Worked example: on a 1920x1080 screen, a touch at x 960 maps to 960 * 1280 / 1920 = 640.
        // Once only one pointer remains, point 2 keeps its last value.
        pointX1 = e.getX(index);
        pointY1 = e.getY(index);

        pointX1 = pointX1 * 1280.0F / Global.SJ_SW;
        pointY1 = pointY1 * 720.0F / Global.SJ_SH;
    }

    //------------------------------------------------

    public int timeIndex;
    /**
     * Drive a bobbing offset. updateHand raises offsetY while interval is at most FPS / 2 and
     * lowers it after that. With FPS 20, offsetY rises over 10 frames, falls over the next 10,
     * then interval resets to 0.
     */
    public int interval;
    public int offsetY;

    private void clearing()
    {
        // Decremented every frame, refresh or not.
        --Gc_Time; //降低系统 GC 周期
        if (Gc_Time < 0)
        {
            Gc_Time = 40;
            System.gc();
        }
    }

    private void updateHand()
    {
        interval++;
        if (interval <= Global.FPS / 2)
        {
            offsetY++;
        }
        else
        {
            offsetY--;
        }
        // Resetting at FPS rather than above it makes one full rise-and-fall cycle exactly FPS
        // frames long.
        if (interval >= Global.FPS)
        {
            interval = 0;
        }
    }
}
//------------------------------------------------------------------------------------------------------
