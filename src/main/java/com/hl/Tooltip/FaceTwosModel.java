/*
 * Scene picker: the four scene buttons hide it and open the level panel for that index, the fifth
 * button pays id 23, and the sixth hides it; FaceTwosLvInfo reads SCENES for its title.
 */
package com.hl.Tooltip;

import com.hl.CommData.Data;
import com.hl.mszjzdb.DangBeiPort;
import com.hl.mszjzdb.MC;

/**
 * 模式: each scene opens its level panel.
 */
public class FaceTwosModel extends FaceTwos
{
    public static final String[] SCENES = {"军事基地", "恐怖实验室", "宇宙空间", "荒芜星球"};

    public FaceTwosModel()
    {
        super("模式", new String[]{SCENES[0], SCENES[1], SCENES[2], SCENES[3], "解锁终结者模式", "关闭"});
    }

    @Override
    protected void onButton(int i)
    {
        if (i < SCENES.length)
        {
            show = false;
            Data.instance.twosLv.open(i);
        }
        else if (i == SCENES.length)
        {
            DangBeiPort.getInstance().pay(MC.mid, 23, 0);
        }
        else
        {
            show = false;
        }
    }
}
