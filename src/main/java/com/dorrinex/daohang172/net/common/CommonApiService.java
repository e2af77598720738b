/*
 * Declares the backend calls, each taking a request DTO and returning a DataResponse that wraps
 * the typed data. The login-type calls share LoginVO as their data, ordering goes createOrder then
 * orderStatus with the order's number, and the scenic spot search comes back one page at a time in
 * a PagedList.
 */
package com.dorrinex.daohang172.net.common;

import com.dorrinex.daohang172.net.BaseDto;
import com.dorrinex.daohang172.net.DataResponse;
import com.dorrinex.daohang172.net.PagedList;
import com.dorrinex.daohang172.net.common.dto.CreateOrderDto;
import com.dorrinex.daohang172.net.common.dto.LoginDto;
import com.dorrinex.daohang172.net.common.dto.OrderStatusDto;
import com.dorrinex.daohang172.net.common.dto.SearchScenicSpotDto;
import com.dorrinex.daohang172.net.common.vo.LoginVO;
import com.dorrinex.daohang172.net.common.vo.OrderVO;
import com.dorrinex.daohang172.net.common.vo.ProductVO;
import com.dorrinex.daohang172.net.common.vo.ScenicSpotVO;
import com.dorrinex.daohang172.net.common.vo.UserFeatureVO;

import java.util.List;

/**
 * The backend's API. Each method is a POST to base URL + method name with the DTO as JSON body
 * (see HttpUtils); calls block, so make them off the main thread.
 */
public interface CommonApiService {
    /** Data: the new user's id and name. */
    DataResponse<LoginVO> register(LoginDto dto);

    /** Data: configs, user, token and user features. */
    DataResponse<LoginVO> login(LoginDto dto);

    /** Deletes the user once the password is checked; no data. */
    DataResponse<Object> cancelAccount(LoginDto dto);

    /** Data: configs only. */
    DataResponse<LoginVO> configs(BaseDto dto);

    /**
     * Data: the VIP products on sale, each with the features it grants.
     */
    DataResponse<List<ProductVO>> productList(BaseDto dto);

    /**
     * Data: the new order, including the pay parameters that PayDao needs.
     */
    DataResponse<OrderVO> createOrder(CreateOrderDto dto);

    /**
     * Data: the order looked up by its number; its payStatus tells whether it is paid.
     */
    DataResponse<OrderVO> orderStatus(OrderStatusDto dto);

    DataResponse<List<UserFeatureVO>> userFeatures(BaseDto dto);

    /**
     * Data: one page of spots matching the keyword and city.
     */
    DataResponse<PagedList<ScenicSpotVO>> getSearchScenicSpotList(SearchScenicSpotDto dto);
}
