package com.hl.CommData;

public class GameData
{
    /**
     * False while the story shows: only the story updates then.
     */
    public static boolean gameRefresh = true;

    private static final String[] gunNames = {"手枪", "冲锋枪", "霰弹枪", "突击步枪", "狙击枪", "重机枪", "火箭筒", "激光枪", "等离子炮"};
    private static final String[] skillNames = {"护盾", "冰冻", "空袭"};

    public static String getGunName(int index)
    {
        return gunNames[index];
    }

    public static String getSkillName(int index)
    {
        return skillNames[index];
    }
}
