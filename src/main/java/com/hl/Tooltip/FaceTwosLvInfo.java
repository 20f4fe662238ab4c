package com.hl.Tooltip;

/**
 * 关卡: the chosen scene, with its skip purchase.
 */
public class FaceTwosLvInfo extends FaceTwos
{
    private static final int[] skipIds = {30, 47, 48, 49};

    public FaceTwosLvInfo()
    {
        super("", new String[]{"跳过本关", "关闭"});
    }

    public void open(int scene)
    {
        title = FaceTwosModel.SCENES[scene];
        payIds = new int[]{skipIds[scene]};
        show = true;
    }
}
