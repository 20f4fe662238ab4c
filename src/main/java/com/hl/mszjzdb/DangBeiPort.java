/*
 * Starts an in-app purchase through the DangBeiPayActivity screen, using one shared instance from
 * getInstance. That instance holds a gate flag. pay returns at once while the flag is false.
 * Otherwise it clears the flag, records its arguments, looks up the item's display name and price
 * by id in a fixed table, and launches the pay activity for a result. Nothing in this class sets
 * the flag back after pay, so another purchase can start only once result handling elsewhere
 * restores it.
 */
package com.hl.mszjzdb;

import android.app.Activity;
import android.content.Intent;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.CommData.GameData;

public class DangBeiPort {
    /**
     * Created on the first getInstance call and then reused for every later call.
     */
    private static DangBeiPort port = null;
    /**
     * While false, pay returns at once. MID.onActivityResult sets it back to true.
     */
    public boolean isCanPay;
    /**
     * Arguments of the most recent pay call that got past the gate; both stay 0 until then.
     */
    public int payId;
    public int payEts;
    public int showSplashAdTimes = 0;

    public DangBeiPort() {
        payId = 0;
        payEts = 0;
        this.isCanPay = true;
    }

    public static DangBeiPort getInstance() {
        if (DangBeiPort.port == null) {
            DangBeiPort.port = new DangBeiPort();
        }
        return DangBeiPort.port;
    }


    public void init(Activity _activity) {
    }

    public void pay(Activity _context, int _id, int _ets) {
        // A call made while an earlier payment is still pending is dropped with no callback, so
        // only one payment is in flight at a time.
        if (!isCanPay) return;
        System.out.println("支付开始");
        // The gate closes before the table lookup and the launch, so it stays closed even if a
        // later step throws.
        isCanPay = false;
        payId = _id;
        payEts = _ets;

        // Rebuilt on every call, so the gun and skill names come from GameData at that moment. It
        // has 50 rows of {display name, price string}, and the row index is the product id, so _id
        // must lie in 0..49.
        String[][] itemDatas =
                {{"19000金币", "19"}, {"15000金币", "15"}, {"10000金币", "10"},
                        {"8000金币", "5"}, {"6000金币", "6"}, {"3000金币", "3"},

                        {GameData.getGunName(1), "10"}, {GameData.getGunName(2), "13"},
                        {GameData.getGunName(3), "15"}, {GameData.getGunName(4), "15"},
                        {GameData.getGunName(5), "19"}, {GameData.getGunName(6), "19"},
                        {GameData.getGunName(7), "15"}, {GameData.getGunName(8), "19"},

                        {GameData.getGunName(0) + "一键满级", "5"},
                        {GameData.getGunName(1) + "一键满级", "8"},
                        {GameData.getGunName(2) + "一键满级", "8"},
                        {GameData.getGunName(3) + "一键满级", "10"},
                        {GameData.getGunName(4) + "一键满级", "15"},
                        {GameData.getGunName(5) + "一键满级", "19"},
                        {GameData.getGunName(6) + "一键满级", "19"},
                        {GameData.getGunName(7) + "一键满级", "15"},
                        {GameData.getGunName(8) + "一键满级", "19"},
                        {"解锁终结者模式", "2"}, {"复活", "10"}, {"登录礼包", "5"},
                        {"超值礼包", "8"}, {"首充礼包", "7"}, {"幸运抽奖1次", "10"},
                        {"幸运抽奖5次", "30"}, {"军事基地跳过本关", "3"},
                        {"VIP升级", "5"}, {"解锁装备栏", "5"}, {"宝箱全开", "20"},
                        {"解锁" + GameData.getSkillName(0), "10"},
                        {"解锁" + GameData.getSkillName(1), "10"},
                        {"解锁" + GameData.getSkillName(2), "10"},
                        {"VIP满级", "18"},

                        {GameData.getGunName(0) + "升星", "3"},
                        {GameData.getGunName(1) + "升星", "5"},
                        {GameData.getGunName(2) + "升星", "5"},
                        {GameData.getGunName(3) + "升星", "8"},
                        {GameData.getGunName(4) + "升星", "10"},
                        {GameData.getGunName(5) + "升星", "10"},
                        {GameData.getGunName(6) + "升星", "10"},
                        {GameData.getGunName(7) + "升星", "15"},
                        {GameData.getGunName(8) + "升星", "15"},

                        {"恐怖实验室跳过本关", "6"},
                        {"宇宙空间跳过本关", "8"},
                        {"荒芜星球跳过本关", "10"}

                };
        // Worked example: _id 0 gives PID "hl0", Pname and Pdesc both itemDatas[0][0], and Pprice
        // "19". The price goes out as a string and is never parsed.
        String productId = "hl" + _id;
        String productDesc = itemDatas[_id][0];
        String productName = itemDatas[_id][0];
        String productPrice = itemDatas[_id][1];

        Intent intent = new Intent();
        intent.setClass(_context, DangBeiPayActivity.class);
        //设置支付参数
        intent.putExtra("PID", productId);
        intent.putExtra("Pname", productName);
        intent.putExtra("Pprice", productPrice);
        intent.putExtra("Pdesc", productDesc);
        intent.putExtra("Pchannel", "dangbei");


        System.out.println("PID = " + _id);
        System.out.println("Pname = " + productName);
        System.out.println("Pprice = " + productPrice);
        System.out.println("Pdesc = " + productDesc);
        System.out.println("Pchannel = dangbei");

        // Request code 0. The call returns at once, before the payment finishes, so the outcome
        // arrives later through the calling activity's onActivityResult.
        _context.startActivityForResult(intent, 0);

        System.out.println("支付结束");
    }
}
