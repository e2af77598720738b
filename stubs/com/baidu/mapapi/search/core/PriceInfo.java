// Stands in for the Baidu map SDK class com.baidu.mapapi.search.core.PriceInfo.
package com.baidu.mapapi.search.core;

import java.io.Serializable;

public class PriceInfo implements Serializable {
    private final double ticketPrice;

    public PriceInfo(double ticketPrice) { this.ticketPrice = ticketPrice; }

    public double getTicketPrice() { return ticketPrice; }
}
