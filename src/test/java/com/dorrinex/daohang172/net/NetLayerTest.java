package com.dorrinex.daohang172.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.dorrinex.daohang172.MyApplication;

import com.dorrinex.daohang172.net.InterfaceManager.LoginNet;
import com.dorrinex.daohang172.net.InterfaceManager.PayInterface;
import com.dorrinex.daohang172.net.common.CommonApiService;
import com.dorrinex.daohang172.net.common.dto.OrderStatusDto;
import com.dorrinex.daohang172.net.common.vo.ProductVO;
import com.dorrinex.daohang172.net.constants.FeatureEnum;
import com.dorrinex.daohang172.net.constants.PayStatusEnum;
import com.dorrinex.daohang172.net.constants.PayTypeEnum;
import com.dorrinex.daohang172.net.event.AutoLoginEvent;
import com.dorrinex.daohang172.net.event.PayEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import testsupport.Backend;
import testsupport.Events;

@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {
    private Events events;

    @Before
    public void setUp() {
        Backend.start();
        CacheUtils.init(RuntimeEnvironment.getApplication());
        events = Events.listen();
    }

    @After
    public void tearDown() {
        events.close();
    }

    @Test
    public void configsWithoutUserGiveNothingForFree() {
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        LoginNet.loadConfigs();
        assertTrue(events.next(AutoLoginEvent.class).isSuccess());
        assertEquals("stand-in-baidu-ak", MyApplication.getBaiduKey());
        assertTrue(CacheUtils.isNeedPay());
        assertEquals(0, CacheUtils.getNumbers());
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));
    }

    @Test
    public void registerThenLogin() throws Exception {
        String name = "user" + Math.abs(new java.util.Random().nextInt());
        assertEquals(name, register(name, "secret1")[0]);
        NetManager.logNet(name, "secret1");
        assertTrue(events.next(AutoLoginEvent.class).isSuccess());
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
        assertNotNull(CacheUtils.getLoginData().getUserId());

        NetManager.logNet(name, "wrong-password");
        AutoLoginEvent failed = events.next(AutoLoginEvent.class);
        assertFalse(failed.isSuccess());
        assertEquals("密码错误", failed.getMsg());

        String[] taken = register(name, "another1");
        assertEquals("", taken[0]);
        assertEquals("用户名已存在", taken[1]);
    }

    @Test
    public void orderStaysPendingUntilPaid() throws Exception {
        String name = "buyer" + Math.abs(new java.util.Random().nextInt());
        register(name, "secret1");
        LoginNet.login(name, "secret1");
        assertTrue(events.next(AutoLoginEvent.class).isSuccess());

        PayInterface.getProductList();
        ArrayList<?> products = events.next(ArrayList.class);
        assertEquals(3, products.size());
        ProductVO month = (ProductVO) products.get(0);
        PayInterface.pay(null, month, PayTypeEnum.ALIPAY_APP, "", "");
        PayEvent placed = events.next(PayEvent.class);
        assertTrue(placed.isSucceed());

        CommonApiService api = HttpUtils.getInstance().getService(CommonApiService.class);
        OrderStatusDto status = new OrderStatusDto(placed.getOrderNo());
        assertEquals(PayStatusEnum.PENDING, api.orderStatus(status).getData().getPayStatus());
        LoginNet.resetLoginDate();
        events.next(AutoLoginEvent.class);
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));

        assertTrue(Backend.markPaid(placed.getOrderNo()));
        assertEquals(PayStatusEnum.PAID, api.orderStatus(status).getData().getPayStatus());
        LoginNet.resetLoginDate();
        assertTrue(events.next(AutoLoginEvent.class).isSuccess());
        assertTrue(CacheUtils.canUse(FeatureEnum.BEIDOU));
    }

    private static String[] register(String name, String password) throws InterruptedException {
        BlockingQueue<String[]> result = new ArrayBlockingQueue<>(1);
        HttpManager.regis(name, password, (n, p) -> result.add(new String[]{n, p}));
        return result.poll(10, TimeUnit.SECONDS);
    }
}
