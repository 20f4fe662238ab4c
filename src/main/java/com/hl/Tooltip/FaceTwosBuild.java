package com.hl.Tooltip;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.mszjzdb.DangBeiPort;
import com.hl.mszjzdb.MC;

/**
 * 武器: one gun at a time; gun 0 is owned.
 */
public class FaceTwosBuild extends FaceTwos
{
    /**
     * First ids of the 购买, 一键满级 and 升星 rows, one row per gun.
     */
    private static final int[] firstIds = {5, 14, 38};
    private int gun;

    public FaceTwosBuild()
    {
        super(GameData.getGunName(0), new String[]{"下一把", "购买", "一键满级", "升星", "关闭"});
    }

    @Override
    protected void onButton(int i)
    {
        if (i == 0)
        {
            gun = (gun + 1) % 9;
            title = GameData.getGunName(gun);
        }
        else if (i == 1 && gun == 0)
        {
            Data.instance.twosWarn.showWarn("已拥有");
        }
        else if (i < 4)
        {
            DangBeiPort.getInstance().pay(MC.mid, firstIds[i - 1] + gun, 0);
        }
        else
        {
            show = false;
        }
    }
}
