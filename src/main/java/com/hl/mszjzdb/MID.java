/*
 * Launcher: onCreate records itself and the display size, readies the pay port, then sets an MC as
 * its view. onActivityResult treats any result as the pay screen's answer, showing the success
 * effect on RESULT_OK and a 支付失败 warning otherwise.
 */
package com.hl.mszjzdb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.hl.CommData.Data;
import com.hl.CommData.Global;

/**
 * The launcher activity: shows MC and takes the pay screen's answer.
 */
public class MID extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        MC.mid = this;
        // These are set before MC is built, so the sizes are the display's by the time the view
        // starts.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Global.SJ_SW = dm.widthPixels;
        Global.SJ_SH = dm.heightPixels;
        DangBeiPort.getInstance().init(this);
        setContentView(new MC(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The purchase is over: the next one may start.
        DangBeiPort.getInstance().isCanPay = true;
        if (resultCode == RESULT_OK)
        {
            Data.instance.twosEffect.show = true;
        }
        else
        {
            Data.instance.twosWarn.showWarn("支付失败");
        }
    }
}
