/*
 * Groups backend calls into login and payment operations that run on AppExecutors threads. They
 * report by posting to the default EventBus, so subscribers receive events on that network thread
 * unless they declare another thread mode. Successful logins and config loads store the LoginVO in
 * CacheUtils before posting, so a subscriber that reads CacheUtils on the event already sees the
 * new data.
 */
package com.dorrinex.daohang172.net;

import android.app.Activity;

import com.dorrinex.daohang172.net.common.CommonApiService;
import com.dorrinex.daohang172.net.common.dto.CreateOrderDto;
import com.dorrinex.daohang172.net.common.dto.LoginDto;
import com.dorrinex.daohang172.net.common.vo.LoginVO;
import com.dorrinex.daohang172.net.common.vo.OrderVO;
import com.dorrinex.daohang172.net.common.vo.ProductVO;
import com.dorrinex.daohang172.net.constants.PayTypeEnum;
import com.dorrinex.daohang172.net.event.AutoLoginEvent;
import com.dorrinex.daohang172.net.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend calls whose results are posted on the default EventBus from a network thread.
 */
public final class InterfaceManager {
    private InterfaceManager() {
    }

    /**
     * Builds a new proxy on every call. The handler only captures the interface, so no state is
     * shared between calls.
     */
    static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    public static final class LoginNet {
        private LoginNet() {
        }

        /** Loads the configs without a user; posts AutoLoginEvent. */
        public static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<LoginVO> response = api().configs(new BaseDto());
                if (response.success() && response.getData() != null) {
                    // Replaces all earlier login data, including a logged-in user's, with this
                    // answer.
                    CacheUtils.setLoginData(response.getData());
                    EventBus.getDefault().post(new AutoLoginEvent(true, null));
                } else {
                    EventBus.getDefault().post(new AutoLoginEvent(false, response.getMsg()));
                }
            });
        }

        /**
         * Logs in; on success stores the login data and the name and password. Posts
         * AutoLoginEvent, a failure carrying the backend's message.
         */
        public static void login(String userName, String password) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<LoginVO> response = api().login(new LoginDto(userName, password));
                if (response.success() && response.getData() != null) {
                    CacheUtils.setLoginData(response.getData());
                    // Credentials are saved only after success, so a failed login keeps the
                    // previously saved ones.
                    CacheUtils.setUserPassword(userName, password);
                    EventBus.getDefault().post(new AutoLoginEvent(true, null));
                } else {
                    EventBus.getDefault().post(new AutoLoginEvent(false, response.getMsg()));
                }
            });
        }

        /** Reloads the login data (after a purchase): logs in again, or loads the configs. */
        public static void resetLoginDate() {
            LoginDto saved = CacheUtils.getUserPassword();
            // An empty name means logout or no login yet, because CacheUtils returns an empty
            // string for a missing key.
            if (saved.getUserName().isEmpty()) {
                loadConfigs();
            } else {
                login(saved.getUserName(), saved.getPassword());
            }
        }
    }

    public static final class PayInterface {
        private PayInterface() {
        }

        /** Posts the products as an ArrayList of ProductVO; empty when loading failed. */
        public static void getProductList() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<List<ProductVO>> response = api().productList(new BaseDto());
                // The list is posted even on failure, so subscribers must treat an empty list as
                // failure. EventBus dispatches by the event's class, and generics are erased, so
                // any other ArrayList posted on the default bus reaches the same subscribers.
                ArrayList<ProductVO> products = new ArrayList<>();
                if (response.success() && response.getData() != null) {
                    products.addAll(response.getData());
                }
                EventBus.getDefault().post(products);
            });
        }

        /**
         * Places an order for the product and posts PayEvent with its number, then hands it to the
         * payment app through PayDao (which already holds the activity). Whether it gets paid shows
         * in the order status.
         */
        public static void pay(Activity activity, ProductVO product, PayTypeEnum payType,
                               String channel, String remark) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<OrderVO> response = api().createOrder(
                        new CreateOrderDto(product.getId(), payType, channel, remark));
                if (response.success() && response.getData() != null) {
                    // PayEvent goes out before the hand-over to PayDao starts, so subscribers
                    // already hold the order number when payment begins.
                    EventBus.getDefault().post(new PayEvent(true, response.getData().getOrderNo(), null));
                    PayDao.getInstance().startPay(response.getData());
                } else {
                    EventBus.getDefault().post(new PayEvent(false, null, response.getMsg()));
                }
            });
        }
    }
}
