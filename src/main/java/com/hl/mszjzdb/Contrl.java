/*
 * Defines no-op hooks for setup (class, data, image), image release, drawing onto a Canvas with a
 * Paint, and touch down, up and move at x, y coordinates. Every body is empty, so calling any of
 * them has no effect.
 */
package com.hl.mszjzdb;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Contrl
{
   public Contrl()
   {


   }
   public void  initClass()
   {

   }

   public void initData()
   {

   }
   public void initImage()
   {

   }

   public void freeImage()
   {
   }


   public void render(Canvas g,Paint paint)
   {

   }


   public void onTouchDown(float x, float y)
   {


   }

   public void onTouchUp(float x, float y)
   {

   }

   public void onTouchMove(float x, float y)
   {

   }
}
